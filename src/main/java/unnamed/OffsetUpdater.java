/*
 * Applies a progress-driven slide and shadow to a layout layer. The layer shifts by progress times
 * the scale in pixels, minus its own height. It gets elevation while progress is positive or
 * expanded is set, and it is clipped to the given shape.
 */
package unnamed;

public final class OffsetUpdater implements Callback {
    public final ErrorState valueHolder;
    public final boolean expanded;
    public final float scale;
    public final float maxOffset;
    public final Measurable bounds;

    public OffsetUpdater(ErrorState valueHolder, boolean expanded, float scale, float maxOffset, Measurable bounds) {
        this.valueHolder = valueHolder;
        this.expanded = expanded;
        this.scale = scale;
        this.maxOffset = maxOffset;
        this.bounds = bounds;
    }

    @Override
    public final Object invoke(Object target) {
        TextLayoutState layout = (TextLayoutState) target;
        ErrorState holder = this.valueHolder;
        boolean active = ((Number) holder.progress.getValue()).floatValue() > 0.0f || this.expanded;
        // The low 32 bits of the packed size hold the height
        float offset = ((Number) holder.progress.getValue()).floatValue() * layout.toPx(this.scale) - Float.intBitsToFloat((int) (layout.size & 0xFFFFFFFFL));
        layout.setTranslationY(offset);
        layout.setShadowElevation(active ? this.maxOffset * layout.density.getDensity() : 0.0f);
        layout.setShape(this.bounds);
        layout.setClip(true);
        return Unit.INSTANCE;
    }
}
