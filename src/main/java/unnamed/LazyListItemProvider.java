/*
 * Serves lazy list items. Count and content type come from the item source, keys and indices from
 * the key map, and content is composed as a keyed item tied to the scroll state's pinned items.
 * Equality and hash use only the item source, ignoring the state and the key map.
 */
package unnamed;

public final class LazyListItemProvider implements LazyItemProvider {
    public final ListScrollState state;
    public final ListItemSource itemProvider;
    public final KeyIndexMap intervalContent;

    public LazyListItemProvider(ListScrollState state, ListItemSource itemProvider, KeyIndexMap intervalContent) {
        this.state = state;
        this.itemProvider = itemProvider;
        this.intervalContent = intervalContent;
    }

    @Override
    public final int getItemCount() {
        return this.itemProvider.getIntervals().size;
    }

    @Override
    public final Object getKey(int i) {
        Object key = this.intervalContent.getKey(i);
        // Items without a key in the map get the source's default key for that index.
        return key == null ? this.itemProvider.getDefaultKey(i) : key;
    }

    @Override
    public final Object getContentType(int i) {
        return this.itemProvider.getContentType(i);
    }

    @Override
    public final void itemContent(int i, Object obj, i82 composer, int i2) {
        composer.f0(1493551140);
        // Each of d, h and f picks one of two bits for its argument. All true with i2 = 0 gives
        // 4|32|256 = 292, and 292 & 147 = 0, so V's second argument is true. All false gives 146,
        // making it false.
        int i3 = ((composer.d(i) ? 4 : 2) | i2 | (composer.h(obj) ? 32 : 16)) | (composer.f(this) ? 256 : 128);
        if (composer.V(i3 & 1, (i3 & 147) != 146)) {
            ArrayUtils.keyedItem(obj, i, this.state.pinnedItems, RecordingUtils.composableLambda(726189336, new ComposeRowLambda(i, 3, this), composer), composer, ((i3 >> 3) & 14) | 3072 | ((i3 << 3) & 112));
        } else {
            composer.Y();
        }
        SessionHandle sessionHandle = composer.u();
        if (sessionHandle != null) {
            // When u returns a handle, its sink is set to rerun this method with the same
            // arguments.
            sessionHandle.sink = new RestartLambda(this, i, obj, i2, 8);
        }
    }

    @Override
    public final int getIndex(Object obj) {
        return this.intervalContent.getIndex(obj);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyListItemProvider)) {
            return false;
        }
        ListItemSource otherItemProvider = ((LazyListItemProvider) obj).itemProvider;
        return MediaHelpers.objectsEqual(this.itemProvider, otherItemProvider);
    }

    public final int hashCode() {
        return this.itemProvider.hashCode();
    }
}
