/*
 * Composable callback that forwards its stored arguments to one of three UiHelpers render
 * functions chosen by state, and always returns UnitResult.INSTANCE. The first constructor fixes
 * state at 2 and so reaches renderAligned. The second constructor takes state from its last
 * argument, where 0 selects renderPrimary and 1 selects renderSecondary.
 */
package unnamed;

public final class SwitchLambda2 implements BiInvocable {
    /**
     * Only 0 and 1 have their own cases. Any other value, including the 2 set by the first
     * constructor, goes to the default branch.
     */
    public final int state;
    public final Object arg0;
    public final Object arg1;
    public final UiModifier modifier;
    public final long changed;
    public final int flags;

    public SwitchLambda2(ChunkAligner arg0, IndexedNameKey arg1, UiModifier modifier, long changed, int flags) {
        this.state = 2;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * extra becomes state and should be 0 or 1 here. Any other value reaches the default branch,
     * which casts arg0 to ChunkAligner.
     */
    public SwitchLambda2(PlayerState arg0, UiModifier modifier, long changed, ActionContext arg1, int flags, int extra) {
        this.state = extra;
        this.arg0 = arg0;
        this.modifier = modifier;
        this.changed = changed;
        this.arg1 = arg1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        // Arrow cases do not fall through, so each call renders exactly once before the shared
        // return.
        switch (this.state) {
            case 0 -> {
                final PlayerState player = (PlayerState) this.arg0;
                final UiModifier modifier = this.modifier;
                final long changed = this.changed;
                final ActionContext context = (ActionContext) this.arg1;
                // The low bit is forced on before changedFlags: stored flags of 6 become 7, and 7
                // stays 7.
                final int flags = this.flags | 1;

                UiComposer composer = (UiComposer) composerArg;
                ((Integer) changedArg).getClass();

                UiHelpers.renderPrimary(player, modifier, changed, context, composer, FlagUtils.changedFlags(flags));
            }
            case 1 -> {
                final PlayerState player = (PlayerState) this.arg0;
                final UiModifier modifier = this.modifier;
                final long changed = this.changed;
                final ActionContext context = (ActionContext) this.arg1;
                final int flags = this.flags | 1;

                UiComposer composer = (UiComposer) composerArg;
                ((Integer) changedArg).getClass();

                UiHelpers.renderSecondary(player, modifier, changed, context, composer, FlagUtils.changedFlags(flags));
            }
            default -> {
                final ChunkAligner chunkAligner = (ChunkAligner) this.arg0;
                final IndexedNameKey indexedKey = (IndexedNameKey) this.arg1;
                final UiModifier modifier = this.modifier;
                final long changed = this.changed;
                final int flags = this.flags | 1;

                UiComposer composer = (UiComposer) composerArg;
                ((Integer) changedArg).getClass();

                UiHelpers.renderAligned(chunkAligner, indexedKey, modifier, changed, composer, FlagUtils.changedFlags(flags));

            }
        }

        return UnitResult.INSTANCE;
    }
}
