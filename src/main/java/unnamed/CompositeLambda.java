/*
 * Packs the arguments of one of eight composable render calls into a single two-argument function
 * object and picks the call by kind. Every constructor stores its values in the same six generic
 * fields, so a field name says nothing about the field's role in a given call; invoke casts each
 * field back according to kind. When invoked with a Composer and an Integer, it forwards the
 * stored values and the Composer to the matching render function and returns Unit.
 */
package unnamed;

public final class CompositeLambda implements Function2 {
    /**
     * Picks the branch in invoke. The fixed-kind constructors set 1 to 4, and the two general
     * constructors take kind from the caller, so kinds 0, 5, 6 and the default branch can only be
     * reached through those two.
     */
    public final int kind;
    /**
     * Depending on kind, this is either the composer flag word passed through updateChangedFlags
     * or a plain data argument; see invoke.
     */
    public final int leadingInt;
    public final int trailingInt;
    public final Object argument;
    public final Invocable function;
    public final Object receiver;

    public CompositeLambda(int leadingInt, int trailingInt, Callback argument, Callback function, Action receiver, int flags) {
        this.kind = 1;
        this.leadingInt = leadingInt;
        this.trailingInt = trailingInt;
        this.argument = argument;
        this.function = function;
        this.receiver = receiver;
    }

    public CompositeLambda(int leadingInt, Integer argument, Action receiver, Action function, int trailingInt) {
        this.kind = 2;
        this.leadingInt = leadingInt;
        this.argument = argument;
        this.receiver = receiver;
        this.function = function;
        this.trailingInt = trailingInt;
    }

    public CompositeLambda(ConfigValue receiver, Callback function, Modifier argument, int leadingInt, int trailingInt) {
        this.kind = 4;
        this.receiver = receiver;
        this.function = function;
        this.argument = argument;
        this.leadingInt = leadingInt;
        this.trailingInt = trailingInt;
    }

    public CompositeLambda(Modifier argument, Content receiver, ActionOptions function, int leadingInt, int trailingInt) {
        this.kind = 3;
        this.argument = argument;
        this.receiver = receiver;
        this.function = function;
        this.leadingInt = leadingInt;
        this.trailingInt = trailingInt;
    }

    /**
     * General constructor for the branches whose function slot is an ActionOptions, such as 0, 5
     * and the default. The caller must pass a kind whose casts in invoke match the stored types,
     * or invoke throws ClassCastException.
     */
    public CompositeLambda(Object receiver, int leadingInt, Object argument, ActionOptions function, int trailingInt, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.leadingInt = leadingInt;
        this.argument = argument;
        this.function = function;
        this.trailingInt = trailingInt;
    }

    /**
     * Fits kind 6, the only branch that casts function to ThreeArgFunction.
     */
    public CompositeLambda(Object receiver, Modifier argument, ThreeArgFunction function, int leadingInt, int trailingInt, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.function = function;
        this.leadingInt = leadingInt;
        this.trailingInt = trailingInt;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // arg2 is only cast and null-checked, never used, so a null or non-Integer arg2 throws
        // before any rendering. In kinds 0, 3, 4 and 6, leadingInt is the flag word: its lowest
        // bit is set with | 1 before updateChangedFlags, and trailingInt is passed through
        // unchanged. In kinds 2, 5 and the default branch the two swap roles.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                CustomLandContextHub.renderSection((Action) this.receiver, (Modifier) this.argument, (ActionOptions) this.function, composer, FlagUtils.updateChangedFlags(this.leadingInt | 1), this.trailingInt);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Here both ints are plain data, and the flag word is the constant 1 passed
                // through updateChangedFlags.
                BundleDecoder.renderBundle(this.leadingInt, this.trailingInt, (Callback) this.argument, (Callback) this.function, (Action) this.receiver, composer2, FlagUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) arg1;
                ((Integer) arg2).getClass();
                Toggle.renderToggle(this.leadingInt, (Integer) this.argument, (Action) this.receiver, (Action) this.function, composer3, FlagUtils.updateChangedFlags(this.trailingInt | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) arg1;
                ((Integer) arg2).getClass();
                ChannelComposables.renderChannel((Modifier) this.argument, (Content) this.receiver, (ActionOptions) this.function, composer4, FlagUtils.updateChangedFlags(this.leadingInt | 1), this.trailingInt);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) arg1;
                ((Integer) arg2).getClass();
                RecordingComposables.FloatingToolsBar((ConfigValue) this.receiver, (Callback) this.function, (Modifier) this.argument, composer5, FlagUtils.updateChangedFlags(this.leadingInt | 1), this.trailingInt);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) arg1;
                ((Integer) arg2).getClass();
                PlayerBindings.renderPlayer(this.receiver, this.leadingInt, (PlayerExtras) this.argument, (ActionOptions) this.function, composer6, FlagUtils.updateChangedFlags(this.trailingInt | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) arg1;
                ((Integer) arg2).getClass();
                PickerComposables.render((PickerOptions) this.receiver, (Modifier) this.argument, (ThreeArgFunction) this.function, composer7, FlagUtils.updateChangedFlags(this.leadingInt | 1), this.trailingInt);
                return Unit.INSTANCE;
            default:
                Composer composer8 = (Composer) arg1;
                ((Integer) arg2).getClass();
                RunnerComposables.renderRunner((ExclusiveRunner) this.receiver, this.leadingInt, (ActionContext) this.argument, (ActionOptions) this.function, composer8, FlagUtils.updateChangedFlags(this.trailingInt | 1));
                return Unit.INSTANCE;
        }
    }
}
