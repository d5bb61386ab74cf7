/*
 * Two-argument callback that renders one fixed composable for its target modifier and passes the
 * composer along. The kind chosen at construction picks the composable: kinds 0 to 4 map to their
 * own cases, and any other kind goes to ContentScreens.build. Every branch returns Unit.
 */
package unnamed;

public final class IndexedAction implements Function2 {
    public final int kind;
    public final Modifier target;

    public IndexedAction(Modifier modifier, int index, int kind) {
        this.kind = kind;
        this.target = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument throws before any rendering.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                Toggle.render(this.target, composer, FlagUtils.flagsFor(1));
                return Unit.INSTANCE;
            case 1:
                // Cases 1 and 2 pass flags built from 7, and the other cases pass flags built from
                // 1.
                Preconditions.check(this.target, composer, FlagUtils.flagsFor(7));
                return Unit.INSTANCE;
            case 2:
                TapFeedback.TapFeedbackDemo(this.target, composer, FlagUtils.flagsFor(7));
                return Unit.INSTANCE;
            case 3:
                TitleAndSummary.showEmptyLibrary(this.target, composer, FlagUtils.flagsFor(1));
                return Unit.INSTANCE;
            case 4:
                TitleAndSummary.showLoading(this.target, composer, FlagUtils.flagsFor(1));
                return Unit.INSTANCE;
            default:
                ContentScreens.build(this.target, composer, FlagUtils.flagsFor(1));
                return Unit.INSTANCE;
        }
    }
}
