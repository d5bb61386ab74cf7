/*
 * Composable content that shows or hides, with animated visibility keyed on enabled, an
 * EffectInnerContent built from color and wrapper. It enters with the transition made from
 * MotionTokens.DefaultEffects.
 */
package unnamed;

public final class EffectContent implements ComposeContentFunction {
    public final long color;
    public final boolean enabled;
    public final ErrorState wrapper;

    public EffectContent(boolean enabled, long color, ErrorState errorState) {
        this.enabled = enabled;
        this.color = color;
        this.wrapper = errorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope scope = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When composer.V returns false, no content is emitted and composer.Y runs instead.
        if (composer.V(intValue & 1, (intValue & 17) != 16)) {
            ChipOverlay.animatedVisibility(this.enabled, null, InteractionSourceFactory.enterTransition(MotionTokens.DefaultEffects, composer), null, ComposeMutation.composableLambda(-2064098104, new EffectInnerContent(this.color, this.wrapper), composer), composer, 24576, 10);
        } else {
            composer.Y();
        }
        return Unit.INSTANCE;
    }
}
