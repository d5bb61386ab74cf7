/*
 * Adapts a two-argument callback to a single-argument one by supplying the stored input node. Mode
 * 0 treats the argument as a GestureEvent and passes the node itself. Any other mode treats it as
 * a Boolean and passes the node's owner. Both modes return the unit value.
 */
package unnamed;

public final class ForwardingCallback implements SingleArgFunction {

    public final int mode;

    public final TwoArgFunction callback;

    public final InputNode node;

    public ForwardingCallback(TwoArgFunction callback, InputNode node, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        InputNode node = this.node;
        TwoArgFunction callback = this.callback;
        switch (mode) {
            case 0:
                // An argument of another type throws ClassCastException in either cast.
                GestureEvent event = (GestureEvent) obj;
                callback.invoke(node, event);
                return unit;
            default:
                Boolean value = (Boolean) obj;
                callback.invoke(node.owner, value);
                return unit;
        }
    }
}
