/*
 * Dialog whose window hosts a content view tied to an anchor view. The constructor themes and
 * configures the window, adding edge-to-edge settings when fitsSystemWindows is off. It builds the
 * content view with elevation and an outline, turns off clipping down the decor tree and copies
 * the lifecycle, view model and saved state owners from the anchor. updateWindow can be called
 * again with new settings and reapplies the secure flag, layout direction, width, outside-touch
 * cancel and soft input mode. Key and touch handlers call onDismiss, while cancel does nothing.
 */
package unnamed;

import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;

import com.garlerix.screen.record.R;

import java.util.UUID;

public final class FloatingDialog extends BaseDialog {
    /**
     * Also remembers the width and fit settings last applied (layoutApplied, platformWidth,
     * fitsSystemWindows), which updateWindow compares against.
     */
    public final DialogContentView composeView;
    public final View anchorView;
    public ValueProducer onDismiss;
    public DialogSettings properties;
    /**
     * Set by a press outside the content; a later release outside dismisses only if this is still
     * set.
     */
    public boolean touchStarted;

    public FloatingDialog(ValueProducer onDismiss,
                          DialogSettings properties,
                          View anchorView,
                          DirectionMode layoutDirection,
                          DensityConverter density,
                          UUID parentCompositionId) {
        // The theme is chosen before the window exists, so fitsSystemWindows decides which of the
        // two window themes the dialog gets.
        super(new ContextThemeWrapper(
                anchorView.getContext(),
                properties.fitsSystemWindows ? R.style.DialogWindowTheme
                        : R.style.FloatingDialogWindowTheme), 0);
        this.onDismiss = onDismiss;
        this.properties = properties;
        this.anchorView = anchorView;
        Window window = this.getWindow();
        // Construction cannot go on without a window, so the illegal state is reported and an
        // exception is thrown.
        if (window == null) {
            ErrorReporter.reportIllegalState("Dialog has no window");
            throw null;
        }
        DialogSettings props = this.properties;

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams attrs = dialogWindow.getAttributes();
            attrs.type = props.windowType;
            dialogWindow.setAttributes(attrs);
        }
        // Requests Window.FEATURE_NO_TITLE (1), which must happen before setContentView adds
        // content.
        window.requestFeature(1);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowConfig.applyDecorFits(window, this.properties.fitsSystemWindows);
        // 17 is Gravity.CENTER, so the dialog sits centred in the window.
        window.setGravity(17);
        if (!this.properties.fitsSystemWindows) {
            // 0x00010100 combines FLAG_LAYOUT_IN_SCREEN (0x100) and FLAG_LAYOUT_INSET_DECOR
            // (0x10000).
            window.addFlags(0x00010100);
            WindowManager.LayoutParams attrs = window.getAttributes();
            int apiLevel = Build.VERSION.SDK_INT;
            // The API 28 and API 30 changes edit the same params object, and setAttributes below
            // then applies them all at once.
            if (apiLevel >= 28) {
                Api28Impl.INSTANCE.apply(attrs);
            }
            if (apiLevel >= 30) {
                Api30Impl helper = Api30Impl.INSTANCE;
                helper.setInsetTypes(attrs, 0);
                helper.setInsetSides(attrs, 0);
            }
            window.setAttributes(attrs);
        }
        DialogContentView composeView = new DialogContentView(this.getContext(), window);
        String title = this.properties.title;
        this.setTitle(title);
        // The tag value joins a fixed prefix with the parent composition id, so each parent gets a
        // distinct value.
        composeView.setTag(R.id.compose_view_saveable_id_tag,
                "Dialog:" + parentCompositionId);
        ViewGroup group = composeView;
        group.setClipChildren(false);
        // Elevation is 8 in density units, converted to pixels by the given density.
        float elevation = density.toPx(8.0F);
        composeView.setElevation(elevation);
        ViewOutlineProvider outlineProvider = new DialogOutlineProvider(0);
        composeView.setOutlineProvider(outlineProvider);
        this.composeView = composeView;
        View decorView = window.getDecorView();
        // If the decor view is not a ViewGroup, clipping is left as the platform set it.
        ViewGroup decorViewGroup = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
        if (decorViewGroup != null) {
            disableClipChildren(decorViewGroup);
        }
        this.setContentView(this.composeView);
        View hostView = this.composeView;
        // The dialog window is its own view tree, so the lifecycle, view model store and saved
        // state owners are looked up from the anchor and set as tags on the hosted view.
        Object lifecycleOwner = LifecycleLookup.find(anchorView);
        hostView.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner);
        Object viewModelOwner =
                ComposeHelpers.findViewTreeViewModelStore(anchorView);
        hostView.setTag(R.id.view_tree_view_model_store_owner, viewModelOwner);
        Object savedStateOwner =
                SavedStateLookup.find(anchorView);
        hostView.setTag(R.id.view_tree_saved_state_registry_owner, savedStateOwner);
        // Runs the same update path that later setting changes use, so the first state matches
        // what a later call with these values would give.
        this.updateWindow(this.onDismiss, this.properties, layoutDirection);
        DialogActions listener = new DialogActions(this, 1);
        BackDispatcher dismissButtonLayout = this.getBackDispatcher();
        // The back callback wraps a DialogActions built for this dialog and is registered with
        // this dialog as its owner.
        BackCallback observer = new BackCallback(listener, false, 3);
        dismissButtonLayout.getClass();
        dismissButtonLayout.addCallback(this, observer);
    }

    /**
     * Recursively turns off clipping down the tree, but does not descend into a DialogContentView:
     * that view is itself set to not clip, while its children keep their own setting.
     */
    public static final void disableClipChildren(ViewGroup group) {
        group.setClipChildren(false);
        if (!(group instanceof DialogContentView)) {
            int childCount = group.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View child = group.getChildAt(index);
                ViewGroup childGroup = child instanceof ViewGroup ? (ViewGroup) child : null;
                if (childGroup != null) {
                    disableClipChildren(childGroup);
                }
            }
        }
    }

    /**
     * Does nothing, so framework cancel requests leave the dialog open; dismissal goes through
     * onDismiss in the key and touch handlers.
     */
    @Override
    public final void cancel() {
    }

    /**
     * Can be called many times; it replaces the stored callback and settings, then reapplies each
     * window setting from them.
     */
    public final void updateWindow(ValueProducer onDismiss,
                             DialogSettings properties,
                             DirectionMode layoutDirection) {
        this.onDismiss = onDismiss;
        this.properties = properties;
        SecurePolicy secureMode = properties.securePolicy;
        boolean isSecure = SecureWindowUtils.isSecureWindow(this.anchorView);
        // Ordinal 0 follows the anchor's current secure state, 1 forces secure on, 2 forces it
        // off.
        int modeOrdinal = secureMode.ordinal();
        boolean shouldBeFlagSecure;
        switch (modeOrdinal) {
            case 0:
                shouldBeFlagSecure = isSecure;
                break;
            case 1:
                shouldBeFlagSecure = true;
                break;
            case 2:
                shouldBeFlagSecure = false;
                break;
            default:
                UnreachableUtil.noBranch();
                return;
        }
        Window window = this.getWindow();
        boolean secure = shouldBeFlagSecure;
        window.getClass();
        int flagToModify = 8192;
        // setFlags only touches the bits in mask 8192 (FLAG_SECURE): passing 8192 sets it, and
        // -8193 has every bit but 8192 set, so after masking the flag is cleared.
        int flags = secure ? flagToModify : -8193;
        window.setFlags(flags, flagToModify);
        int layoutDirVal = 0;
        int layoutOrdinal = layoutDirection.ordinal();
        int direction;
        // Ordinal 0 maps to View.LAYOUT_DIRECTION_LTR (0) and ordinal 1 to LAYOUT_DIRECTION_RTL
        // (1).
        if (layoutOrdinal == 0) {
            direction = layoutDirVal;
        } else {
            if (layoutOrdinal != 1) {
                UnreachableUtil.noBranch();
                return;
            }
            direction = 1;
        }
        DialogContentView composeView = this.composeView;
        composeView.setLayoutDirection(direction);
        boolean fullWidth = properties.platformWidth;
        boolean compat = properties.fitsSystemWindows;
        Window dialogWindow = composeView.window;
        boolean needsUpdate;
        // The layout is reapplied only the first time or when platformWidth or fitsSystemWindows
        // changed; the stored values are updated either way.
        if (composeView.layoutApplied
                && fullWidth == composeView.platformWidth
                && compat == composeView.fitsSystemWindows) {
            needsUpdate = false;
        } else {
            needsUpdate = true;
        }
        composeView.platformWidth = fullWidth;
        composeView.fitsSystemWindows = compat;
        if (needsUpdate) {
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            // platformWidth true gives WRAP_CONTENT, false gives MATCH_PARENT; height is always
            // WRAP_CONTENT, and setLayout is skipped when the width already matches after a first
            // layout.
            int targetWidth = fullWidth ? ViewGroup.LayoutParams.WRAP_CONTENT
                    : ViewGroup.LayoutParams.MATCH_PARENT;
            if (targetWidth != attributes.width || !composeView.layoutApplied) {
                dialogWindow.setLayout(targetWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                composeView.layoutApplied = true;
            }
        }
        this.setCanceledOnTouchOutside(properties.dismissOnOutsideClick);
        Window window1 = this.getWindow();
        if (window1 != null) {
            int softInputMode;
            // When fitting system windows the soft input mode is 0; otherwise it is ADJUST_RESIZE
            // below API 31 and ADJUST_NOTHING from API 31 on.
            if (compat) {
                softInputMode = 0;
            } else {
                int apiLevel = Build.VERSION.SDK_INT;
                if (apiLevel < 31) {
                    softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
                } else {
                    softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
                }
            }
            window1.setSoftInputMode(softInputMode);
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Dismisses only when dismissOnBack is set and the key-up belongs to a tracked, uncanceled
        // press; every other key goes to the base handler.
        boolean shortcutMatched =
                this.properties.dismissOnBack
                        && event.isTracking()
                        && (!event.isCanceled());
        // 111 is KeyEvent.KEYCODE_ESCAPE.
        boolean escapePressed = (keyCode == 111);
        if (shortcutMatched && escapePressed) {
            this.onDismiss.invoke();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (this.properties.dismissOnOutsideClick) {
            DialogContentView composeView = this.composeView;
            composeView.getClass();
            boolean insideContent = false;
            float eventX = Math.abs(event.getX());
            // The abs-at-most-MAX_VALUE test fails for NaN and infinity, so only finite
            // coordinates are hit-tested; others count as outside.
            if (eventX <= Float.MAX_VALUE && Math.abs(event.getY()) <= Float.MAX_VALUE) {
                View childView = composeView.getChildAt(0);
                if (childView != null) {
                    // The bounds are the content view's position plus its first child's offsets
                    // and include both edges: with view left 0, child left 20 and width 100, x
                    // from 20 to 120 counts as inside.
                    int left = composeView.getLeft() + childView.getLeft();
                    int right = childView.getWidth() + left;
                    int top = composeView.getTop() + childView.getTop();
                    int bottom = childView.getHeight() + top;
                    int x = FloatUtils.roundToInt(event.getX());
                    if (left <= x && x <= right) {
                        int y = FloatUtils.roundToInt(event.getY());
                        insideContent = top <= y && y <= bottom;
                    }
                }
            }
            // A press and release outside the content dismisses the dialog
            if (!insideContent) {
                // Actions 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL; the down is
                // consumed so the later up is delivered here.
                int actionType = event.getActionMasked();
                switch (actionType) {
                    case 0:
                        this.touchStarted = true;
                        return true;
                    case 1:
                        if (this.touchStarted) {
                            this.onDismiss.invoke();
                            this.touchStarted = false;
                            return true;
                        }
                        return handled;
                    case 3:
                        this.touchStarted = false;
                        return handled;
                    default:
                        return handled;
                }
            }
        }
        // Inside the content, or when outside dismissal is off, down, up and cancel clear
        // touchStarted, so a press that begins inside cannot dismiss on a release outside.
        int actionType = event.getActionMasked();
        if (actionType == 0 || actionType == 1 || actionType == 3) {
            this.touchStarted = false;
        }
        return handled;
    }
}
