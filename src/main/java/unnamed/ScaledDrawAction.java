/*
 * Draws one of two touch visuals at a stored position and size when invoked with a Composer. Mode
 * 0 draws TapHighlight, and any other mode draws TouchHandGuide.
 */
package unnamed;

public final class ScaledDrawAction implements Function2 {
    public final int mode;
    public final float startX;
    public final float startY;
    public final float endSize;
    public final Modifier modifier;
    public final int flags;

    /**
     * Argument order is x, y, size, modifier, flags, then mode. Note that mode is the last
     * argument but the first field assigned.
     */
    public ScaledDrawAction(float f, float f2, float f3, Modifier modifier, int i, int i2) {
        this.mode = i2;
        this.startX = f;
        this.startY = f2;
        this.endSize = f3;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored flags get their lowest bit set before updateChangedFlags, and the
                // result is passed on with the same position, size and modifier.
                int changedFlags = FlagUtils.updateChangedFlags(flags | 1);
                ShowTouchesAnimationKt.TapHighlight(startX, startY, endSize, modifier, composer, changedFlags);
                return unit;
            default:
                // The second argument is unboxed but its value is unused; only the Composer and
                // the stored flags reach the draw call.
                Composer animatePx = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = FlagUtils.updateChangedFlags(flags | 1);
                ShowTouchesAnimationKt.TouchHandGuide(startX, startY, endSize, modifier, animatePx, changedFlags2);
                return unit;
        }
    }
}
