/*
 * Exposes FloatProvider values backed by a mutable state that starts as all-zero Insets. Each
 * getter reads the state's current value on every call and forwards to it, so storing a new value
 * changes all later results.
 */
package unnamed;

public final class PaddingState implements FloatProvider {
    public final MutableStateHolder paddingState;

    public PaddingState() {
        super();
        this.paddingState = UiHelpers.mutableState(new Insets(0.0F, 0.0F, 0.0F, 0.0F));
    }

    @Override
    public final float getStart() {
        // The cast requires whatever value the state holds to implement FloatProvider.
        return ((FloatProvider) paddingState.getValue()).getStart();
    }

    @Override
    public final float getOffsetStart(LayoutSide direction) {
        return ((FloatProvider) paddingState.getValue()).getOffsetStart(direction);
    }

    @Override
    public final float getOffsetEnd(LayoutSide direction) {
        return ((FloatProvider) paddingState.getValue()).getOffsetEnd(direction);
    }

    @Override
    public final float getEnd() {
        return ((FloatProvider) paddingState.getValue()).getEnd();
    }
}
