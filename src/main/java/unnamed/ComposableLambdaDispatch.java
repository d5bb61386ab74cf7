/*
 * Packs the arguments of one of three composable bodies into a single Function2: a purchase card,
 * a list row and a styled row. Each constructor fixes lambdaId (0, 1 or 2) and fills the same
 * untyped slots. invoke reads lambdaId and casts the slots back to the types that constructor
 * took. The composer and the changed flags arrive as invoke's two arguments.
 */
package unnamed;

/**
 * Composable lambda that renders one of several layouts, selected by {@link #lambdaId}.
 */
public final class ComposableLambdaDispatch implements Function2 {
    /**
     * 0 is the purchase card, 1 the list row and 2 the styled row; any value other than 0 or 1
     * reaches the default branch of invoke.
     */
    public final int lambdaId;
    /**
     * The four Object slots hold different types per lambdaId: for 0 a MembershipState,
     * BillingManager and two NoArgCallbacks; for 1 the leading text, an Integer count, the
     * headline and a UiModifier; for 2 a RowState, RowStyle, a second Callback and a UiModifier.
     */
    public final Object primary;
    public final boolean enabled;
    public final boolean selected;
    public final Object secondary;
    public final Callback callback;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * The changed argument is not stored; the default branch of invoke computes its own flags
     * instead.
     */
    public ComposableLambdaDispatch(RowState primary, RowStyle secondary, boolean enabled, boolean selected,
            Callback callback, Callback tertiary, UiModifier quaternary, int changed) {
        lambdaId = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
        this.selected = selected;
        this.callback = callback;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int lambdaId = this.lambdaId;
        boolean enabled = this.enabled;
        Unit unit = Unit.INSTANCE;
        Object quaternary = this.quaternary;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (lambdaId) {
            case 0:
                {
                    MembershipState state = (MembershipState) primary;
                    BillingManager billingManager = (BillingManager) secondary;
                    NoArgCallback firstAction = (NoArgCallback) tertiary;
                    NoArgCallback secondAction = (NoArgCallback) quaternary;
                    Composer $composer = (Composer) composer;
                    int $changed = (Integer) changed;
                    // Passes shouldRender the low bit of changed and whether the two low bits
                    // differ from 2; for changed = 2 that is 0 and false. When it declines, the
                    // group is skipped.
                    if ($composer.shouldRender($changed & 1, ($changed & 3) != 2)) {
                        // The card receives enabled || selected as one flag, so either being true
                        // is enough.
                        MembershipPageKt.PurchaseCard(state, enabled || this.selected, billingManager, callback,
                                firstAction, secondAction, $composer, 0);
                    } else {
                        $composer.skipGroup();
                    }
                    return unit;
                }
            case 1:
                {
                    String leadingText = (String) primary;
                    Number count = (Integer) secondary;
                    String headline = (String) tertiary;
                    UiModifier modifier = (UiModifier) quaternary;
                    Composer $composer = (Composer) composer;
                    int $changed = (Integer) changed;
                    if ($composer.shouldRender(1 & $changed, ($changed & 3) != 2)) {
                        // The row fills the full width and is at least 56 tall.
                        UiModifier rowModifier = SizeModifiers.heightAtLeast(
                                SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0F), 56.0F, 0.0F, 2);
                        ComposableBlock trailing = null;
                        ComposableBlock leading;
                        // Both branches open and close a group, with keys one apart, so a null
                        // leading text still produces a group but leaves leading null.
                        if (leadingText == null) {
                            $composer.startGroup(-84239398);
                            $composer.endGroup(false);
                            leading = null;
                        } else {
                            $composer.startGroup(-84239397);
                            leading = ComposableBlocks.remember(-1297859853, new TextBlockLambda(leadingText, 10),
                                    $composer);
                            $composer.endGroup(false);
                        }
                        // The count follows the same pattern: null leaves trailing null, otherwise
                        // its int value is rendered through NumberBlockLambda.
                        if (count == null) {
                            $composer.startGroup(-83994715);
                            $composer.endGroup(false);
                        } else {
                            $composer.startGroup(-83994714);
                            int countValue = count.intValue();
                            trailing = ComposableBlocks.remember(117871095, new NumberBlockLambda(countValue, 4),
                                    $composer);
                            $composer.endGroup(false);
                        }
                        // The headline block gets enabled, and the action block gets the modifier,
                        // headline, callback and selected; leading and trailing may each be null.
                        ListRows.row(ComposableBlocks.remember(-1307761091, new HeadlineLambda(2, headline, enabled),
                                $composer), rowModifier, leading, trailing,
                                ComposableBlocks.remember(697559192,
                                        new ActionLambda(3, modifier, headline, callback, this.selected), $composer),
                                null, $composer, 196662, 452);
                    } else {
                        $composer.skipGroup();
                    }
                    return unit;
                }
            default:
                {
                    RowState rowState = (RowState) primary;
                    RowStyle rowStyle = (RowStyle) secondary;
                    Callback secondCallback = (Callback) tertiary;
                    UiModifier modifier = (UiModifier) quaternary;
                    Composer $composer = (Composer) composer;
                    // This branch does not consult the composer's changed argument and always
                    // renders, passing the flags from updateChangedFlags(1).
                    int flags = FlagUtils.updateChangedFlags(1);
                    StyledRows.render(rowState, rowStyle, this.enabled, this.selected, callback, secondCallback,
                            modifier, $composer, flags);
                    return unit;
                }
        }
    }

    public ComposableLambdaDispatch(MembershipState primary, boolean enabled, boolean selected,
            BillingManager secondary, Callback callback, NoArgCallback tertiary, NoArgCallback quaternary) {
        lambdaId = 0;
        this.primary = primary;
        this.enabled = enabled;
        this.selected = selected;
        this.secondary = secondary;
        this.callback = callback;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    public ComposableLambdaDispatch(String primary, Integer secondary, String tertiary, boolean enabled,
            UiModifier quaternary, boolean selected, Callback callback) {
        lambdaId = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.enabled = enabled;
        this.quaternary = quaternary;
        this.selected = selected;
        this.callback = callback;
    }
}
