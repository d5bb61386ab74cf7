/*
 * ObjectWrapper subclass whose constructor always passes 0 to the parent.
 */
package unnamed;

public final class NoOpState extends ObjectWrapper {
    public NoOpState(Object value) {
        super(0);
    }
}
