/*
 * Zero-argument callback whose mode chooses between clearing and setting a sheet's visible flag.
 */
package unnamed;

public final class SheetVisibilityAction implements ValueProducer {
    public final int mode;
    public final SheetCallbacks callbacks;
    public final MutableState visibleState;

    public SheetVisibilityAction(SheetCallbacks sheetActionsViewModel, MutableState mutableState, int mode) {
        this.mode = mode;
        this.callbacks = sheetActionsViewModel;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.visibleState;
        SheetCallbacks sheetCallbacks = this.callbacks;
        // Mode 0 clears the flag and then sends WATERMARK to onStateChange. Any other mode calls
        // onShow and then sets the flag, so each callback runs on the opposite side of the state
        // change.
        switch (mode) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                sheetCallbacks.onStateChange.invoke(SheetEvent.WATERMARK);
                return unit;
            default:
                sheetCallbacks.onShow.invoke();
                mutableState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
