/*
 * Renders one tab item for the list position passed to invoke. It looks up that label's progress
 * offset, works out highlighting and a remembered click producer, then hands everything to
 * TabItemRenderer with a padded full-width modifier. All inputs except the per-call index and
 * flags come from fields set at construction.
 */
package unnamed;

import java.util.List;

public final class TabItemComposable implements FourArgCallback {
    public final List labels;
    public final UiStateHolder progressState;
    public final TabColors palette;
    public final boolean hasContent;
    public final TabDecoration decoration;
    public final TwoArgCallback contentSlot;
    public final TabAlignment alignment;
    public final ValueProducer indicator;

    public TabItemComposable(
        List labels,
        UiStateHolder progressState,
        TabColors palette,
        boolean hasContent,
        TabDecoration decoration,
        TwoArgCallback contentSlot,
        TabAlignment alignment,
        ValueProducer indicator
    ) {
        this.labels = labels;
        this.progressState = progressState;
        this.palette = palette;
        this.hasContent = hasContent;
        this.decoration = decoration;
        this.contentSlot = contentSlot;
        this.alignment = alignment;
        this.indicator = indicator;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        DefaultInstanceHolder receiver = (DefaultInstanceHolder) p1;
        int index = (Integer) p2;
        ScopedEntryPoint slot = (ScopedEntryPoint) p3;
        int flags = (Integer) p4;
        receiver.getClass();
        // When neither bit of 0x30 is set, records whether the index changed: 32 if
        // slot.changed(index) is true, else 16. The branch runs only if shouldExecute accepts
        // flags bit 0 and (flags & 0x91) != 144; otherwise the group is skipped.
        if ((flags & 0x30) == 0) {
            flags |= slot.changed(index) ? 32 : 16;
        }
        if (slot.shouldExecute(flags & 1, (flags & 0x91) != 144)) {
            TabKind slotData = (TabKind) this.labels.get(index);
            UiStateHolder states = this.progressState;
            states.getClass();
            slotData.getClass();
            TabProgress lookup = (TabProgress) states.entries.get(slotData);
            // Null when progressState has no entry for this label.
            Long scrollOffset = lookup != null ? Long.valueOf(lookup.offset) : null;
            // True only when hasContent is set and no decoration is given.
            boolean highlighted = this.hasContent ? this.decoration == null : false;
            TwoArgCallback provider = this.contentSlot;
            // Uses | rather than || so that every changed check runs. The producer is rebuilt when
            // the callback instance, the label or the alignment changed, or when nothing has been
            // remembered yet (emptyMarker).
            boolean needRecompute = slot.changedInstance(provider) | slot.changed(slotData.ordinal());
            TabAlignment state = this.alignment;
            boolean recompute = needRecompute | slot.changed(state.ordinal());
            Object cached = slot.rememberedValue();
            ValueProducer producer;
            if (recompute || cached == ComposeDefaults.emptyMarker) {
                producer = new TabClickAction(provider, slotData, state, 0);
                slot.updateRememberedValue(producer);
            } else {
                producer = (ValueProducer) cached;
            }
            ModifierChain margin = ComposeLayoutTheme.withPadding(SizeModifiers.fillWidth(Dimens.base, 1.0f), 20.0f, 0.0f, 2);
            TabItemRenderer.render(slotData, scrollOffset, this.palette, highlighted, producer, this.indicator, margin, slot, 1572864);
        } else {
            slot.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
