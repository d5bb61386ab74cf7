/*
 * Item-content lambda for a lazy list of plan benefits. It turns the caller's changed bits into
 * change flags for the scope and index, asking the composer when the caller left them unset. It
 * renders the PlanBenefitCard for the item at that index only when the composer says it must run.
 * Otherwise it skips to the group end and keeps the previous output.
 */
package unnamed;

import java.util.List;

public final class ItemContentRenderer
        implements Combiner {
    public final List items;

    public ItemContentRenderer(List items) {
        this.items = items;
    }

    @Override
    public final Object combine(Object scope, Object index, Object composer, Object changed) {
        LazyItemScope lazyItemScope = (LazyItemScope) scope;
        int itemIndex = ((Number) index).intValue();
        Composer itemComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        PlanBenefitData benefit;

        int flags;
        // The bits in mask 6 describe the scope argument. When the caller set neither bit, the
        // composer is asked, giving 4 for changed and 2 for unchanged.
        if ((changedFlags & 6) == 0) {
            flags = changedFlags | (itemComposer.changed(lazyItemScope) ? 4 : 2);
        } else {
            flags = changedFlags;
        }

        // The same is done for the index argument in the bits of mask 0x30: 32 for changed and 16
        // for unchanged.
        if ((changedFlags & 0x30) == 0) {
            flags = flags | (itemComposer.changed(itemIndex) ? 32 : 16);
        }

        if (itemComposer.shouldExecute((flags & 1), (flags & 0x93) != 0x92)) {
            // List.get throws IndexOutOfBoundsException if the index is outside the captured list.
            benefit = (PlanBenefitData) this.items.get(itemIndex);
            itemComposer.startReplaceGroup(-569378739);
            MembershipPageKt.PlanBenefitCard(benefit, itemComposer, 0);
            itemComposer.end(false);
        } else {
            itemComposer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
