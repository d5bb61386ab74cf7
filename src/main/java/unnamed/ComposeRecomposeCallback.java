/*
 * Stores the arguments of one VideoSlider call so that invoke can repeat that call with the same
 * values, taking the i82 from its first argument.
 */
package unnamed;

public final class ComposeRecomposeCallback implements d72 {
    public final ActionOptions interactionSource;
    public final ValueProducer modifier;
    public final boolean enabled;
    public final ColorSpec colors;
    public final ShapeSpec shape;
    public final z85 typography;
    public final float progress;
    public final ph3 state;
    public final long durationMs;
    public final long animationSpec;
    public final int value;
    public final int value2;

    /**
     * Parameters follow VideoSlider's argument order rather than the field declaration order, so
     * keep the two in step when adding an argument.
     */
    public ComposeRecomposeCallback(boolean enabled, ValueProducer modifier, ph3 state, long durationMs, ShapeSpec shape, ColorSpec colors, z85 typography, long animationSpec, float progress, ActionOptions interactionSource, int value, int value2) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.state = state;
        this.durationMs = durationMs;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.animationSpec = animationSpec;
        this.progress = progress;
        this.interactionSource = interactionSource;
        this.value = value;
        this.value2 = value2;
    }

    /**
     * The Integer second argument is unboxed and discarded, so a second argument that is not an
     * Integer fails the cast.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The lowest bit of value is set before updateChangedFlags, which changes only the first
        // flags argument; value2 goes through as stored.
        VideoSliderKt.VideoSlider(this.enabled, this.modifier, this.state, this.durationMs, this.shape, this.colors, this.typography, this.animationSpec, this.progress, this.interactionSource, (i82) p1, FlagUtils.updateChangedFlags(this.value | 1), this.value2);
        return j66.a;
    }
}
