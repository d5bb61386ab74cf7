/*
 * Creates loaders keyed by one integer tag type and ignores the source factory passed in.
 * Factories with the same tag type are equal, and each hashes to that integer.
 */
package unnamed;

public final class IndexedFactory implements LoaderFactory {

    public final int adTagType;

    public IndexedFactory(int i) {
        this.adTagType = i;
    }

    @Override
    public final TagLoader createAdsTagLoader(SourceFactory dataSourceFactory) {
        return new IndexedLoader(adTagType);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof IndexedFactory && ((IndexedFactory) other).adTagType == adTagType;
    }

    @Override
    public final int hashCode() {
        return adTagType;
    }
}
