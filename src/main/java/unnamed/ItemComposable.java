/*
 * Composable item lambda for one row. Given the scope and an index, it reads the entry at that
 * index in items and draws it through ItemRows.itemRow, with its selected and enabled state and a
 * remembered click action.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemComposable implements g72 {
    public final ArrayList items;
    public final MembershipState state;
    public final p62 onItemSelected;

    public ItemComposable(ArrayList items, MembershipState state, p62 onItemSelected) {
        this.items = items;
        this.state = state;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final Object h(Object o, Object o1, Object o2, Object o3) {
        bv2 scope = (bv2) o;
        int index = ((Number) o1).intValue();
        i82 composer = (i82) o2;
        int changed = ((Number) o3).intValue();
        int dirty;
        // Records whether the scope and the index changed since the last call.
        if ((changed & 6) == 0) {
            dirty = (composer.f(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // composer.V receives bit 0 and whether dirty & 0x93 differs from 146 (bits 2, 16 and
        // 128). When it returns false, composer.Y runs instead and the row is not drawn.
        if (composer.V(dirty & 1, (dirty & 0x93) != 146)) {
            ItemEntry item = (ItemEntry) this.items.get(index);
            composer.e0(-1388704646);
            String id = item.id;
            MembershipState state = this.state;
            boolean selected = ip2.e(id, state.selectedId);
            // A row is disabled while any of loading, processing or pending is set. It is selected
            // when its id matches selectedId through ip2.e.
            boolean enabled = !state.loading && !state.processing && !state.pending;
            p62 onItemSelected = this.onItemSelected;
            boolean inputsChanged = composer.f(onItemSelected) | composer.f(item);
            Object onClick = composer.Q();
            // The click action is rebuilt only when the callback or the item has changed, or when
            // the slot is still empty (tq0.a).
            if (inputsChanged || onClick == tq0.a) {
                onClick = new ItemSelectAction(onItemSelected, item, 0);
                composer.n0(onClick);
            }
            ItemRows.itemRow(item, selected, enabled, (n62) onClick, composer, 0);
            composer.q(false);
        } else {
            composer.Y();
        }
        return j66.a;
    }
}
