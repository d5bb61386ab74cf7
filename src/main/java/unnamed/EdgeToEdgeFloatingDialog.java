/*
 * Shows content in a dialog window that covers the screen, draws behind the system bars and hosts
 * a compose view. The constructor prepares the window and view, copies the owner view's lifecycle,
 * view-model-store and saved-state owners onto the view as tags, then calls updateParameters,
 * which callers can run again to change the dismiss callback, properties, key and layout
 * direction. A controller chosen by API level on the decor view is set from
 * ColorHelpers.isLight(contentKey), and a back callback is registered.
 */
package unnamed;

import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garlerix.screen.record.R;

import java.util.UUID;

public final class EdgeToEdgeFloatingDialog extends DialogBase {
    public final View ownerView;
    public final DialogComposeView composeView;
    public ValueProducer onDismissRequest;
    public DialogParams dialogProperties;
    public long contentKey;

    /**
     * Left empty, so cancel requests on this dialog have no effect.
     */
    @Override
    public final void cancel() {
    }


    public EdgeToEdgeFloatingDialog(ValueProducer onDismissRequest, DialogParams dialogProperties, long contentKey, View ownerView, LayoutDirection layoutDirection, DensityConverter density, UUID saveStateRegistryId, AnimatedBoundsState actionPendingRequests, ActionContext focusManager) {
        // Wraps the owner's context in the dialog window theme before the window exists.
        super(new ContextThemeWrapper(ownerView.getContext(), R.style.EdgeToEdgeFloatingDialogWindowTheme), 0);
        this.onDismissRequest = onDismissRequest;
        this.dialogProperties = dialogProperties;
        this.contentKey = contentKey;
        this.ownerView = ownerView;
        Window w = getWindow();
        // Without a window nothing below can be configured, so construction stops here.
        if (w == null) {
            ErrorReporter.illegalState("Dialog has no window");
            throw null;
        }
        // Feature 1 is Window.FEATURE_NO_TITLE. Features must be requested before setContentView,
        // which runs later.
        w.requestFeature(1);
        w.setBackgroundDrawableResource(android.R.color.transparent);
        // With decor fitting off, content lays out behind the system bars and handles insets
        // itself.
        WindowHelpers.setDecorFitsSystemWindows(w, false);
        DialogComposeView dialogComposeView = new DialogComposeView(getContext(), w);
        // Embedding the registry id gives each dialog's view a distinct tag value.
        dialogComposeView.setTag(R.id.compose_view_saveable_id_tag, "Dialog:" + saveStateRegistryId);
        dialogComposeView.setClipChildren(false);
        // An elevation of 8 is converted to pixels through the density.
        dialogComposeView.setElevation(density.toPx(8.0f));
        dialogComposeView.setOutlineProvider(new RoundOutlineProvider(1));
        this.composeView = dialogComposeView;
        setContentView(this.composeView);
        // The dialog has a separate window, so these tags let lookups from inside it reach the
        // owner view's lifecycle, view-model store and saved-state owners.
        this.composeView.setTag(R.id.view_tree_lifecycle_owner, ViewTreeHelpers.findLifecycleOwner(ownerView));
        this.composeView.setTag(R.id.view_tree_view_model_store_owner, ComposeHelpers.findViewTreeViewModelStore(ownerView));
        this.composeView.setTag(R.id.view_tree_saved_state_registry_owner, SavedStateHelpers.findSavedStateRegistryOwner(ownerView));
        // Applies the constructor's values once; later calls reapply new ones.
        updateParameters(this.onDismissRequest, this.dialogProperties, this.contentKey, layoutDirection);
        View decorView = w.getDecorView();
        ImeController holder = new ImeController(decorView);
        int i10 = Build.VERSION.SDK_INT;
        // API 35 and up gets InsetsController35, 30 to 34 InsetsController30, and 26 to 29
        // InsetsController26 with 0. Below 26 it falls back to InsetsController30 with 0; for
        // example, API 33 gets InsetsController30 with 1.
        VendorSettingsHelper vendorSettingsFactory = i10 >= 35 ? new InsetsController35(w, holder, 1) : i10 >= 30 ? new InsetsController30(w, holder, 1) : i10 >= 26 ? new InsetsController26(w, holder, 0) : new InsetsController30(w, holder, 0);
        this.dialogProperties.getClass();
        // setEnabled and onStateChanged both receive the same isLight result.
        vendorSettingsFactory.setEnabled(ColorHelpers.isLight(this.contentKey));
        this.dialogProperties.getClass();
        vendorSettingsFactory.onStateChanged(ColorHelpers.isLight(this.contentKey));
        NodeRef dispatcher = getBackDispatcher();
        this.dialogProperties.getClass();
        // Back presses reach a FocusHolder built from the focus and pending-request objects and a
        // callback bound to this dialog.
        dispatcher.addCallback(this, new FocusHolder(focusManager, actionPendingRequests, new RotationLimitCallback(23, this)));
    }


    /**
     * Safe to call repeatedly: it stores the new values and reapplies the window settings from
     * them.
     */
    public final void updateParameters(ValueProducer onDismissRequest, DialogParams dialogProperties, long contentKey, LayoutDirection layoutDirection) {
        WindowManager.LayoutParams layoutParams;
        this.onDismissRequest = onDismissRequest;
        this.dialogProperties = dialogProperties;
        this.contentKey = contentKey;
        dialogProperties.getClass();
        ViewGroup.LayoutParams layoutParams2 = this.ownerView.getRootView().getLayoutParams();
        if (layoutParams2 instanceof WindowManager.LayoutParams) {
            layoutParams = (WindowManager.LayoutParams) layoutParams2;
        } else {
            layoutParams = null;
        }
        boolean z = true;
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE. It is read from the owner's root window,
        // so the dialog is secure exactly when the owner is.
        boolean z2 = layoutParams != null && (layoutParams.flags & 8192) != 0;
        Window window = getWindow();
        window.getClass();
        if (!z2) {
            z = false;
        }
        // With mask 8192 only that bit changes: 8192 sets it, and -8193 (every bit except 8192)
        // clears it.
        window.setFlags(z ? 8192 : -8193, 8192);
        // Ordinal 0 maps to View.LAYOUT_DIRECTION_LTR and 1 to RTL.
        int ordinal = layoutDirection.ordinal();
        if (ordinal == 0) {
            this.composeView.setLayoutDirection(0);
        } else if (ordinal == 1) {
            this.composeView.setLayoutDirection(1);
        } else {
            // If this call returns, the size and soft-input steps below are skipped.
            UnreachableUtil.noWhenBranchMatched();
            return;
        }
        Window w = getWindow();
        if (w != null) {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            w.setLayout(-1, -1);
        }
        Window w2 = getWindow();
        if (w2 != null) {
            // 48 is SOFT_INPUT_ADJUST_NOTHING, used on API 30 and up; older versions get 16,
            // SOFT_INPUT_ADJUST_RESIZE.
            w2.setSoftInputMode(Build.VERSION.SDK_INT >= 30 ? 48 : 16);
        }
    }

    /**
     * Runs onDismissRequest whenever the base reports the touch as handled, then returns that
     * result unchanged.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        if (result) {
            onDismissRequest.invoke();
        }
        return result;
    }
}
