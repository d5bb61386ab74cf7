/*
 * Holds lookahead layout state for one LayoutNode: the measure result, a packed position and a
 * copy of the alignment lines. Density, font scale, layout direction and parent data are read from
 * the node, and parent and wrapped coordinators are found through the node tree. Setting a new
 * position notifies the node's lookahead layout delegate and marks the node dirty. Setting a
 * measure result records the packed size and refreshes the alignment-line copy when the lines
 * change. placeAt sets the position first and then places children through the current measure
 * result.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LayoutCoordinator extends NodeCoordinator implements Measurable {
    public final LayoutNode layoutNode;
    public final LookaheadDelegate lookaheadDelegate;
    /**
     * Last alignment lines copied from a measure result; created lazily on the first refresh and
     * null until then.
     */
    public LinkedHashMap alignmentLinesMap;
    public MeasureResult measureResult;
    public final HitTestResult hitTestContainer;
    /**
     * Packed position value, compared and summed only through IntPair2.
     */
    public long position = 0;

    public LayoutCoordinator(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
        this.lookaheadDelegate = new LookaheadDelegate(this);
        // Reading the shared instance initialises its holder before the container is built.
        HitTestResult emptyResult = HitTestResults.EMPTY;
        this.hitTestContainer = new HitTestResult();
    }

    @Override
    public final CoordinateSpace getLookaheadDelegate() {
        return this.lookaheadDelegate;
    }

    @Override
    public final boolean isLookaheadMeasured() {
        // True once any non-null measure result has been set.
        return this.measureResult != null;
    }

    @Override
    public final LayoutDirectionHolder getLayoutDirectionHolder() {
        return this.layoutNode.layoutDirectionHolder;
    }

    @Override
    public final MeasureResult getMeasureResult() {
        MeasureResult measureResult = this.measureResult;
        if (measureResult != null) {
            return measureResult;
        }
        // setPosition and placeChildren both read the result, so placing or positioning before
        // measuring fails here.
        throw MessageBuilder.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.");
    }

    @Override
    public final NodeCoordinator getWrappedCoordinator() {
        LayoutNode wrapped = this.layoutNode.wrapped;
        if (wrapped != null) {
            return wrapped.getLayoutCoordinator();
        }
        return null;
    }

    @Override
    public final long getPositionValue() {
        return this.position;
    }

    @Override
    public final void placeSelf() {
        placeAt(this.position, 0.0f, null);
    }

    public void placeChildren() {
        getMeasureResult().placeChildren();
    }

    public final void setPosition(long newPosition) {
        // The notify-and-dirty step runs only when the value actually changes; the lookahead step
        // below runs on every call unless lookingAhead is set.
        if (!IntPair2.equal(this.position, newPosition)) {
            this.position = newPosition;
            LayoutNode layoutNode = this.layoutNode;
            LookaheadLayoutDelegate lookaheadLayoutDelegate = layoutNode.layoutDirectionHolder.layoutDelegate.lookaheadLayoutDelegate;
            if (lookaheadLayoutDelegate != null) {
                lookaheadLayoutDelegate.onPositionChanged();
            }
            NodeCoordinator.markDirty(layoutNode);
        }
        if (this.lookingAhead) {
            return;
        }
        applyLookahead(getMeasureResult());
    }

    /**
     * Sums positions from this coordinator up the wrapped chain and stops at ancestor, so
     * ancestor's own position is excluded; skipped coordinators are left out only when
     * excludeSkipped is true. The ancestor must lie on that chain, because reaching a node with no
     * wrapped node makes getClass throw a NullPointerException.
     */
    public final long positionInAncestor(LayoutCoordinator ancestor, boolean excludeSkipped) {
        long offset = 0;
        LayoutCoordinator current = this;
        while (!current.equals(ancestor)) {
            if (!current.isSkipped || !excludeSkipped) {
                offset = IntPair2.add(offset, current.position);
            }
            LayoutNode wrapped = current.layoutNode.wrapped;
            wrapped.getClass();
            current = wrapped.getLayoutCoordinator();
            current.getClass();
        }
        return offset;
    }

    public final void setMeasureResult(MeasureResult measureResult) {
        if (measureResult != null) {
            int height = measureResult.getHeight();
            // Width goes in the low 32 bits and height in the high 32; e.g. width 100 and height
            // 50 give (50 << 32) | 100. A null result gives size 0.
            setMeasuredSize((measureResult.getWidth() & 4294967295L) | ((long) height << 32));
        } else {
            setMeasuredSize(0L);
        }
        if (MediaHelpers.objectsEqual(this.measureResult, measureResult) ^ true) {
            if (measureResult != null) {
                Map map = this.alignmentLinesMap;
                // Skipped when the copy and the new lines are both empty, or when they are equal;
                // otherwise the lookahead delegate's alignment lines are invalidated (that
                // delegate must be non-null) and the copy is replaced.
                if ((((map == null || map.isEmpty()) && measureResult.getAlignmentLines().isEmpty()) ^ true) && !MediaHelpers.objectsEqual(measureResult.getAlignmentLines(), this.alignmentLinesMap)) {
                    LayoutNode layoutNode = this.layoutNode;
                    LookaheadLayoutDelegate lookaheadLayoutDelegate = layoutNode.layoutDirectionHolder.layoutDelegate.lookaheadLayoutDelegate;
                    lookaheadLayoutDelegate.getClass();
                    lookaheadLayoutDelegate.alignmentLines.invalidate();
                    LinkedHashMap linkedHashMap = this.alignmentLinesMap;
                    if (linkedHashMap == null) {
                        linkedHashMap = new LinkedHashMap();
                        this.alignmentLinesMap = linkedHashMap;
                    }
                    linkedHashMap.clear();
                    linkedHashMap.putAll(measureResult.getAlignmentLines());
                }
            }
        }
        // Stored last so the comparisons above still see the previous result.
        this.measureResult = measureResult;
    }

    @Override
    public final float getDensity() {
        return this.layoutNode.getDensity();
    }

    @Override
    public final boolean isAttached() {
        return true;
    }

    @Override
    public final float getFontScale() {
        return this.layoutNode.getFontScale();
    }

    @Override
    public final void placeAt(long newPosition, float zIndex, Callback callback) {
        setPosition(newPosition);
        // Children are placed only while isPlaced is false.
        if (this.isPlaced) {
            return;
        }
        placeChildren();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutNode.layoutDirectionHolder.layoutDirection;
    }

    @Override
    public final Object getParentData() {
        return this.layoutNode.getParentData();
    }

    @Override
    public final NodeCoordinator getParentCoordinator() {
        LayoutNode parent = this.layoutNode.parent;
        if (parent != null) {
            return parent.getLayoutCoordinator();
        }
        return null;
    }
}
