/*
 * Holds one mutable state, created at construction around a zero TimeValue.
 */
package unnamed;

public final class StateHolder2 implements StateSource {

    public final MutableStateHolder state;

    public StateHolder2() {
        this.state = Assertions.createState(new TimeValue(0L));
    }
}
