/*
 * Transforms an Aligner by combining it with a ProviderAligner built from stateHolder. The field
 * is read on each call, so reassigning it changes later results.
 */
package unnamed;

public final class ProviderWrapper2 extends TransformBase {
    public FloatProvider stateHolder;

    @Override
    public final Aligner transform(Aligner aligner) {
        FloatProvider stateHolder = this.stateHolder;
        ProviderAligner providerAligner = new ProviderAligner(stateHolder);
        return new CombinedAligner(aligner, providerAligner);
    }
}
