/*
 * Holds the view, a text-input callback and a dismiss callback for a text action-mode toolbar,
 * together with the current ActionMode and its callback. Its update channel is exposed as a
 * collectable flow.
 */
package unnamed;

import android.view.ActionMode;
import android.view.View;

public final class TextActionModeController implements TextToolbarSource {

    public final View view;
    public final Callback textInputHandler;
    public final ValueProducer onDismiss;

    public final DeferredValue menuTrigger;
    public final UpdateChannel updateFlow;
    public ActionCallback actionModeCallback;
    public ActionMode actionMode;
    public Runnable pendingRunnable;

    public final ControllerAction showMenuAction, hideMenuAction;

    public TextActionModeController(View view, Callback textInputHandler, ValueProducer onDismiss) {
        this.view = view;
        this.textInputHandler = textInputHandler;
        this.onDismiss = onDismiss;

        updateFlow = new UpdateChannel();
        // The three ControllerAction instances differ only by code; the code-0 action is wrapped
        // in a DeferredValue, while codes 1 and 2 are stored directly.
        menuTrigger = new DeferredValue(new ControllerAction(this, 0));

        showMenuAction = new ControllerAction(this, 1);
        hideMenuAction = new ControllerAction(this, 2);
    }

    @Override
    public final Object collect(StateCollector collector, ContinuationFrame continuation) {
        // Runs a suspend block over updateFlow with the default input policy, using a lambda bound
        // to the collector. It returns the suspension marker if the block suspends, and Unit
        // otherwise.
        SuspendBranchLambda lambda = new SuspendBranchLambda(this, collector, null, 1);
        UpdateChannel flow = updateFlow;
        flow.getClass();
        Object defaultFlow = StreamUtilsKt.suspendOn(new SuspendBlock(UserInputPolicy.Default, flow, lambda, null, 2), continuation);
        return defaultFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? defaultFlow : Unit.INSTANCE;
    }
}
