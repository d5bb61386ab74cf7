/*
 * Wraps each Aligner in a WrappedSink that receives the current transform field.
 */
package unnamed;

public final class WrappingTransform extends TransformBase {
    public FixedInsets transform;

    @Override
    public final Aligner wrap(Aligner aligner) {
        return new WrappedSink(aligner, this.transform);
    }
}
