/*
 * Pairs a source with a target; the getClass calls make a null argument throw NullPointerException
 * at construction.
 */
package unnamed;

public final class DataSourcePair {
    public final DataTarget target;
    public final Placeholder source;

    public DataSourcePair(Placeholder placeholder, DataTarget dataTarget) {
        placeholder.getClass();
        this.source = placeholder;
        dataTarget.getClass();
        this.target = dataTarget;
    }
}
