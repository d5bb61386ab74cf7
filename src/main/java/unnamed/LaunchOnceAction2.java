/*
 * Starts one coroutine running an InsertItemContinuation once a target count is set. invoke reads
 * countState and does nothing when it is null. flagState acts as a guard, so while the flag is
 * true no further launch happens. The continuation gets the sheet state, the count, the list, the
 * callback, the count and flag states, the holder and the handler.
 */
package unnamed;

import java.util.List;

public final class LaunchOnceAction2 implements ValueProducer {
    public final ActionContext scope;
    public final StateCell countState;
    public final StateCell flagState;
    public final ModalSheetState dispatcherState;
    public final List items;
    public final Callback onDone;
    public final ItemHolder coroutineHolder;
    public final ScrollHandle effectHandler;

    public LaunchOnceAction2(
            ActionContext scope,
            StateCell countState,
            StateCell flagState,
            ModalSheetState dispatcherState,
            List items,
            Callback onDone,
            ItemHolder coroutineHolder,
            ScrollHandle effectHandler) {
        this.scope = scope;
        this.countState = countState;
        this.flagState = flagState;
        this.dispatcherState = dispatcherState;
        this.items = items;
        this.onDone = onDone;
        this.coroutineHolder = coroutineHolder;
        this.effectHandler = effectHandler;
    }

    @Override
    public final Object invoke() {
        Integer targetCount = (Integer) this.countState.getValue();
        if (targetCount != null) {
            int count = targetCount.intValue();
            if (!((Boolean) this.flagState.getValue()).booleanValue()) {
                // The flag is set before the launch, so any call made while it stays true skips
                // launching.
                this.flagState.setValue(Boolean.TRUE);
                StateCell flag = this.flagState;
                CoroutineBuilders.launch(
                        this.scope,
                        null,
                        null,
                        new InsertItemContinuation(
                                this.dispatcherState, count, this.items, this.onDone, this.countState, this.coroutineHolder, this.effectHandler, flag, null),
                        3);
            }
        }
        return UnitValue.INSTANCE;
    }
}
