/*
 * Provides a shared UNSET instance built with -1 for the parent state.
 */
package unnamed;

public final class UnsetPosition extends SessionState2 {
    public static final UnsetPosition UNSET = new UnsetPosition(-1);

    public UnsetPosition(int i) {
        super(i);
    }
}
