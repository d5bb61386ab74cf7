/*
 * Keeps stored view models in a LinkedHashMap in insertion order. clear snapshots the map, empties
 * it, then clears each model from the snapshot, so the map is already empty while the models
 * clear. toString prints the simple name, the hash code in hex and the set of keys.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ViewModelStore {
    public final LinkedHashMap viewModels;

    public ViewModelStore() {
        this.viewModels = new LinkedHashMap();
    }

    public final void clear() {
        LinkedHashMap models = this.viewModels;
        // iterate over a copy because the map is emptied first
        Map snapshot = MapUtils.toMap(models);
        models.clear();

        for (StoredViewModel model : (Collection<StoredViewModel>) snapshot.values()) {
            model.clear();
        }
    }

    @Override
    public final String toString() {
        String simpleName = ClassRefs.of(ViewModelStore.class).getSimpleName();
        String name = simpleName;
        if (simpleName == null) {
            name = "ViewModelStore";
        }

        int hash = this.hashCode();
        ErrorMessages.checkRadix(16);
        String hex = Integer.toString(hash, 16);
        hex.getClass();
        Set keys = CollectionUtils.toSet(this.viewModels.keySet());
        return name + '@' + hex + "(keys=" + keys + ')';
    }
}
