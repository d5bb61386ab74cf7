/*
 * Layout node that fixes a child's width to the child's own minimum or maximum intrinsic width,
 * chosen by intrinsicSize, and leaves height free; the intrinsic width queries answer with the
 * same choice.
 */
package unnamed;

public final class IntrinsicSizeNode extends IntrinsicNodeBase {
    public IntrinsicMode intrinsicSize;
    public boolean enabled;

    public IntrinsicSizeNode(int i) {
        super(i);
    }

    @Override
    public final long measureConstraints(MeasurableItem measurable, long constraints) {
        // Measures the child at the incoming maximum height. A child reporting 120 yields
        // create(120, 120, 0, Integer.MAX_VALUE), and a negative report is clamped to 0.
        int w;
        if (this.intrinsicSize == IntrinsicMode.Min) {
            w = measurable.minWidth(ConstraintsUtil.maxHeight(constraints));
        } else {
            w = measurable.maxWidth(ConstraintsUtil.maxHeight(constraints));
        }
        if (w < 0) {
            w = 0;
        }
        if (w < 0) {
            ArgChecks.fail("width must be >= 0");
        }
        return ConstraintsFactory.create(w, w, 0, Integer.MAX_VALUE);
    }

    @Override
    public final boolean enforceIncoming() {
        return this.enabled;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope receiver, MeasurableItem measurable, int height) {
        if (this.intrinsicSize == IntrinsicMode.Min) {
            return measurable.minWidth(height);
        }
        return measurable.maxWidth(height);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope receiver, MeasurableItem measurable, int height) {
        if (this.intrinsicSize == IntrinsicMode.Min) {
            return measurable.minWidth(height);
        }
        return measurable.maxWidth(height);
    }
}
