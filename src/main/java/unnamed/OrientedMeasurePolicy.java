/*
 * Measures a single child along one scroll axis, chosen by the vertical flag. The child may grow
 * unbounded on that axis, while this node clamps its own size to the incoming constraints. The
 * overflow becomes the scroll range, and the viewport and content lengths are stored in the shared
 * MeasureState. Semantics and intrinsics follow the same axis choice.
 */
package unnamed;

public final class OrientedMeasurePolicy extends BaseHandler implements MeasurePolicy, EventSource {
    public MeasureState measureState;
    public boolean vertical;

    @Override
    public final void applySemantics(EventData event) {
        SemanticsHelper.requireScope(event);
        // The same pair of actions, both holding this policy, is set under whichever key matches
        // the current orientation.
        final ListNode listNode = new ListNode(new OrientationAction(this, 0), new OrientationAction(this, 1));
        if (this.vertical) {
            final SemanticsPropertyKey verticalKey = SemanticsProperties.VERTICAL;
            final PropertyReference reference = SemanticsHelper.keys[13];
            event.set(verticalKey, listNode);
            return;
        }
        final SemanticsPropertyKey horizontalKey = SemanticsProperties.HORIZONTAL;
        final PropertyReference reference2 = SemanticsHelper.keys[12];
        event.set(horizontalKey, listNode);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        // When scrolling horizontally, the height is asked for at an unbounded width, because the
        // child may be wider than the viewport. When scrolling vertically, the given width passes
        // through.
        return measurable.maxIntrinsicHeight(!this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        Toggle.checkOrientation(constraints, this.vertical ? Orientation.Vertical : Orientation.Horizontal);
        // Along the scroll axis the child gets Integer.MAX_VALUE as its maximum, while the cross
        // axis keeps the incoming maximum. Both minimums are 0.
        int maxHeight = this.vertical ? Integer.MAX_VALUE : LongValue.maxHeight(constraints);
        Placeable placeable = measurable.measure(LongValue.createConstraints(constraints, 0, this.vertical ? LongValue.maxWidth(constraints) : Integer.MAX_VALUE, 0, maxHeight, 5));
        int width = placeable.width;
        int maxWidthLimit = LongValue.maxWidth(constraints);
        if (width > maxWidthLimit) {
            width = maxWidthLimit;
        }
        int height = placeable.height;
        int maxHeightLimit = LongValue.maxHeight(constraints);
        if (height > maxHeightLimit) {
            height = maxHeightLimit;
        }
        // Example: vertical scrolling with a 1500-tall child and a max height of 1000 gives height
        // 1000 and scrollRange 500. A child within the limit gives 0. Only the scroll axis's
        // overflow is kept.
        int scrollRange = placeable.height - height;
        int horizontalRange = placeable.width - width;
        if (!this.vertical) {
            scrollRange = horizontalRange;
        }
        MeasureState measureState = this.measureState;
        Scroller scroller = measureState.scroller;
        Scroller clampScroller = measureState.clampScroller;
        scroller.setOffset(scrollRange);
        Snapshot snapshot = KotlinUtils.currentThreadSnapshot();
        Callback readObserver;
        if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
        } else {
            readObserver = null;
        }
        // The clamp reads clampScroller, and this makes that read non-observable in the current
        // snapshot. The finally block restores the previous snapshot and its read observer even if
        // setOffset throws.
        Snapshot previous = KotlinUtils.makeCurrentNonObservable(snapshot);
        try {
            // Clamp the current offset into the new range without recording a read.
            if (clampScroller.getOffset() > scrollRange) {
                clampScroller.setOffset(scrollRange);
            }
        } finally {
            KotlinUtils.restoreNonObservable(snapshot, previous, readObserver);
        }
        MeasureState measureState2 = this.measureState;
        // startOffset gets the clamped viewport length and endOffset gets the child's full length
        // on the scroll axis.
        measureState2.startOffset.setOffset(this.vertical ? height : width);
        MeasureState measureState3 = this.measureState;
        measureState3.endOffset.setOffset(this.vertical ? placeable.height : placeable.width);
        ScrollPlacementAction placement = new ScrollPlacementAction(this, scrollRange, placeable, 1);
        return measureScope.layout(width, height, EmptyMap.INSTANCE, placement);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        // Min intrinsics follow the same rule: unbounded only when horizontal.
        return measurable.minIntrinsicHeight(!this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        // Width queries invert the height rule: the height passed on is unbounded only when
        // scrolling vertically.
        return measurable.maxIntrinsicWidth(this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        return measurable.minIntrinsicWidth(this.vertical ? Integer.MAX_VALUE : i);
    }
}
