/*
 * Immutable wrapper that holds one StreamSource reference, set once at construction.
 */
package unnamed;

public final class SourceHolder {
    public final StreamSource source;

    public SourceHolder(StreamSource source) {
        this.source = source;
    }
}
