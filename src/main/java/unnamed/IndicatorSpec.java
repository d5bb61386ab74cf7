/*
 * Holds a brush, a shape, a border width and a brush provider. The two-argument constructor uses a
 * zero border width and a provider built from SemanticsMerger.DEFAULT.
 */
package unnamed;

public final class IndicatorSpec {
    public final Brush2 brush;
    public final Shape shape;
    public final MutableFloatState borderWidth$delegate;
    public final BrushProvider brushProvider;

    public IndicatorSpec(Brush2 brush, Shape shape) {
        this(brush, shape, 0.0f, new BrushProvider(SemanticsMerger.DEFAULT));
    }

    public IndicatorSpec(Brush2 brush, Shape shape, float borderWidth, BrushProvider brushProvider) {
        this.brush = brush;
        this.shape = shape;
        // The border width is wrapped in a MutableFloatState instead of being stored as a plain
        // float.
        this.borderWidth$delegate = new MutableFloatState(borderWidth);
        this.brushProvider = brushProvider;
    }
}
