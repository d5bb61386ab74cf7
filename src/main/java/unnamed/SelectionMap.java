/*
 * Takes a snapshot of the selected entries. For each key index of the selection, the constructor
 * copies the matching ImageRequest2 from the source SparseArray into a new one presized to the
 * selection. isSelected answers from the selection's SparseBooleanArray, which returns false for
 * absent keys.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

public final class SelectionMap {
    public final SelectionKeys selectedKeys;
    public final SparseArray selectedItems;

    public SelectionMap(SelectionKeys selectedKeys, SparseArray adapter) {
        this.selectedKeys = selectedKeys;
        ImageRequest2 _adapter;

        SparseBooleanArray _selectedKeys = selectedKeys.keys;
        SparseArray selectedItems = new SparseArray(_selectedKeys.size());
        for(int i = 0; i < _selectedKeys.size(); i ++) {
            int key = selectedKeys.keyAt(i);
            _adapter = (ImageRequest2) adapter.get(key);
            // getClass() on the fetched value throws NullPointerException if the source holds
            // nothing for a selected key.
            _adapter.getClass();
            selectedItems.append(key, _adapter);
        }
        this.selectedItems = selectedItems;
    }

    public final boolean isSelected(int key) {
        return this.selectedKeys.keys.get(key);
    }
}
