/*
 * Exposes paging figures read from an ImageRequestConfig: the item count, the highest reachable
 * position, how many items fit in the viewport, whether any items are visible, and a non-negative
 * scroll offset.
 */
package unnamed;

public final class PagingAdapterState implements PagingInfo {

    public final ImageRequestConfig state;

    public PagingAdapterState(ImageRequestConfig state) {
        this.state = state;
    }

    @Override
    public final int getItemCount() {
        return state.totalItemCount();
    }

    @Override
    public final int getMaxPosition() {
        // Caps the last visible item's index at the last valid index; with 10 items and item 12
        // last visible, the result is 9.
        return Math.min(state.totalItemCount() - 1, ((VisibleItem) CollectionUtils.last(state.layoutInfo().visibleItems)).index);
    }

    @Override
    public final int getPageSize() {
        if (state.layoutInfo().visibleItems.size() == 0) return 0;
        int viewport = LayoutUtils.viewportSize(state.layoutInfo());
        int effectiveDelta = state.layoutInfo().itemSize + state.layoutInfo().itemSpacing;
        if (effectiveDelta == 0) return 1;
        // For a viewport of 1000 with item size 90 and spacing 10, the page size is 10; a viewport
        // smaller than one step gives 0, which is raised to 1 below.
        int size = viewport / effectiveDelta;
        return size < 1 ? 1 : size;
    }

    @Override
    public final boolean hasItems() {
        return !state.layoutInfo().visibleItems.isEmpty();
    }

    @Override
    public final int getOffset() {
        return Math.max(0, state.scrollOffset);
    }
}
