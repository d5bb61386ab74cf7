/*
 * Measures, draws and hit-tests a UiNode through its children. Measuring resets each child's
 * usage, hands the children to the node's wrapper, then places them. Intrinsic sizes come from the
 * scope of the node's intrinsics host, applied to an outer wrapper. Alignment lines come from the
 * lookahead delegate when one exists, otherwise from the node's layout pass. Drawing walks the
 * children forward in z-order and hit testing walks them backward.
 */
package unnamed;

public final class InnerNodeWrapper extends NodeWrapper {
    public static final GraphicsPaint OUTLINE_PAINT;
    public LayoutDelegate delegate;
    public final Measurer measurer;

    static {
        // One stroke paint with width 1, shared by every instance, for the bounds outline drawn in
        // drawContent.
        GraphicsPaint createPaint = PlayerUtils.createPaint();
        createPaint.setColor(Colors.boundsColor);
        createPaint.setStrokeWidth(1.0f);
        createPaint.setStyle(1);
        OUTLINE_PAINT = createPaint;
    }

    public InnerNodeWrapper(UiNode layoutNode) {
        super(layoutNode);
        Measurer measurer = new Measurer();
        measurer.zIndex = 0;
        this.measurer = measurer;
        this.measurer.wrapper = this;
        // A delegate is created up front only when the node has a lookahead root; otherwise it
        // stays null until ensureDelegate runs.
        this.delegate = layoutNode.lookaheadRoot != null ? new LayoutDelegate(this) : null;
    }

    @Override // unnamed.NodeWrapper
    public final void ensureDelegate() {
        if (this.delegate == null) {
            this.delegate = new LayoutDelegate(this);
        }
    }

    @Override // unnamed.NodeWrapper
    public final MeasureDelegate getMeasurePolicy() {
        // Returns null while no delegate has been created.
        return this.delegate;
    }

    @Override // unnamed.NodeWrapper
    public final BaseHandler getMeasureHandler() {
        return this.measurer;
    }

    @Override // unnamed.NodeWrapper
    public final MeasureScopeResult measure(long j) {
        measureAt(j);
        UiNode layoutNode = this.node;
        ValueRange children = layoutNode.children();
        Object[] objArr = children.items;
        int i = children.size;
        // Every child is reset to NotUsed before the node's wrapper measures, so marks from an
        // earlier pass do not carry over.
        for (int i2 = 0; i2 < i; i2++) {
            ((UiNode) objArr[i2]).layoutState.layoutPass.usage = MeasureState.NotUsed;
        }
        // The node's wrapper measures with this wrapper as scope, the node's measure depth and the
        // packed constraints j. Its result becomes this wrapper's size, and the children are
        // placed right after.
        setMeasuredSize(layoutNode.wrapper.measure(this, layoutNode.measureDepth(), j));
        placeChildrenNow();
        return this;
    }

    @Override // unnamed.NodeWrapper
    public final int minIntrinsicWidth(int i) {
        AnimationHost current = this.node.intrinsics();
        Scope scope = current.scope();
        UiNode node = (UiNode) current.node;
        // All four intrinsic queries take this path: the intrinsics host supplies a scope and a
        // node, and the query runs against that node's outer wrapper, not this one.
        return scope.minWidth((NodeWrapper) node.nodeChain.outerWrapper, node.measureDepth(), i);
    }

    @Override // unnamed.NodeWrapper
    public final int minIntrinsicHeight(int i) {
        AnimationHost current = this.node.intrinsics();
        Scope scope = current.scope();
        UiNode node = (UiNode) current.node;
        return scope.minHeight((NodeWrapper) node.nodeChain.outerWrapper, node.measureDepth(), i);
    }

    @Override // unnamed.NodeWrapper
    public final int maxIntrinsicWidth(int i) {
        AnimationHost current = this.node.intrinsics();
        Scope scope = current.scope();
        UiNode node = (UiNode) current.node;
        return scope.maxWidth((NodeWrapper) node.nodeChain.outerWrapper, node.measureDepth(), i);
    }

    @Override // unnamed.NodeWrapper
    public final int maxIntrinsicHeight(int i) {
        AnimationHost current = this.node.intrinsics();
        Scope scope = current.scope();
        UiNode node = (UiNode) current.node;
        return scope.maxHeight((NodeWrapper) node.nodeChain.outerWrapper, node.measureDepth(), i);
    }

