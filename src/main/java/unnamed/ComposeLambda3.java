/*
 * Composable lambda that re-invokes one of two composables with its captured arguments. The
 * constructor that was used sets mode, and invoke switches on it: mode 0 renders Content and any
 * other mode renders DotIndicatorRow.
 */
package unnamed;

public final class ComposeLambda3 implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final int first;
    public final int second;

    public ComposeLambda3(Modifier modifier, int first, int second) {
        this.mode = 0;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
    }

    /**
     * The tag argument is not stored. Only the argument order and the mode value set here separate
     * this constructor from the first.
     */
    public ComposeLambda3(int first, int second, Modifier modifier, int tag) {
        this.mode = 1;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Modifier modifier = this.modifier;
        int second = this.second;
        int first = this.first;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (mode) {
            case 0:
                // Content gets first ORed with 1 and passed through FlagUtils.updateChangedFlags,
                // with second passed through unchanged as the last argument.
                ContentComposables.Content(modifier, composer, FlagUtils.updateChangedFlags(first | 1), second);
                return unit;
            default:
                // DotIndicatorRow always gets the fixed value 385 through updateChangedFlags,
                // never one derived from the fields.
                RecordingComposables.DotIndicatorRow(first, second, modifier, composer, FlagUtils.updateChangedFlags(385));
                return unit;
        }
    }
}
