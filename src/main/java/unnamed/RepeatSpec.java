/*
 * Slot-table operation that moves the node applier up as many times as its first int argument.
 */
package unnamed;

public final class RepeatSpec extends SlotOperation {
    public static final RepeatSpec DEFAULT = new RepeatSpec(1, 0, 2);

    public RepeatSpec(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(OperationArgs args, NodeApplier applier, SlotTableWriter writer, RememberObserverSet rememberObservers, OperationContext context) {
        int count = args.intAt(0);
        // A count of zero or less moves nothing.
        for (int i = 0; i < count; i++) {
            applier.moveUp();
        }
    }
}
