/*
 * One-argument callback that reads the item at a fixed index from an IndexedSource argument. The
 * variant picks the lookup: variants 0 to 3 use getItemAt, and every other variant uses
 * getItemOrNull.
 */
package unnamed;

public final class IndexedMapper extends Lambda implements Callback {
    public final int variant;
    public final int index;

    public IndexedMapper(int index, int variant) {
        super(1);
        this.variant = variant;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        int i2 = this.index;
        switch (i) {
            case 0:
                return ((IndexedSource) obj).getItemAt(i2);
            case 1:
                return ((IndexedSource) obj).getItemAt(i2);
            case 2:
                return ((IndexedSource) obj).getItemAt(i2);
            case 3:
                return ((IndexedSource) obj).getItemAt(i2);
            default:
                return ((IndexedSource) obj).getItemOrNull(i2);
        }
    }
}
