/*
 * Holds two composables. GlowBox passes a GlowStyle to a HIGHLIGHT chip row whose content gets a
 * pointer-input callback built from the style. ShadowCard sizes its modifier with CORNER_RADIUS
 * and draws through a hook that uses the current local color.
 */
package unnamed;

public abstract class GlowEffects {
    /**
     * About 20.71. ShadowCard passes it as the first size argument, with 25 as the second.
     */
    public static final float CORNER_RADIUS = 50.0f / 2.4142137f;

    public static final void GlowBox(GlowStyle glowStyle, Modifier modifier, long j, Composer composer, int i) {
        long j2 = j;
        composer.f0(1776202187);
        int i2 = i | (composer.f(glowStyle) ? 4 : 2) | (composer.f(modifier) ? 32 : 16) | 128;
        if (composer.V(i2 & 1, (i2 & 147) != 146)) {
            composer.a0();
            // j is kept when bit 1 of i is set and composer.C() is true; otherwise j is replaced
            // by a fixed packed value, and the restart lambda carries whichever value results.
            if ((i & 1) != 0 && !composer.C()) {
                composer.Y();
            } else {
                j2 = 9205357640488583168L;
            }
            composer.r();
            boolean z = true;
            int i3 = i2 & 14;
            // The SelectionHandler is rebuilt only when the glowStyle bits equal 4 or when nothing
            // is cached yet.
            if (i3 != 4) {
                z = false;
            }
            Object Q = composer.Q();
            Object obj = ComposerEmpties.EMPTY;
            if (z || Q == obj) {
                Q = new SelectionHandler(3, glowStyle);
                composer.n0(Q);
            }
            RecordingUtils.ConfigChipRow(glowStyle, ConfigKind.HIGHLIGHT, RecordingUtils.rememberCallbackHolder(-1653527038, new ComposeLambdaHolder(j2, PointerUtils.pointerInput(modifier, false, (Callback) Q), 0), composer), composer, i3 | 432);
        } else {
            composer.Y();
        }
        SessionHandle u = composer.u();
        if (u != null) {
            u.sink = new LambdaAdapter(glowStyle, modifier, j2, i, 0);
        }
    }

    public static final void ShadowCard(Modifier modifier, Composer composer, int i, int i2) {
        composer.f0(694251107);
        int i3 = i2 & 1;
        int i4;
        // Bit 1 of i2 means no modifier was supplied, in which case Dimens.DEFAULT is used.
        if (i3 != 0) {
            i4 = i | 6;
        } else {
            i4 = (composer.f(modifier) ? 4 : 2) | i;
        }
        if (composer.V(i4 & 1, (i4 & 3) != 2)) {
            if (i3 != 0) {
                modifier = Dimens.DEFAULT;
            }
            Modifier sizeModifier = SizeModifiers.sizeModifier(modifier, CORNER_RADIUS, 25.0f);
            // The color is read from ColorLocals.LOCAL_COLOR during composition and captured by
            // DrawGlowCallback.
            long j = ((ColorValue) composer.j(ColorLocals.LOCAL_COLOR)).packedValue;
            CommonUtils.recordCompositionKeys(composer, MediaHelpers.withDrawHook(sizeModifier, new DrawGlowCallback(j, 0)));
        } else {
            composer.Y();
        }
        SessionHandle u = composer.u();
        if (u != null) {
            u.sink = new ShadowCardRoute(modifier, i, i2);
        }
    }
}
