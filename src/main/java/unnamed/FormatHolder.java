/*
 * Exposes a FormatSource as use-case and image-input options. The input format is read from the
 * INPUT_FORMAT option and unboxed to an int.
 */
package unnamed;

public final class FormatHolder implements UseCaseOptions, ImageInputOptions, OptionReader {
    public final FormatSource source;
    public FormatHolder(FormatSource source) {
        this.source = source;
    }
    @Override
    public final int getInputFormat() {
        return ((Integer) get(FormatKeys.INPUT_FORMAT)).intValue();
    }
    @Override
    public final Snapshot getSource() {
        return this.source;
    }
}
