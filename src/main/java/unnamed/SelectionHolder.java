/*
 * Pairs an index array with a FrozenList copied from a scroll position. The array is stored by
 * reference, so later writes to it show through.
 */
package unnamed;

public final class SelectionHolder {
    public final int[] indices;
    public final FrozenList state;

    public SelectionHolder(ScrollPosition scrollState, int[] indices, int type) {
        // Every type value runs the same assignments, so type never changes the stored values.
        switch (type) {
            case 1:
                this.state = FrozenList.copyOf(scrollState);
                this.indices = indices;
                break;
            case 2:
                this.state = FrozenList.copyOf(scrollState);
                this.indices = indices;
                break;
            default:
                this.state = FrozenList.copyOf(scrollState);
                this.indices = indices;
                break;
        }
    }
}
