/*
 * Supplies a boolean on demand from a DataSourcePair, with kind choosing which test to run.
 */
package unnamed;

public final class FlagSupplier implements ValueProducer {
    public final int kind;
    public final DataSourcePair source;

    public FlagSupplier(DataSourcePair source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        boolean contains;
        // Kind 0 asks Toggle.isAvailable about the whole source. Any other kind checks only
        // source.target through SourceNodeCompanion.isValid.
        switch (this.kind) {
            case 0:
                contains = Toggle.isAvailable(this.source);

                return Boolean.valueOf(contains);
            default:
                SourceNode node = this.source.target;
                SourceNodeCompanion companion = SourceNode.Companion;
                // getClass throws a NullPointerException if the companion is null, before the
                // check runs.
                companion.getClass();
                contains = SourceNodeCompanion.isValid(node);

                return Boolean.valueOf(contains);
        }
    }
}
