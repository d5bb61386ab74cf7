/*
 * Dialog that acts as its own lifecycle, saved-state, back-dispatch and view-model-store owner for
 * the views it hosts. The saved-state controller is created eagerly; the back dispatcher and
 * view-model store are created lazily on first use, and the lifecycle registry is created on
 * demand and discarded in onStop. Each setContentView and addContentView first tags the decor view
 * with this dialog, so hosted views can look these owners up from the view tree. onCreate restores
 * saved state before dispatching the create event.
 */
package unnamed;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedDispatcher;

import com.garlerix.screen.record.R;

public abstract class LifecycleDialog extends Dialog implements qz2, mt3, SourceProvider, zw4 {
    public uz2 lifecycleRegistry;
    /**
     * Created eagerly, so restore in onCreate and save in onSaveInstanceState always have a
     * controller.
     */
    public final SegmentOutput savedStateController;
    /**
     * Built lazily on the first back press or store access.
     */
    public final LibraryHandle onBackPressedLazy;
    public final LibraryHandle viewModelStoreLazy;

    public LifecycleDialog(ContextThemeWrapper theme, int i) {
        super(theme, i);
        SavedStateOwner savedStateOwner = new SavedStateOwner(this, new OwnerFunction(4, this));
        this.savedStateController = new SegmentOutput(savedStateOwner);
        // Both lazy holders keep a reference to this dialog; the integer picks which object they
        // build.
        LazyHolder onBackPressedHolder = new LazyHolder(this, 0);
        this.onBackPressedLazy = new LibraryHandle(onBackPressedHolder);
        LazyHolder viewModelStoreHolder = new LazyHolder(this, 1);
        this.viewModelStoreLazy = new LibraryHandle(viewModelStoreHolder);
    }

    /**
     * Lets the lazy back dispatcher reach the platform back handling, which the overridden
     * onBackPressed no longer calls.
     */
    public static final void callSuperOnBackPressed(LifecycleDialog lifecycleDialog) {
        lifecycleDialog.invokeSuperOnBackPressed();
    }

    // registers this dialog as the view-tree owners on the decor view
    public final void attachViewTreeOwners() {
        View decorView = getWindow().getDecorView();
        decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        View decorView2 = getWindow().getDecorView();
        decorView2.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this);
        View decorView3 = getWindow().getDecorView();
        decorView3.setTag(R.id.view_tree_saved_state_registry_owner, this);
        View decorView4 = getWindow().getDecorView();
        decorView4.setTag(R.id.view_tree_navigation_event_dispatcher_owner, this);
    }

    /**
     * Recreates the registry after onStop has nulled it, so a reopened dialog starts with a fresh
     * lifecycle instead of a destroyed one.
     */
    public final uz2 ensureLifecycleRegistry() {
        uz2 lifecycleRegistry = this.lifecycleRegistry;
        if (lifecycleRegistry == null) {
            uz2 lifecycleRegistry2 = new uz2(this, true);
            this.lifecycleRegistry = lifecycleRegistry2;
            return lifecycleRegistry2;
        }
        return lifecycleRegistry;
    }

    private void invokeSuperOnBackPressed() {
        super.onBackPressed();
    }

    @Override // unnamed.SourceProvider
    public final SharedStateHolder get() {
        // The returned holder comes from the view-model store, which forces that lazy store to be
        // created.
        return b().getRegistry().owner;
    }

    @Override // android.app.Dialog
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        // This throws if the view is null, before the decor view is tagged.
        view.getClass();
        attachViewTreeOwners();
        super.addContentView(view, layoutParams);
    }

    @Override // unnamed.mt3
    public final NodeRef b() {
        return (NodeRef) this.viewModelStoreLazy.getValue();
    }

    @Override // unnamed.qz2
    public final uz2 j() {
        return ensureLifecycleRegistry();
    }

    @Override // unnamed.zw4
    public final SegmentOutput h() {
        return (SegmentOutput) this.savedStateController.store;
    }

    @Override // android.app.Dialog
    public final void onBackPressed() {
        ((BackDispatcher) this.onBackPressedLazy.getValue()).dispatch();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On API 33 and later the view-model store is also handed the window's back-invocation
        // dispatcher.
        if (Build.VERSION.SDK_INT >= 33) {
            NodeRef viewModelStore = b();
            OnBackInvokedDispatcher onBackInvokedDispatcher = getOnBackInvokedDispatcher();
            onBackInvokedDispatcher.getClass();
            viewModelStore.setDispatcher(onBackInvokedDispatcher);
        }
        // Restore runs before the create event, so observers reacting to the create event already
        // see restored state.
        this.savedStateController.performRestore(bundle);
        ensureLifecycleRegistry().d(LifecycleEvent.ON_CREATE);
    }

    @Override // android.app.Dialog
    public final Bundle onSaveInstanceState() {
        Bundle onSaveInstanceState = super.onSaveInstanceState();
        // This throws if the platform returned no bundle, before saved state is written into it.
        onSaveInstanceState.getClass();
        this.savedStateController.performSave(onSaveInstanceState);
        return onSaveInstanceState;
    }

    @Override // android.app.Dialog
    public final void onStart() {
        super.onStart();
        // Starting moves the registry directly to the resumed event.
        ensureLifecycleRegistry().d(LifecycleEvent.ON_RESUME);
    }

    @Override // android.app.Dialog
    public void onStop() {
        // The destroy event goes out first, then the registry is dropped so the next access
        // creates a new one.
        ensureLifecycleRegistry().d(LifecycleEvent.ON_DESTROY);
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override // android.app.Dialog
    public void setContentView(View view) {
        view.getClass();
        attachViewTreeOwners();
        super.setContentView(view);
    }

    @Override // android.app.Dialog
    public void setContentView(int i) {
        // Tagging comes before inflation, so views built from the layout already see the owners.
        attachViewTreeOwners();
        super.setContentView(i);
    }

    @Override // android.app.Dialog
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        view.getClass();
        attachViewTreeOwners();
        super.setContentView(view, layoutParams);
    }
}