    @Override // unnamed.NodeWrapper
    public final int queryAlignmentLine(BaseHolder alignmentLine) {
        LayoutDelegate layoutDelegate = this.delegate;
        // With a delegate present the query is forwarded and the layout pass below is left
        // untouched.
        if (layoutDelegate != null) {
            return layoutDelegate.queryAlignmentLine(alignmentLine);
        }
        LayoutPass layoutPass = this.node.layoutState.layoutPass;
        NodeInfo info = layoutPass.info;
        // Outside lookahead, a query made during Measuring marks the info dirty, and when
        // info.mode is set it also flags the pass as aligned and dirty. At any other stage it only
        // marks nextDirty.
        if (!layoutPass.isLookahead) {
            if (layoutPass.state.measuring == LayoutStage.Measuring) {
                info.dirty = true;
                if (info.mode) {
                    layoutPass.markAligned = true;
                    layoutPass.markDirty = true;
                }
            } else {
                info.nextDirty = true;
            }
        }
        // inProgress is forced true around measure() and then set back to its old value, so a
        // nested query leaves the record as it found it.
        MeasureRecord record = layoutPass.getRecord();
        boolean z = record.inProgress;
        record.inProgress = true;
        layoutPass.measure();
        record.inProgress = z;
        Integer integer = (Integer) info.lines.get(alignmentLine);
        if (integer != null) {
            return integer;
        }
        // Integer.MIN_VALUE signals that info.lines has no entry for the line.
        return Integer.MIN_VALUE;
    }

    @Override // unnamed.NodeWrapper
    public final void onLayoutChanged(long position, float f, Callback callback) {
        drawOutline(position, f, callback);
        // When isSelected is set, only the outline step runs and the layout pass is not told of
        // the placement.
        if (this.isSelected) {
            return;
        }
        this.node.layoutState.layoutPass.onPlaced();
    }

    @Override // unnamed.NodeWrapper
    public final void drawContent(DrawCanvas canvas, DrawLayer layer) {
        UiNode layoutNode = this.node;
        LayoutHost layoutHost = ViewHosts.of(layoutNode);
        ValueRange children = layoutNode.zOrderedChildren();
        Object[] objArr = children.items;
        int i = children.size;
        for (int i2 = 0; i2 < i; i2++) {
            UiNode layoutNode2 = (UiNode) objArr[i2];
            if (layoutNode2.isPlaced()) {
                layoutNode2.draw(canvas, layer);
            }
        }
        if (((HostView) layoutHost).getShowLayoutBounds()) {
            // size packs width in the high 32 bits and height in the low 32. For 100 by 50 the
            // line runs from (0.5, 0.5) to (99.5, 49.5), half a pixel inside the bounds.
            long j = this.size;
            canvas.drawLine(0.5f, 0.5f, ((int) (j >> 32)) - 0.5f, ((int) (j & 4294967295L)) - 0.5f, OUTLINE_PAINT);
        }
    }

    @Override // unnamed.NodeWrapper
    public final void hitTestChain(HitTester hitTester, long position, HitResult hitResult, int hitType, boolean z) {
        UiNode layoutNode = this.node;
        boolean isInside = hitTester.isInside(layoutNode);
        boolean z2 = false;
        boolean z3 = z;
        if (isInside) {
            // There are three outcomes. A point inside the bounds is a direct hit. For hit type 1,
            // a point outside at a finite edge distance is a near hit, and children are tested
            // with the flag cleared. Anything else is no hit, and the children are skipped.
            if (isPointerInside(position)) {
                z2 = true;
                z3 = z;
            } else if (hitType != 1 || (Float.floatToRawIntBits(distanceToEdge(position, measuredWidth())) & Integer.MAX_VALUE) >= 2139095040) {
                // Only a finite distance to the edge counts as a near hit.
                z2 = false;
                z3 = z;
            } else {
                z3 = false;
                z2 = true;
            }
        }
        if (z2) {
            // hitResult.size is saved here and set back to this value once the children are done.
            int i = hitResult.size;
            ValueRange children = layoutNode.zOrderedChildren();
            Object[] objArr = children.items;
            // Children are tested from last to first in z-order, so the topmost child is tried
            // first.
            for (int i2 = children.size - 1; i2 >= 0; i2--) {
                UiNode layoutNode2 = (UiNode) objArr[i2];
                if (layoutNode2.isPlaced()) {
                    hitTester.hitTestChild(layoutNode2, position, hitResult, hitType, z3);
                    long result = hitResult.getResult();
                    // Stop at the first child that took a direct hit.
                    if (HitDistance.distance(result) < 0.0f && HitDistance.isInLayer(result) && !HitDistance.isExpanded(result) && !hitTester.isHitSame(hitResult, layoutNode2)) {
                        break;
                    }
                }
            }
            hitResult.size = i;
        }
    }
}
