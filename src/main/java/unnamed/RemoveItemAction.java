package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RemoveItemAction implements n62 {
    public final List items;
    public final int index;
    public final int selectedIndex;
    public final p62 onRemoved;
    public final o04 selection;

    public RemoveItemAction(List items, int index, int selectedIndex, p62 onRemoved, o04 selection) {
        this.items = items;
        this.index = index;
        this.selectedIndex = selectedIndex;
        this.onRemoved = onRemoved;
        this.selection = selection;
    }

    /**
     * Removes the item at {@code index} and moves the selection so that it
     * keeps pointing at a valid item after the removal.
     */
    @Override
    public final Object invoke() {
        // n is taken from tk0.T on the list as it was before removal.
        int n = tk0.T(items);
        int oldIndex = index;
        int selected = selectedIndex;

        // Selection rules:
        // - no valid index left -> 0
        // - removed before the selection -> shift left by 1
        // - removed the selected item -> same index, clamped to the new last index
        // - removed after the selection -> unchanged
        int nextSelection;
        if (n - 1 < 0) {
            nextSelection = 0;
        } else if (oldIndex < selected) {
            nextSelection = selected - 1;
        } else if (oldIndex == selected) {
            // Example: with n = 3, removing the selected index 2 gives min(2, 2) = 2.
            nextSelection = oldIndex <= n - 1 ? oldIndex : n - 1;
        } else {
            nextSelection = selected;
        }
        selection.h(nextSelection);

        // The removal is made on a copy and the original list is not changed; an out-of-range
        // index throws only after the selection is already set.
        ArrayList updated = new ArrayList(items);
        updated.remove(oldIndex);
        onRemoved.invoke(updated);
        return j66.a;
    }
}
