/*
 * Layout modifier that sizes and offsets its child to the selected tab in itemsState and animates
 * changes. On the first measure it only records the tab's width and left edge. Later measures
 * build spring animations from those records and launch a ScaleAnimationJob whenever the tab's
 * target differs from the animation's current value. The child is then measured at the animated
 * width and placed at the animated offset.
 */
package unnamed;

import java.util.List;

public final class OffsetAnimationNode extends BaseHandler implements LayoutNodeModifier {
    public MutableStateHolder itemsState;
    public int selectedIndex;
    public boolean reverseLayout;
    public AnimatedIconSpec scrollState;
    public AnimatedBoundsState startOffsetAnim;
    public AnimatedBoundsState endOffsetAnim;
    public DpValue startOffset;
    public DpValue endOffset;

    @Override
    public final MeasureResultValue measure(MeasureScopeImpl scope, MeasurableItem measurable, long constraints) {
        AnimationSpecValue spec = DefaultStyle.springSpec;
        boolean empty = ((List) this.itemsState.getValue()).isEmpty();
        EmptyNew emptyMap = EmptyNew.INSTANCE;
        // An empty item list lays out a zero-size node, so selectedIndex is read only when items
        // exist, and it must then be a valid index.
        if (empty) {
            return scope.layout(0, 0, emptyMap, new EmptyLayoutLambda(23));
        }

        boolean reverseLayout = this.reverseLayout;
        MutableStateHolder itemsState = this.itemsState;
        // Reverse layout uses the tab's contentWidth rather than its full width.
        float width = reverseLayout
                ? ((TabBounds) ((List) itemsState.getValue()).get(this.selectedIndex)).contentWidth
                : ((TabBounds) ((List) itemsState.getValue()).get(this.selectedIndex)).width;
        DpValue endOffset = this.endOffset;
        // endOffset is null only on the first measure. Storing the raw width there gives the later
        // animation its starting value without animating.
        if (endOffset != null) {
            AnimatedBoundsState endAnim = this.endOffsetAnim;
            if (endAnim == null) {
                endAnim = new AnimatedBoundsState(endOffset, spec, null, 12);
                this.endOffsetAnim = endAnim;
            }

            if (!DpValue.areEqual(width, ((DpValue) endAnim.valueState.getValue()).value)) {
                FloatUtils.launch(this.getCoroutineScope(), null, null, new ScaleAnimationJob(endAnim, width, this, null, 0), 3);
            }
        } else {
            this.endOffset = new DpValue(width);
        }

        float offset = ((TabBounds) ((List) this.itemsState.getValue()).get(this.selectedIndex)).left;
        DpValue startOffset = this.startOffset;
        if (startOffset != null) {
            AnimatedBoundsState startAnim = this.startOffsetAnim;
            if (startAnim == null) {
                startAnim = new AnimatedBoundsState(startOffset, spec, null, 12);
                this.startOffsetAnim = startAnim;
            }

            if (!DpValue.areEqual(offset, ((DpValue) startAnim.valueState.getValue()).value)) {
                FloatUtils.launch(this.getCoroutineScope(), null, null, new ScaleAnimationJob(startAnim, offset, this, null, 1), 3);
            }
        } else {
            this.startOffset = new DpValue(offset);
        }

        LayoutDir layoutDirection = scope.getLayoutDirection();
        AnimatedBoundsState startAnim = this.startOffsetAnim;
        if (layoutDirection == LayoutDir.Ltr) {
            if (startAnim != null) {
                offset = ((DpValue) startAnim.currentValue()).value;
            }
        } else {
            if (startAnim != null) {
                offset = ((DpValue) startAnim.currentValue()).value;
            }

            // Right-to-left negates the offset: an animated left edge of 25 hands -25 to
            // PlaceLambda.
            offset = -offset;
        }

        AnimatedBoundsState endAnim = this.endOffsetAnim;
        if (endAnim != null) {
            width = ((DpValue) endAnim.currentValue()).value;
        }

        // The rounded width is passed as both width bounds to LongValue.copy, so the child is
        // measured against that one width.
        PlacedSize placeable = measurable.measureWith(LongValue.copy(constraints, scope.roundToPx(width), scope.roundToPx(width), 0, 0, 12));
        return scope.layout(placeable.width, placeable.height, emptyMap, new PlaceLambda(placeable, scope, offset, 2));
    }
}
