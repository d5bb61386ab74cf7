/*
 * Packages the arguments of one of two composable calls so they can be run later as a two-argument
 * function. Each constructor fixes kind and stores its values in the shared fields, with first and
 * second typed as Object. invoke switches on kind, casts those fields back to the types that
 * constructor took, and forwards them together with the composer. The second invoke argument is
 * never read, and every call returns Unit.
 */
package unnamed;

public final class ComposableInvoker implements Function2 {

    public final boolean flagB;
    public final Object second;
    public final Object first;
    public final Modifier state;
    public final boolean flagD;

    /**
     * Set by the constructor: 0 renders FloatingToolItem and 1 renders ToggleRow; invoke sends any
     * value other than 0 to ToggleRow.
     */
    public final int kind;

    public ComposableInvoker(LayoutItem item,
                             boolean flagB,
                             boolean flagD,
                             Action action,
                             Modifier state,
                             int flags) {
        kind = 0;
        this.first = item;
        this.flagB = flagB;
        this.flagD = flagD;
        this.second = action;
        this.state = state;
    }

    public ComposableInvoker(boolean flagB,
                             Callback3 callback3,
                             Modifier modifier,
                             boolean flagD,
                             ToggleUiState uiState,
                             int flags) {
        kind = 1;
        this.flagB       = flagB;
        this.first       = callback3;
        this.state       = modifier;
        this.flagD       = flagD;
        this.second      = uiState;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        int changed;

        switch (kind) {
            case 0: {
                Composer composerImpl = (Composer) composer;
                // The change mask comes from FlagUtils.updateFlags(1), not from the caller's
                // second argument, so it is the same on every call.
                changed = FlagUtils.updateFlags(1);
                RecordingComposables.FloatingToolItem(
                        (LayoutItem) first,
                        flagB,
                        flagD,
                        (Action) second,
                        state,
                        composerImpl,
                        changed
                );
                return Unit.INSTANCE;
            }

            default: {
                Composer composerImpl = (Composer) composer;
                changed = FlagUtils.updateFlags(1);
                ToggleComposables.ToggleRow(
                        flagB,
                        (Callback3) first,
                        state,
                        flagD,
                        (ToggleUiState) second,
                        composerImpl, changed
                );
                return Unit.INSTANCE;
            }
        }
    }
}
