/*
 * Composable content lambda that draws one media control button whose size comes from the spacing
 * field. Kind 0 draws a primary button with the Stop content, and any other kind draws a secondary
 * button with the Play content. Both branches work out bits for the scope argument, then ask the
 * composer whether to emit. They emit the button with the enabled flag and shape, or call Y
 * instead.
 */
package unnamed;

public final class ComposableLambdaWrapper3 implements ComposeContentFunction {
    public final int kind;
    public final float spacing;
    public final boolean enabled;
    public final TenValues shape;

    public ComposableLambdaWrapper3(float f, boolean z, TenValues tenValues, int i) {
        this.kind = i;
        this.spacing = f;
        this.enabled = z;
        this.shape = tenValues;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ComposeNullMarker composeNullMarker = ComposerEmpties.EMPTY;
        Dimens dimens = Dimens.DEFAULT;
        boolean z = false;
        int i2 = 2;
        float f = this.spacing;
        switch (i) {
            case 0:
                PrimaryScope scope = (PrimaryScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                scope.getClass();
                // When bits 2 and 4 (mask 6) are both clear, they are filled in: bit 8 selects
                // whether composer.f or composer.h is consulted. A true answer ORs in 4 and a
                // false one ORs in 2, so an incoming 0 calls f and becomes 4 or 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.f(scope) : composer.h(scope)) ? 4 : i2;
                }
                // V's second argument is false only when the masked bits equal exactly 18 (bits 2
                // and 16 set, bit 1 clear); for example 18 gives false while 19 or 4 give true.
                if (composer.V(intValue & 1, (intValue & 19) != 18 ? true : z)) {
                    ControlButtons buttons = ControlButtons.INSTANCE;
                    Modifier modifier = SizeModifiers.sized(dimens, f);
                    // The object from Q is replaced by Stop and handed to n0 only when it equals
                    // the EMPTY marker; any other returned object is passed to the button as is.
                    Object remembered = composer.Q();
                    if (remembered == composeNullMarker) {
                        remembered = MediaControlComposables.Stop;
                        composer.n0(remembered);
                    }
                    // The flag argument keeps bits 2, 4 and 8 (mask 0xe) of the computed value and
                    // ORs in a fixed constant.
                    buttons.primary(scope, modifier, this.enabled, this.shape, null, (ComposeContentFunction) remembered, 0.0f, 0.0f, composer, 0x6db6008 | intValue & 0xe, 0);
                } else {
                    composer.Y();
                }
                return unit;
            default:
                SecondaryScope scope2 = (SecondaryScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                scope2.getClass();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((intValue2 & 8) == 0 ? composer2.f(scope2) : composer2.h(scope2)) ? 4 : i2;
                }
                if (composer2.V(intValue2 & 1, (intValue2 & 19) != 18 ? true : z)) {
                    ControlButtons buttons2 = ControlButtons.INSTANCE;
                    Modifier modifier2 = SizeModifiers.sized(dimens, f);
                    // Same steps as the primary branch, except that Play is stored when the marker
                    // is returned and the secondary button is drawn.
                    Object remembered2 = composer2.Q();
                    if (remembered2 == composeNullMarker) {
                        remembered2 = MediaControlComposables.Play;
                        composer2.n0(remembered2);
                    }
                    buttons2.secondary(scope2, modifier2, this.enabled, this.shape, null, (ComposeContentFunction) remembered2, 0.0f, 0.0f, composer2, 0x6db6008 | intValue2 & 0xe, 0);
                } else {
                    composer2.Y();
                }
                return unit;
        }
    }
}
