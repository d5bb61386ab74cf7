/*
 * Callback that pushes layout events into a LayoutSizeState, with kind choosing the event: shown,
 * container size or content size.
 */
package unnamed;

public final class SizeUpdateHandler implements Callback {
    public final int kind;
    public final LayoutSizeState state;

    public SizeUpdateHandler(LayoutSizeState sizeState, int i) {
        this.kind = i;
        this.state = sizeState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Boolean) obj).getClass();
                ValueProducer callback = this.state.onShown;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                IntSizeValue size = (IntSizeValue) obj;
                // The width comes from the high 32 bits and the height from the low 32 bits, each
                // read as an int and widened to float. For example, packed (100L << 32) | 50 gives
                // width 100 and height 50.
                float width = (int) (size.packed >> 32);
                this.state.containerWidth.setFloat(width);
                float height = (int) (size.packed & 0xffffffffL);
                this.state.containerHeight.setFloat(height);
                return Unit.INSTANCE;
            default:
                IntSizeValue size2 = (IntSizeValue) obj;
                // Same unpacking as the container case, but the results go into the content
                // fields.
                float width2 = (int) (size2.packed >> 32);
                this.state.contentWidth.setFloat(width2);
                float height2 = (int) (size2.packed & 0xffffffffL);
                this.state.contentHeight.setFloat(height2);
                return Unit.INSTANCE;
        }
    }
}
