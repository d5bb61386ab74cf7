/*
 * Adapts one of three rendering calls to a two-argument function. invoke casts the first argument
 * to a Composer, picks a branch by kind, and passes on the two stored producers and the flags.
 * Branch 0 and the default branch put bit 1 into the flags before calling updateChangedFlags.
 * Branch 1 instead passes the raw flags as a plain argument and uses only 1 as the changed value.
 * Every branch returns Unit.INSTANCE.
 */
package unnamed;

public final class DispatchLambda3 implements Function2 {

    public final int kind;
    public final int flags;
    public final ValueProducer valueProducer;
    public final ValueProducer valueProducer2;

    /**
     * This constructor ignores kind2 and always selects branch 1.
     */
    public DispatchLambda3(int flags, ValueProducer valueProducer, ValueProducer valueProducer2, int kind2) {
        this.kind = 1;
        this.flags = flags;
        this.valueProducer = valueProducer;
        this.valueProducer2 = valueProducer2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ThemeDefaults.ThemedContainer(this.valueProducer, this.valueProducer2, composer, FlagUtils.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                ((Integer) obj2).getClass();
                Jobs.renderSection(this.flags, this.valueProducer, this.valueProducer2, (Composer) obj, FlagUtils.updateChangedFlags(1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Strings.renderText(this.valueProducer, this.valueProducer2, composer2, FlagUtils.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Here kind2 is stored as given, so any value other than 0 or 1 reaches the default branch.
     */
    public DispatchLambda3(ValueProducer valueProducer, ValueProducer valueProducer2, int flags2, int kind2) {
        this.kind = kind2;
        this.valueProducer = valueProducer;
        this.valueProducer2 = valueProducer2;
        this.flags = flags2;
    }
}
