/*
 * Launches a SuspendTask2 in the given scope only while the shared launched state is false. It
 * passes the task the sheet state, the completion callback, the block, the key and the launched
 * state itself, and every call returns Unit.
 */
package unnamed;

public final class OnceInvoker implements ValueProducer {
    public final Object key;
    public final ActionContext scope;
    public final ObservableState launched;
    public final ModalSheetState sheetState;
    public final ValueProducer onComplete;
    public final Callback block;

    public OnceInvoker(
            Object key,
            ActionContext scope,
            ObservableState launched,
            ModalSheetState sheetState,
            ValueProducer onComplete,
            Callback block
    ) {
        this.key = key;
        this.scope = scope;
        this.launched = launched;
        this.sheetState = sheetState;
        this.onComplete = onComplete;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        ObservableState launched = this.launched;
        if (!(Boolean) launched.getValue()) {
            // The flag is set before launching, so a second invoke made before the task starts
            // finds true and launches nothing.
            launched.setValue(Boolean.TRUE);
            FloatUtils.launch(
                    this.scope,
                    null,
                    null,
                    new SuspendTask2(
                            this.sheetState,
                            this.onComplete,
                            this.block,
                            this.key,
                            launched,
                            null
                    ),
                    3
            );
        }
        return Unit.INSTANCE;
    }
}
