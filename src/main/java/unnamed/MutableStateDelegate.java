/*
 * Map entry whose setValue writes through to the store's StateMap. It first replaces the local
 * value, then updates the map only while the key is still present, and finally copies the map's
 * modCount into lastModCount. The previous local value is always returned.
 */
package unnamed;

public final class MutableStateDelegate extends StateEntry implements ObservableValue {
    public final StateStore store;
    public Object value;

    public MutableStateDelegate(StateStore $store, Object key, Object value) {
        super(0, key, value);
        this.store = $store;
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object newValue) {
        Object previousValue = this.value;
        this.value = newValue;
        StateMap state = (StateMap) this.store.state;
        PersistentMap map = state.map;
        Object keyObject = this.key;
        // If the key has left the map, only this entry's own value changes and lastModCount is
        // untouched.
        if (!map.containsKey(keyObject)) {
            return previousValue;
        }
        boolean isReadOnly = state.isLocked;
        if (isReadOnly) {
            if (!isReadOnly) {
                UnreachableUtil.unreachable();
                return null;
            }
            // In the locked state, the key at the current node position is read before the put. A
            // node is then reinserted with that key's hash (0 for null) and the new map size.
            StateNode node = state.nodes[state.currentIndex];
            Object keyOfItem = node.keys[node.index];
            map.put(keyObject, newValue);
            int hash = keyOfItem != null ? keyOfItem.hashCode() : 0;
            state.insertNode(hash, map.size, keyOfItem, 0);
        } else {
            map.put(keyObject, newValue);
        }
        state.lastModCount = map.modCount;
        return previousValue;
    }
}
