/*
 * Renders one row of an item list on each call. Given a scope, an index, a composer and change
 * flags, it looks up the item, reuses or rebuilds a click callback held by the composer, and
 * passes the item, actions, callback and the two booleans to the row renderer.
 */
package unnamed;

import java.util.List;

public final class ComposableItemList implements Combiner {
    public final List<ItemHolder> items;
    public final ComposeContentFunction itemActions;
    public final ItemClickListener onItemClick;
    public final boolean showDivider;
    public final boolean enabled;

    public ComposableItemList(List<ItemHolder> items, ComposeContentFunction itemActions, ItemClickListener onItemClick, boolean showDivider, boolean enabled) {
        this.items = items;
        this.itemActions = itemActions;
        this.onItemClick = onItemClick;
        this.showDivider = showDivider;
        this.enabled = enabled;
    }

    @Override
    public final Object combine(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope lazyItemScope = (ItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        CompositionRecorder composer = (CompositionRecorder) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int intValue2;
        // When the caller passes no state for the scope (mask 6 is zero), the composer decides: 4
        // marks it changed, 2 unchanged.
        if ((changedFlags & 6) == 0) {
            intValue2 = (composer.changed(lazyItemScope) ? 4 : 2) | changedFlags;
        } else {
            intValue2 = changedFlags;
        }
        // The index gets the same treatment in mask 48: 32 means changed, 16 unchanged.
        if ((changedFlags & 48) == 0) {
            intValue2 |= composer.changedInt(intValue) ? 32 : 16;
        }
        // The masked value equals 146 only when the unchanged markers 2 and 16 and bit 128 are set
        // and bit 1 is clear. If shouldExecute returns false, the row is skipped.
        if (composer.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
            // Throws when the index is outside the list.
            ItemHolder itemHolder = items.get(intValue);
            composer.startGroup(-1_536_033_844);
            ItemClickListener function2 = this.onItemClick;
            // The non-short-circuit | makes both changed checks run on every pass.
            boolean invalid = composer.changed(function2) | composer.changedValue(itemHolder);
            Object Q = composer.rememberedValue();
            // A new callback is built only if the listener or item changed or nothing was
            // remembered yet.
            if (invalid || Q == ComposeDefaults.EMPTY) {
                Q = new ItemClickCallback(function2, itemHolder, 0);
                composer.updateRememberedValue(Q);
            }
            Callback itemClickCallback = (Callback) Q;
            SerialDescriptors.itemRow(itemHolder, itemActions, itemClickCallback, showDivider, enabled, null, composer, 0);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
