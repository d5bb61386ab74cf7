/*
 * Captures every argument of one ProgressIndicators.GradientProgress call so it can be replayed
 * later with a new Composer. invoke copies the fields back into locals and makes the call in the
 * constructor's parameter order.
 */
package unnamed;

public final class ProgressContent implements Function2 {
    public final GradientBrush gradient;
    public final Modifier modifier;
    public final TenValues interactionSource;
    public final ActionOptions startColor;
    public final Alignment shape;
    public final ActionOptions endColor;
    public final ValueProducer onClick;
    public final Callback trackColor;
    public final float strokeWidth;
    public final boolean enabled;
    public final int tint;
    public final int flags;
    public final int extraFlags;

    /**
     * The last two ints are the change-flag words that are passed back on each replay. Every other
     * parameter is stored as given, under the field names shown.
     */
    public ProgressContent(float f, Callback function1, Modifier modifier, boolean z, ValueProducer valueProducer, TenValues tenValues, Alignment alignment, int i, ActionOptions actionOptions, ActionOptions actionOptions2, GradientBrush gradientBrush, int i2, int i3) {
        this.strokeWidth = f;
        this.trackColor = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.onClick = valueProducer;
        this.interactionSource = tenValues;
        this.shape = alignment;
        this.tint = i;
        this.startColor = actionOptions;
        this.endColor = actionOptions2;
        this.gradient = gradientBrush;
        this.flags = i2;
        this.extraFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        float f = this.strokeWidth;
        Callback function1 = this.trackColor;
        Modifier modifier = this.modifier;
        boolean z = this.enabled;
        ValueProducer function0 = this.onClick;
        TenValues mutableInteractionSource = this.interactionSource;
        Alignment shape = this.shape;
        int i = this.tint;
        ActionOptions function02 = this.startColor;
        ActionOptions function03 = this.endColor;
        GradientBrush progressGradient = this.gradient;
        // The first flag word has bit 0 set before updateChangedFlags, while the second goes
        // through unchanged. The second invoke argument is ignored.
        ProgressIndicators.GradientProgress(f, function1, modifier, z, function0, mutableInteractionSource, shape, i, function02, function03, progressGradient, composer, FlagUtils.updateChangedFlags(this.flags | 1), FlagUtils.updateChangedFlags(this.extraFlags));
        return Unit.INSTANCE;
    }
}
