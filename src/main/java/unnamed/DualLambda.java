/*
 * Stores the arguments for one of two ActionContent renderers and replays them when invoked with a
 * Composer. The constructor used fixes which renderer runs. Both constructors take the same types
 * but order their first three parameters differently, and each writes its own kind. Both branches
 * pass the same fields in the same order, with bit 0 of the changed flags set before
 * FlagUtils.updateChangedFlags.
 */
package unnamed;

public final class DualLambda implements Function2 {
    /**
     * 0 selects renderPrimary and 1 selects renderSecondary. Only the constructors write it, and
     * since it is final it cannot change after construction.
     */
    public final int kind;
    public final Function2 content;
    public final Modifier modifier;
    public final ActionOptions options;
    public final ComposeContentFunction onAction;
    public final float weight;
    public final Aligner aligner;
    public final ContentPadding padding;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Options-first parameter order gives kind 0, so invoke calls renderPrimary.
     */
    public DualLambda(final ActionOptions options, final Modifier modifier, final Function2 content, final ComposeContentFunction onAction, final float weight, final Aligner aligner, final ContentPadding padding, final int changedFlags, final int defaultFlags) {
        this.kind = 0;
        this.options = options;
        this.modifier = modifier;
        this.content = content;
        this.onAction = onAction;
        this.weight = weight;
        this.aligner = aligner;
        this.padding = padding;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // The default branch serves kind 0. The constructors only ever write 0 or 1, so no
            // other value reaches this branch.
            default: {
                // As in the other branch, o must be a Composer and o2 a non-null Integer whose
                // value is ignored. A stored changedFlags of 4 reaches updateChangedFlags as 5.
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                ActionContent.renderPrimary(this.weight, FlagUtils.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags, this.options, this.content, this.onAction, composer, this.modifier, this.padding, this.aligner);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).getClass();
                ActionContent.renderSecondary(this.weight, FlagUtils.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags, this.options, this.content, this.onAction, composer2, this.modifier, this.padding, this.aligner);
                return Unit.INSTANCE;
            }
        }
    }
    /**
     * Content-first parameter order gives kind 1. A caller who swaps the first and third arguments
     * therefore gets renderSecondary with the same fields.
     */
    public DualLambda(final Function2 content, final Modifier modifier, final ActionOptions options, final ComposeContentFunction onAction, final float weight, final Aligner aligner, final ContentPadding padding, final int changedFlags, final int defaultFlags) {
        this.kind = 1;
        this.options = options;
        this.modifier = modifier;
        this.content = content;
        this.onAction = onAction;
        this.weight = weight;
        this.aligner = aligner;
        this.padding = padding;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
