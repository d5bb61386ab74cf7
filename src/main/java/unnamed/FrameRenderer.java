package unnamed;

/**
 * Composable content lambda that draws the default indicator using the captured alignment, values
 * and highlight flag, then returns Unit.
 */
public final class FrameRenderer implements ComposeContentFunction {
    public final Alignment alignment;
    public final TenValues values;
    public final boolean highlighted;

    public FrameRenderer(Alignment alignment, TenValues values, boolean highlighted) {
        this.alignment = alignment;
        this.values = values;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();

        int a = 196608;
        
        IndicatorDefaults.INSTANCE.indicator(alignment, null, values, highlighted, 0L, composer, a, 18);
        return Unit.INSTANCE;
    }
}
