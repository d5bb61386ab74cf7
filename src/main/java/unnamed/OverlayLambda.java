/*
 * Composable content with two variants that share one object field. Variant 0 shows a
 * DomesticMembershipCard for an ErrorState aligned inside its box scope; variant 1 hands TenValues
 * to TitleContent.draw. The isPro flag reaches both.
 */
package unnamed;

public final class OverlayLambda
implements ComposeContentFunction {
    public final int variant;
    /**
     * Holds an ErrorState for variant 0 and TenValues for variant 1; each constructor sets the
     * matching variant, and invoke casts according to variant.
     */
    public final Object $plan;
    public final boolean $isPro;

    public OverlayLambda(ErrorState errorState, boolean bl) {
        this.variant = 0;
        this.$plan = errorState;
        this.$isPro = bl;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        Object plan = this.$plan;
        switch (variant) {
            case 0: {
                LinearAnimator1 scope = (LinearAnimator1) object;
                UiComposer composer = (UiComposer) object2;
                int changed = ((Number) object3).intValue();
                // Only variant 0 works out the scope's change bits and runs a skip check; variant
                // 1 passes its flags on directly.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldCompose(changed & 1, (changed & 0x13) != 18)) {
                    DomesticMembershipCard card = DomesticMembershipCard.INSTANCE;
                    LayoutModifier modifier = scope.align(Dimens.INSTANCE, Alignments.boxAlignment);
                    card.Card((ErrorState) plan, this.$isPro, modifier, 0L, 0L, 0.0f, composer, 1572864);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                FloatConsumer scope = (FloatConsumer) object;
                UiComposer composer = (UiComposer) object2;
                int changed = ((Number) object3).intValue();
                TitleContent titleContent = TitleContent.INSTANCE;
                TenValues values = (TenValues) plan;
                // Keeps the caller's bits under mask 0xE and adds 0x6000000; for example, changed
                // 0x7 becomes 0x6000006.
                titleContent.draw(scope, null, this.$isPro, values, null, null, 0.0f, 0.0f, composer, changed & 0xE | 0x6000000, 242);
                return unit;
            }
        }
    }

    public OverlayLambda(boolean bl, TenValues values) {
        this.variant = 1;
        this.$isPro = bl;
        this.$plan = values;
    }
}
