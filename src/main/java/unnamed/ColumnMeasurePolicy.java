/*
 * Measures and places children stacked in a column, taking spacing and final positions from the
 * vertical arrangement. The four intrinsic methods share one scheme: zero-weight children are
 * sized from their own intrinsics, positively weighted children share what is left in proportion
 * to weight, and children with negative weight are skipped. measure unpacks the packed bounds and
 * hands them, the rounded spacing and this policy to Strings.measureRowColumn. placeElements and
 * buildLayout turn the computed sizes and positions into a layout result, and instances compare by
 * value on both fields.
 */
package unnamed;

import java.util.List;

public final class ColumnMeasurePolicy implements Scope, RowColumnMeasurePolicy {
    /**
     * Supplies the spacing that every measurement rounds to pixels, and computes child positions
     * in placeElements.
     */
    public final VerticalArrangement verticalArrangement;
    /**
     * No measurement here reads it; it takes part in equality and toString and reaches
     * ColumnPlacementBlock along with this policy.
     */
    public final HorizontalAlignment horizontalAlignment;

    public ColumnMeasurePolicy(VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    /**
     * The width argument is spent as the budget along the column: children get heights from it,
     * and the result is the largest maxIntrinsicWidth among them. Example: width 100, spacing 10,
     * a fixed child of intrinsic height 30 and children weighted 1 and 2. Reserved starts at 20,
     * the fixed child takes min(30, 80) = 30 so reserved becomes 50, the unit is round(50 / 3) =
     * 17, and the weighted children are asked for widths at heights 17 and 34.
     */
    @Override
    public final int maxIntrinsicHeight(LayoutHost host, List measurables, int width) {
        int spacing = host.roundToPx(verticalArrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }

        int measuredHeight = 0;
        float totalWeight = 0.0F;
        // Gaps between n children total (n - 1) * spacing; capping this at the width keeps every
        // later remaining value from going below zero.
        int reservedHeight = Math.min((measurables.size() - 1) * spacing, width - 0);

        final int count = measurables.size();

        for(int i = 0; i < count; ++i) {
            Measurable measurable = (Measurable)measurables.get(i);
            float weight = FlowBuilderKt.getWeight(FlowBuilderKt.getParentData(measurable));
            if (weight == 0.0F) {
                int remaining = Integer.MAX_VALUE;
                // Integer.MAX_VALUE marks an unbounded budget and is left as is, so each child is
                // measured at its full intrinsic height.
                if (width != Integer.MAX_VALUE) {
                    remaining = width - reservedHeight;
                }

                // Each fixed child is clamped to what is left and its share is reserved before the
                // next child, so earlier children claim space first.
                int mainSize = Math.min(measurable.maxIntrinsicHeight(Integer.MAX_VALUE), remaining);
                reservedHeight += mainSize;
                measuredHeight = Math.max(measuredHeight, measurable.maxIntrinsicWidth(mainSize));
            } else if (weight > 0.0F) {
                totalWeight += weight;
            }
        }
        int weightUnitSize;

        // With no weighted children the unit stays 0 and the second loop measures nothing; an
        // unbounded budget makes every weighted child unbounded; otherwise the leftover, floored
        // at 0, is divided by the total weight and rounded.
        if (totalWeight == 0.0F) {
            weightUnitSize = 0;
        } else if (width == Integer.MAX_VALUE) {
            weightUnitSize = Integer.MAX_VALUE;
        } else {
            weightUnitSize = Math.round(Math.max(width - reservedHeight, 0) / totalWeight);
        }

        int size = measurables.size();

        for(int k = 0; k < size; ++k) {
            Measurable measurable = (Measurable)measurables.get(k);
            float weight = FlowBuilderKt.getWeight(FlowBuilderKt.getParentData(measurable));
            if (weight > 0.0F) {
                int weightHeight;
                if (weightUnitSize != Integer.MAX_VALUE) {
                    weightHeight = Math.round(weightUnitSize * weight);
                } else {
                    weightHeight = Integer.MAX_VALUE;
                }

                measuredHeight = Math.max(measuredHeight, measurable.maxIntrinsicWidth(weightHeight));
            }
        }

        return measuredHeight;
    }

    /**
     * The arrangement receives the main-axis total, the per-child sizes and the position array.
     */
    @Override
    public final void placeElements(int totalElementCrossSize, int[] size, int[] position, MeasureScope scope) {
        verticalArrangement.arrange(scope, totalElementCrossSize, size, position);
    }

    /**
     * The long holds the packed bounds, unpacked as min height, min width, max height and max
     * width; an empty Dimension array sized to the child list is passed along with the child
     * count.
     */
    @Override
    public final MeasureResult measure(MeasureScope scope, List widths, long heights) {
        return Strings.measureRowColumn(this, LongValue.getMinHeight(heights), LongValue.getMinWidth(heights), LongValue.getMaxHeight(heights), LongValue.getMaxWidth(heights), scope.roundToPx(verticalArrangement.getSpacing()), scope
                , widths, new Dimension[widths.size()], widths.size());
    }

    /**
     * Same two passes and budget split as maxIntrinsicHeight, but each child answers with
     * minIntrinsicWidth at its assigned height, while the heights still come from
     * maxIntrinsicHeight.
     */
    @Override
    public final int minIntrinsicHeight(LayoutHost host, List measurables, int width) {
        int spacing = host.roundToPx(verticalArrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }

        int measuredHeight = 0;
        float totalWeight = 0.0F;
        int reservedHeight = Math.min((measurables.size() - 1) * spacing, width - 0);

        final int count = measurables.size();

        for(int i = 0; i < count; ++i) {
            Measurable measurable = (Measurable)measurables.get(i);
            float weight = FlowBuilderKt.getWeight(FlowBuilderKt.getParentData(measurable));
            if (weight == 0.0F) {
                int remaining = Integer.MAX_VALUE;
                if (width != Integer.MAX_VALUE) {
                    remaining = width - reservedHeight;
                }

                int mainSize = Math.min(measurable.maxIntrinsicHeight(Integer.MAX_VALUE), remaining);
                reservedHeight += mainSize;
                measuredHeight = Math.max(measuredHeight, measurable.minIntrinsicWidth(mainSize));
            } else if (weight > 0.0F) {
                totalWeight += weight;
            }
        }
        int weightUnitSize;

        if (totalWeight == 0.0F) {
            weightUnitSize = 0;
        } else if (width == Integer.MAX_VALUE) {
            weightUnitSize = Integer.MAX_VALUE;
        } else {
            weightUnitSize = Math.round(Math.max(width - reservedHeight, 0) / totalWeight);
        }

        int size = measurables.size();

        for(int k = 0; k < size; ++k) {
            Measurable measurable = (Measurable)measurables.get(k);
            float weight = FlowBuilderKt.getWeight(FlowBuilderKt.getParentData(measurable));
            if (weight > 0.0F) {
                int weightHeight;
                if (weightUnitSize != Integer.MAX_VALUE) {
                    weightHeight = Math.round(weightUnitSize * weight);
                } else {
                    weightHeight = Integer.MAX_VALUE;
                }

                measuredHeight = Math.max(measuredHeight, measurable.minIntrinsicWidth(weightHeight));
            }
        }

        return measuredHeight;
    }

    /**
     * The cross-axis size becomes the layout width and the main-axis size its height; placing the
     * children is left to ColumnPlacementBlock, which captures the placeables, positions, scope
     * and this policy.
     */
    @Override
    public final MeasureResult buildLayout(Dimension[] placeables, MeasureScope scope, int[] positions, int mainAxisSize, int crossAxisSize) {
        ColumnPlacementBlock block = new ColumnPlacementBlock(placeables, this, crossAxisSize, scope, positions);
        return scope.layout(crossAxisSize, mainAxisSize, EmptyMap.INSTANCE, block);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ColumnMeasurePolicy)) {
            return false;
        } else {
            ColumnMeasurePolicy that = (ColumnMeasurePolicy)other;
            return !verticalArrangement.equals(that.verticalArrangement) ? false : MediaHelpers.objectsEqual(horizontalAlignment, that.horizontalAlignment);
        }
    }

    /**
     * Sums along the column at the given height: each child reports maxIntrinsicHeight,
     * zero-weight children add it directly, and weighted children set the largest size per unit of
     * weight, which is scaled by the total weight. Example: spacing 8, a fixed child of 40, and
     * children of 30 at weight 1 and 50 at weight 2 give per-unit sizes 30 and 25, so round(30 *
     * 3) + 40 = 130, plus 2 * 8 = 146.
     */
    @Override
    public final int minIntrinsicWidth(LayoutHost host, List measurables, int height) {
        int spacing = host.roundToPx(verticalArrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }

        int measuredWidth = 0;
        int fixedSize = 0;
        float accumulatedWeight = 0.0F;
        final int count = measurables.size();

        for(int i = 0; i < count; ++i) {
            Measurable measurable = (Measurable)measurables.get(i);
            float weight = FlowBuilderKt.getWeight(FlowBuilderKt.getParentData(measurable));
            int intrinsicSize = measurable.maxIntrinsicHeight(height);
            if (weight == 0.0F) {
                fixedSize += intrinsicSize;
            } else if (weight > 0.0F) {
                accumulatedWeight += weight;
                // Keeping the largest per-unit size means every weighted child gets at least its
                // own intrinsic size once the unit is multiplied back by its weight.
                int perWeight = Math.round(intrinsicSize / weight);
                measuredWidth = Math.max(measuredWidth, perWeight);
            }
        }

        int weightedSize = Math.round(measuredWidth * accumulatedWeight) + fixedSize;
        return (measurables.size() - 1) * spacing + weightedSize;
    }

    @Override
    public final int hashCode() {
        int arrangementHash = verticalArrangement.hashCode();
        int alignmentHash = horizontalAlignment.hashCode();
        return arrangementHash * 31 + alignmentHash;
    }

    /**
     * Same per-unit scheme as minIntrinsicWidth, but each child reports minIntrinsicHeight.
     */
    @Override
    public final int maxIntrinsicWidth(LayoutHost host, List measurables, int height) {
        int spacing = host.roundToPx(verticalArrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }

        int measuredWidth = 0;
        int fixedSize = 0;
        float accumulatedWeight = 0.0F;
        final int count = measurables.size();

        for(int i = 0; i < count; ++i) {
            Measurable measurable = (Measurable)measurables.get(i);
            float weight = FlowBuilderKt.getWeight(FlowBuilderKt.getParentData(measurable));
            int intrinsicSize = measurable.minIntrinsicHeight(height);
            if (weight == 0.0F) {
                fixedSize += intrinsicSize;
            } else if (weight > 0.0F) {
                accumulatedWeight += weight;
                int perWeight = Math.round(intrinsicSize / weight);
                measuredWidth = Math.max(measuredWidth, perWeight);
            }
        }

        int weightedSize = Math.round(measuredWidth * accumulatedWeight) + fixedSize;
        return (measurables.size() - 1) * spacing + weightedSize;
    }

    @Override
    public final int childHeight(Dimension placeable) {
        return placeable.height;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ColumnMeasurePolicy(verticalArrangement=");
        builder.append((Object)verticalArrangement);
        builder.append(", horizontalAlignment=");
        builder.append((Object)horizontalAlignment);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int childWidth(Dimension measurable) {
        return measurable.width;
    }

    /**
     * The flag only picks which factory packs the constraint; both receive the same arguments,
     * with 0 first.
     */
    @Override
    public final long packConstraints(boolean width, int minWidth, int maxWidth, int minHeight) {
        return width ? MediaHelpers.createConstraints(0, minHeight, minWidth, maxWidth) : ConstraintsFactory.create(0, minHeight, minWidth, maxWidth);
    }
}
