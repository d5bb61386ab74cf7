/*
 * Two ways an animation can end: it reached a bound or it finished.
 */
package unnamed;

public enum AnimationEndReason {
    BoundReached,
    Finished;

    AnimationEndReason() {
    }
}
