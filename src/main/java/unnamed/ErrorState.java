/*
 * Holds an animated bounds state handle, plus one DEFAULT_SPEC built when the class loads and
 * shared by all instances.
 */
package unnamed;

public final class ErrorState {
    public static final SpecHolder DEFAULT_SPEC =
            new SpecHolder(
                    0,
                    new ComposeLambdaDispatcher2(28),
                    new DispatchFunction(20));
    public final AnimatedBoundsState handle;

    public ErrorState(AnimatedBoundsState animatedBoundsState) {
        this.handle = animatedBoundsState;
    }
}
