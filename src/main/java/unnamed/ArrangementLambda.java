/*
 * Callback whose int kind is fixed by the constructor and selects one of four behaviours; the kind
 * also decides which types the three Object slots and size are cast back to. Kinds 0, 2 and 3
 * place child Dimensions in the LayoutScope passed to invoke: wrapped rows with an 8-unit gap, a
 * horizontally scrolled child that follows the cursor, and a row at precomputed x positions. Kind
 * 1 records the lowest level at which each state object is read during a derived-state
 * calculation, and it rejects a calculation that reads itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ArrangementLambda implements Callback {
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object second;
    /**
     * Its meaning depends on kind: the available row width in kind 0, a value subtracted from the
     * nesting level in kind 1, the viewport size given to the scroller in kind 2, and the
     * cross-axis size used for alignment in kind 3.
     */
    public final int size;

    public ArrangementLambda(DerivedState first, IntHolder second, ObjectIntTable third, int size) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.size = size;
    }

    @Override
    public final Object invoke(Object o) {
        int size = this.size;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    ArrayList rows = (ArrayList) first;
                    LayoutMeasureScope measureScope = (LayoutMeasureScope) third;
                    ArrayList rowOffsets = (ArrayList) second;
                    LayoutScope layoutScope = (LayoutScope) o;
                    int rowCount = rows.size();
                    for (int row = 0; row < rowCount; row++) {
                        List items = (List) rows.get(row);
                        int count = items.size();
                        int[] widths = new int[count];
                        for (int index = 0; index < count; index++) {
                            // Every item but the last carries a trailing gap of 8 converted to
                            // pixels, so the gaps count toward the row total. Example: widths 30
                            // and 40 with an 8 px gap become 38 and 40.
                            widths[index] = ((Dimension) items.get(index)).width
                                    + (index < items.size() - 1 ? measureScope.roundToPx(8.0F) : 0);
                        }
                        int[] positions = new int[count];
                        if (measureScope.getLayoutDirection() == LayoutDirection.Ltr) {
                            // Left-to-right rows are packed against the end of the available width.
                            int total = 0;
                            for (int index = 0; index < count; index++) {
                                total += widths[index];
                            }
                            // Continuing the example with size 200, the total is 78, so the items
                            // start at 122 and 160 and the row ends exactly at 200. A row wider
                            // than size starts at a negative x.
                            int x = size - total;
                            for (int index = 0; index < count; index++) {
                                int width = widths[index];
                                positions[index] = x;
                                x += width;
                            }
                        } else {
                            int x = 0;
                            // Right-to-left rows start at 0 and walk from the last item back to
                            // the first, so the first item lands rightmost. In the example the
                            // second item sits at 0 and the first at 40.
                            for (int index = count - 1; -1 < index; index--) {
                                int width = widths[index];
                                positions[index] = x;
                                x += width;
                            }
                        }
                        int itemCount = items.size();
                        for (int index = 0; index < itemCount; index++) {
                            // Each row's y comes from rowOffsets at the same row index, so that
                            // list needs at least one entry per row.
                            LayoutScope.place(layoutScope, (Dimension) items.get(index), positions[index],
                                    ((Number) rowOffsets.get(row)).intValue());
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    DerivedState derivedState = (DerivedState) first;
                    IntHolder nestedLevel = (IntHolder) second;
                    ObjectIntTable readLevels = (ObjectIntTable) third;
                    Object result = null;
                    if (o != derivedState) {
                        if (o instanceof SnapshotStateObject) {
                            // The candidate level is the current nesting level minus size. Only
                            // the smaller of it and any level already stored is kept, with
                            // Integer.MAX_VALUE used when there is no entry. Example: stored 3,
                            // nesting 5 and size 1 give a candidate of 4, so 3 stays.
                            int level = nestedLevel.value - size;
                            int index = readLevels.findIndex(o);
                            readLevels.set(Math.min(level, index >= 0 ? readLevels.values[index] : Integer.MAX_VALUE), o);
                        }
                        result = unit;
                    } else {
                        ErrorReporter.fail("A derived state calculation cannot read itself");
                    }
                    return result;
                }
            case 2:
                {
                    HorizontalScrollLayout scrollLayout = (HorizontalScrollLayout) first;
                    LayoutDirectionHolder directionHolder = (LayoutMeasureScope) third;
                    Dimension dimension = (Dimension) second;
                    LayoutScope layoutScope = (LayoutScope) o;
                    int cursorOffset = scrollLayout.cursorOffset;
                    ScrollerPosition scrollerPosition = scrollLayout.scrollerPosition;
                    TransformedTextValue transformedText = scrollLayout.transformedText;
                    TextLayoutProxy proxy = (TextLayoutProxy) scrollLayout.textLayoutProvider.invoke();
                    TextLayoutSnapshot layout = null;
                    if (proxy != null) {
                        layout = proxy.value;
                    }
                    RectBounds cursorRect = ScrollCursorUtils.cursorRectInScroller(layoutScope, cursorOffset, transformedText,
                            layout, directionHolder.getLayoutDirection() == LayoutDirection.Rtl, dimension.width);
                    scrollerPosition.update(Orientation.Horizontal, cursorRect, size, dimension.width);
                    // The child is shifted left by the scroll offset rounded to whole pixels; for
                    // example, an offset of 12.6 places it at x = -13.
                    LayoutScope.placeRelative(layoutScope, dimension,
                            Math.round(-scrollerPosition.offset.getFloatValue()), 0);
                    return unit;
                }
            default:
                {
                    Dimension[] placeables = (Dimension[]) first;
                    RowPolicy policy = (RowPolicy) second;
                    int[] positions = (int[]) third;
                    LayoutScope layoutScope = (LayoutScope) o;
                    int length = placeables.length;
                    int i = 0;
                    int index = 0;
                    while (i < length) {
                        Dimension placeable = placeables[i];
                        int next = index + 1;
                        Object parentData = placeable.getParentData();
                        RowColumnData data;
                        if (parentData instanceof RowColumnData) {
                            data = (RowColumnData) parentData;
                        } else {
                            data = null;
                        }
                        CrossAxisAlign crossAxis;
                        if (data != null) {
                            crossAxis = data.crossAxisAlignment;
                        } else {
                            crossAxis = null;
                        }
                        int y;
                        // A RowColumnData cross-axis alignment on the child takes precedence and
                        // is always evaluated left-to-right; otherwise the row policy's vertical
                        // alignment positions the child within size.
                        if (crossAxis != null) {
                            y = crossAxis.alignment.align(placeable.height, size, LayoutDirection.Ltr);
                        } else {
                            y = policy.verticalAlignment.align(placeable.height, size);
                        }
                        // i and index advance together, so positions must have at least as many
                        // entries as placeables.
                        LayoutScope.place(layoutScope, placeable, positions[index], y);
                        i++;
                        index = next;
                    }
                    return unit;
                }
        }
    }

    public ArrangementLambda(HorizontalScrollLayout first, LayoutMeasureScope third, Dimension second, int size) {
        kind = 2;
        this.first = first;
        this.third = third;
        this.second = second;
        this.size = size;
    }

    /**
     * Kind 0: first holds the rows as lists of Dimensions, second the per-row y offsets.
     */
    public ArrangementLambda(ArrayList first, LayoutMeasureScope third, int size, ArrayList second) {
        kind = 0;
        this.first = first;
        this.third = third;
        this.size = size;
        this.second = second;
    }

    public ArrangementLambda(Dimension[] first, RowPolicy second, int size, int[] third) {
        kind = 3;
        this.first = first;
        this.second = second;
        this.size = size;
        this.third = third;
    }
}
