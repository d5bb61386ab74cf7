/*
 * Wraps a ManagedCache whose getters all forward to source, while clearEntries records size on the
 * shared CacheOwner, runs delegate.clearEntries and then prunes. In mode 0 size becomes keepCount,
 * and every table entry whose key is absent from the order or sits at or past keepCount is
 * dropped, firing the listeners of pending keys. Other modes set activeCount instead and trim only
 * when the owner's root has no parent.
 */
package unnamed;

import java.util.Map;

public final class DelegatingCache implements ManagedCache {
    public final int mode;

    public final CacheOwner map;

    public final int size;

    public final ManagedCache delegate;
    public final ManagedCache source;

    public DelegatingCache(ManagedCache source, CacheOwner map, int i, ManagedCache delegate, int mode) {
        super();
        this.mode = mode;
        this.map = map;
        this.size = i;
        this.delegate = delegate;
        this.source = source;
    }

    @Override
    public final void clearEntries() {
        int mode = this.mode;
        ManagedCache modCountHolder = this.delegate;
        int size = this.size;
        CacheOwner map = this.map;

        switch (mode) {
            case 0: {
                // The scan below compares positions against keepCount, so it must be assigned
                // first.
                map.keepCount = size;
                modCountHolder.clearEntries();
                KeyOrder order = map.order;
                EntryTable table = map.entries;
                long[] metadata = table.metadata;
                int mask = metadata.length - 2;
                if (mask >= 0) {
                    int group = 0;
                    // Each metadata word describes a group of eight slots; visit the occupied ones
                    while (true) {
                        long word = metadata[group];
                        // A group is skipped when every control byte has its top bit set and
                        // lowest bit clear; the negative literal is the same value as the
                        // 0x8080808080808080 mask.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Each group checks eight slots except the final one at mask, which
                            // checks seven: three metadata words give mask 1, so 8 + 7 = 15 slots.
                            int slots = 8 - (~(group - mask) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // A control byte below 128 (top bit clear) marks an occupied slot,
                                // and shifting word right by 8 brings the next slot's byte down.
                                if ((0xffL & word) < 128L) {
                                    int index = (group << 3) + slot;
                                    Object key = table.keys[index];
                                    FrameListener listener = (FrameListener) table.values[index];
                                    int position = order.indexOf(key);
                                    // An entry keeps its place only when 0 <= position <
                                    // keepCount; with keepCount 2, positions 0 and 1 survive,
                                    // while position 2 or a missing (negative) key is removed.
                                    if (position < 0 || position >= map.keepCount) {
                                        if (position >= 0) {
                                            Object removed = ChannelsKt.removed;
                                            // The order slot is overwritten with the removed
                                            // marker rather than compacted, so the other positions
                                            // stay valid.
                                            Object[] items = order.items;
                                            Object previous = items[position];
                                            items[position] = removed;
                                        }
                                        // The listener fires only for keys still in pending, and
                                        // remove takes them out, so it fires once per key.
                                        if (map.pending.remove(key)) {
                                            listener.onFrame();
                                        }
                                        table.removeAt(index);
                                    }
                                }
                                word >>= 8;
                            }
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == mask) {
                            break;
                        }
                        group++;
                    }
                }
                map.trim(map.activeCount);
                break;
            }
            default:
                map.activeCount = size;
                modCountHolder.clearEntries();
                if (map.root.parent == null) {
                    map.trim(map.activeCount);
                }
                break;
        }
    }

    @Override
    public final Callback getStateKey() {
        switch (this.mode) {
            case 0:
                return this.source.getStateKey();
            default:
                return this.source.getStateKey();
        }
    }

    @Override
    public final Map getEntries() {
        switch (this.mode) {
            case 0:
                return this.source.getEntries();
            default:
                return this.source.getEntries();
        }
    }

    @Override
    public final int getCapacity() {
        switch (this.mode) {
            case 0:
                return this.source.getCapacity();
            default:
                return this.source.getCapacity();
        }
    }

    @Override
    public final int getModCount() {
        switch (this.mode) {
            case 0:
                return this.source.getModCount();
            default:
                return this.source.getModCount();
        }
    }
}
