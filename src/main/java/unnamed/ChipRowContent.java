/*
 * Fills a lazy list with one row per element of items, framed by a hint row before them, an
 * optional label row after them and a shared trailing row at the end. invoke receives the list
 * builder and adds the hint item first. It then adds a block of items.size() rows, drawn by
 * ChipItemContent from the stored styling fields. The label item is added only when label is
 * non-null, and ChipRowSingletons.trailingItem comes last. The order of the addItem and addItems
 * calls is the order in which the rows appear.
 */
package unnamed;

import java.util.List;

public final class ChipRowContent implements Callback_Style {
    public final List items;
    public final Callback_Style onSelect;
    public final String label;
    public final String hint;
    public final Object modifier;
    public final ThreeArgCallback colors;
    public final int maxLines;
    public final ShapeSpec shape;
    public final PaddingSpec padding;
    public final ValueProducer onClick;
    public final Callback_Style leadingIcon;
    public final Callback_Style trailingIcon;
    public final MutableState scope;

    public ChipRowContent(List items, Callback_Style onSelect, String label, String hint, Object modifier, ThreeArgCallback colors, int maxLines, ShapeSpec shape, PaddingSpec padding, ValueProducer onClick, Callback_Style leadingIcon, Callback_Style trailingIcon, MutableState scope) {
        this.items = items;
        this.onSelect = onSelect;
        this.label = label;
        this.hint = hint;
        this.modifier = modifier;
        this.colors = colors;
        this.maxLines = maxLines;
        this.shape = shape;
        this.padding = padding;
        this.onClick = onClick;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object value) {
        LazyListBuilder builder = (LazyListBuilder) value;
        builder.getClass();
        // The second LabelContent argument is 1 for the hint row and 2 for the label row below,
        // which is how the two rows are told apart.
        LabelContent hintContent = new LabelContent(this.hint, 1);
        LazyListBuilder.addItem(builder, null, new ComposableLambda2(hintContent, true, -1106850379), 3);
        List list = this.items;
        int size = list.size();
        Callback_Style selectCallback = this.onSelect;
        // A key factory is built only when onSelect is set; with a null onSelect, addItems
        // receives null for the keys.
        ItemKeyFactory keyFactory = selectCallback != null ? new ItemKeyFactory(0, selectCallback, list) : null;
        ItemTypeFactory typeFactory = new ItemTypeFactory(list, 0, false);
        Object itemModifier = this.modifier;
        ThreeArgCallback itemColors = this.colors;
        int itemMaxLines = this.maxLines;
        ShapeSpec itemShape = this.shape;
        PaddingSpec itemPadding = this.padding;
        ValueProducer clickAction = this.onClick;
        Callback_Style leading = this.leadingIcon;
        Callback_Style trailing = this.trailingIcon;
        // ChipItemContent receives the same list whose size was just read, so it can draw each row
        // index from it.
        ChipItemContent itemContent = new ChipItemContent(list, itemModifier, itemColors, itemMaxLines, itemShape, itemPadding, clickAction, leading, trailing, this.scope);
        builder.addItems(size, keyFactory, typeFactory, new ComposableLambda2(itemContent, true, 802480018));
        String labelText = this.label;
        // When label is null the label row is left out and the trailing row directly follows the
        // item rows.
        if (labelText != null) {
            LabelContent labelContent = new LabelContent(labelText, 2);
            LazyListBuilder.addItem(builder, null, new ComposableLambda2(labelContent, true, 541076176), 3);
        }
        LazyListBuilder.addItem(builder, null, ChipRowSingletons.trailingItem, 3);
        return UnitResult.INSTANCE;
    }
}
