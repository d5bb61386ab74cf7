/*
 * Measures the single child with the incoming constraints. When the node is attached and the Dp
 * value read for TouchTargets.minimumSize is positive, it reports a size at least that large in
 * both directions. In that case it also records, under TouchTargets.horizontalLine and
 * verticalLine, the child's centering offset inside the enlarged box. These offsets live in a map
 * that is kept on the node and passed to layout.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AlignmentMeasurePolicy extends BaseHandler implements LocalReadingNode, MeasuringNode {
    public LinkedHashMap alignmentLines;

    @Override
    public final LayoutResult measure(MeasureContext measureScope, MeasurableItem measurables, long constraints) {
        float available = ((DpValue) CoroutineScopeEngine.currentValueOf(this, TouchTargets.minimumSize)).value;
        if (available < 0.0F) {
            available = 0.0F;
        }

        PlacedItem size = measurables.measureWith(constraints);
        // Only enlarge when attached and a positive minimum size is set
        boolean enlarge;
        // NaN fails every comparison, so it is tested first; a NaN or zero minimum leaves the
        // child's own size unchanged.
        if (super.attached && !Float.isNaN(available) && DpValue.compare(available, 0.0F) > 0) {
            enlarge = true;
        } else {
            enlarge = false;
        }

        int paddingEnd;
        if (!Float.isNaN(available)) {
            paddingEnd = measureScope.roundToPx(available);
        } else {
            paddingEnd = 0;
        }

        int width = size.width;
        if (enlarge) {
            width = Math.max(width, paddingEnd);
        }

        int height = size.height;
        if (enlarge) {
            height = Math.max(height, paddingEnd);
        }

        if (enlarge) {
            LinkedHashMap alignments = this.alignmentLines;
            if (alignments == null) {
                alignments = new LinkedHashMap(2);
                this.alignmentLines = alignments;
            }

            HorizontalLine horizontal = TouchTargets.horizontalLine;
            // Half the extra space, rounded: a 48 px minimum and a 30 px child width give
            // round(9.0) = 9. A child wider than the minimum gives a negative value, which is
            // stored as 0.
            int horizontalOffset = Math.round((paddingEnd - size.width) / 2.0F);
            alignments.put(horizontal, horizontalOffset < 0 ? 0 : horizontalOffset);
            VerticalLine vertical = TouchTargets.verticalLine;
            int verticalOffset = Math.round((paddingEnd - size.height) / 2.0F);
            alignments.put(vertical, verticalOffset >= 0 ? verticalOffset : 0);
        }

        // Once created, the map is kept, so a later measure that does not enlarge still reports
        // the last stored offsets.
        Map lines = this.alignmentLines;
        return measureScope.layout(width, height, lines == null ? EmptyMapValue.INSTANCE : lines, new PlacementLambda(width, height, size));
    }
}
