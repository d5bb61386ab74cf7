/*
 * Composable lambda object whose behaviour depends on which constructor ran. Kind 0 draws a video
 * preview and kind 1 draws a plan benefit item. Both pass the captured title, modifier and flags
 * together with the composer given at invocation, and both return the unit value.
 */
package unnamed;

public final class DelegatingContent implements TwoArgFunction {
    public final int changed;
    public final int defaults;
    public final int kind;
    public final String title;
    public final UiModifier modifier;

    public DelegatingContent(String title, UiModifier modifier, int changed, int defaults) {
        this.kind = 0;
        this.title = title;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UnitValue unit = UnitValue.INSTANCE;
        UiComposer composer = (UiComposer) composerArg;
        ((Number) changedArg).intValue();
        // Kind 0 sets bit 0 of the saved changed flags before updating them. Kind 1 passes changed
        // as a plain argument and derives its flags from 1 alone.
        switch (this.kind) {
            case 0:
                int updateChangedFlags = FlagUtils.updateChangedFlags(this.changed | 1);
                MediaHelpers.ShowVideoPreview(this.title, this.modifier, composer, updateChangedFlags, this.defaults);
                return unit;
            default:
                int updateChangedFlags2 = FlagUtils.updateChangedFlags(1);
                MembershipPageKt.PlanBenefitItem(this.title, this.modifier, this.changed, composer, updateChangedFlags2, this.defaults);
                return unit;
        }
    }

    /**
     * The extra int parameter is never stored. It only separates this overload from the
     * four-argument one and so selects kind 1.
     */
    public DelegatingContent(String title, UiModifier modifier, int changed, int ignored, int defaults) {
        this.kind = 1;
        this.title = title;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
