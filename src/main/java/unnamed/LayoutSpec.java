/*
 * Slot-table operation that, when executed, applies a LambdaBlock tagged 17, holding the remember
 * observers and the writer, at the writer's current group.
 */
package unnamed;

public final class LayoutSpec extends SlotOperation {
    public static final LayoutSpec DEFAULT = new LayoutSpec(0, 0, 3);

    public LayoutSpec(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(OperationArgs args, NodeApplier applier, SlotTableWriter writer, RememberObserverSet rememberObservers, OperationContext context) {
        writer.applyAt(writer.currentGroup, new LambdaBlock(17, rememberObservers, writer));
    }
}
