/*
 * Captures the arguments of a switch row and replays them: each invoke draws
 * SwitchComponents.SwitchRow with the stored values on the given composer and returns Unit.
 */
package unnamed;

public final class WatermarkContentLambda implements Function2 {
    public final boolean visible;
    public final ValueProducer onValueChange;
    public final Modifier modifier;
    public final boolean selected;
    public final long borderColor;
    public final long textColor;
    public final Shape shape;
    public final int flags;

    public WatermarkContentLambda(boolean visible, ValueProducer onValueChange, Modifier modifier, boolean selected, long borderColor, long textColor, Shape shape, int flags) {
        this.visible = visible;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.selected = selected;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.shape = shape;
        this.flags = flags;
    }

    /**
     * The second argument must be a non-null Integer, since the cast and getClass call throw
     * before anything is drawn; bit 0 is then set on the stored flags, the bit the composables
     * here hand to shouldExecute first.
     */
    @Override
    public final Object invoke(Object composer, Object value) {
        ((Integer) value).getClass();
        int changed = Reader.updateChangedFlags(this.flags | 1);
        SwitchComponents.SwitchRow(this.visible, this.onValueChange, this.modifier, this.selected, this.borderColor, this.textColor, this.shape, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
