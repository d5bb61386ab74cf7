/*
 * Holds one boolean in a mutable state seeded from the constructor argument, and reports itself as
 * its own owner.
 */
package unnamed;

public final class BooleanStateHolder implements StateOwner {
    public final MutableStateValue state;

    public BooleanStateHolder(boolean initial) {
        state = ComposeFunctions.mutableStateOf(initial);
    }

    @Override
    public final Object getOwner() {
        return this;
    }
}
