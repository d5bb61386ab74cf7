/*
 * Returns a new DecoderImpl on every call and ignores both arguments.
 */
package unnamed;

public final class DecoderFactory implements PrimaryResult {
    @Override // unnamed.PrimaryResult
    public final Decoder create(KClassRef classRef, SecondaryResult secondary) {
        return new DecoderImpl();
    }
}
