/*
 * Iterates the keys of a PersistentHashMap trie and supports removal. next records the key under
 * the current cursor before advancing. remove deletes that key through a mutable view of the map,
 * then rebuilds the cursor path with removeEntry so iteration resumes at the key that was next. It
 * also resyncs expectedModCount so the iterator's own change is not reported as a concurrent one.
 */
package unnamed;

public class HashKeyIterator extends BaseHashIterator {
    public Object currentKey;
    public boolean canRemove;

    public final PersistentHashMap map;
    public int expectedModCount;

    public HashKeyIterator(PersistentHashMap map, NodeCursor[] path) {
        super(map.root, path);
        this.map = map;
        this.expectedModCount = map.modCount;
    }

    /**
     * Rebuilds the cursor path for key from depth downward, using five hash bits per level (depth
     * 2 gives shift 10). Below shift 30, the bitmap slot decides between an inline entry, where
     * the cursor stops, and a child node, where recursion continues one level deeper.
     */
    public final void removeEntry(int keyHash, TrieNode node, Object key, int depth) {
        int shift = depth * 5;
        NodeCursor[] cursors = this.path;
        if (shift > 30) {
            // Past shift 30 the hash bits are used up, so the node holds colliding pairs and the
            // scan starts at index 0.
            cursors[depth].init(node.buffer, node.buffer.length, 0);

            // Collision node: walk the key/value pairs until the key is found
            while(true) {
                NodeCursor cursor = cursors[depth];
                if (MediaHelpers.objectsEqual(cursor.buffer[cursor.index], key)) {
                    this.currentIndex = depth;
                    return;
                }

                cursors[depth].index += 2;
            }
        } else {
            int slot = 1 << SerialDescriptors.indexAt(keyHash, shift);
            if (node.hasEntry(slot)) {
                slot = node.entryIndex(slot);
                // The cursor limit is twice the bitmap's bit count because entries sit in the
                // buffer as key/value pairs.
                cursors[depth].init(node.buffer, Integer.bitCount(node.bitmap) * 2, slot);
                this.currentIndex = depth;
            } else {
                slot = node.nodeIndex(slot);
                TrieNode child = node.childAt(slot);
                cursors[depth].init(node.buffer, Integer.bitCount(node.bitmap) * 2, slot);
                this.removeEntry(keyHash, child, key, depth + 1);
            }

        }
    }

    @Override
    public final Object next() {
        if (this.map.modCount != this.expectedModCount) {
            Logger2.reportConcurrentModification();
        } else {
            if (this.hasNext) {
                NodeCursor cursor = this.path[this.currentIndex];
                this.currentKey = cursor.buffer[cursor.index];
                this.canRemove = true;
                return super.next();
            }

            UnreachableUtil.unreachable();
        }

        return null;
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            boolean hadNext = this.hasNext;
            if (hadNext) {
                if (!hadNext) {
                    UnreachableUtil.unreachable();
                    return;
                }
                NodeCursor cursor = this.path[this.currentIndex];
                Object nextKey = cursor.buffer[cursor.index];
                Object removedKey = this.currentKey;
                // Removal can reshape the trie, so the next key is read first and its position is
                // found again from the root.
                ComposeMutation.asMutable(this.map).remove(removedKey);
                this.removeEntry(nextKey != null ? nextKey.hashCode() : 0, this.map.root, nextKey, 0);
            } else {
                Object removedKey = this.currentKey;
                ComposeMutation.asMutable(this.map).remove(removedKey);
            }

            this.currentKey = null;
            this.canRemove = false;
            this.expectedModCount = this.map.modCount;
            return;
        }

        ThrowHelpers.throwIllegalState();
    }
}
