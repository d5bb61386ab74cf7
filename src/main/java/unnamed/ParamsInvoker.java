/*
 * Captures every argument of one ParamsContentKt.Content call, including its two change masks and
 * its defaults mask. When invoked with a Composer, it repeats that call with the same captured
 * values and the given composer, and returns Unit.
 */
package unnamed;

public final class ParamsInvoker implements Function2 {
    public final ValueProducer producer;
    public final Modifier modifier;
    public final ModalSheetState sheetState;
    public final float amount;
    public final boolean flag;
    public final SizingSpec spec;
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final SchemeColors colors;
    public final ActionOptions options;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ParamsInvoker(ValueProducer producer, Modifier modifier, ModalSheetState sheetState, float amount, boolean flag, SizingSpec spec, long firstValue, long secondValue, long thirdValue, Function2 firstSlot, Function2 secondSlot, SchemeColors colors, ActionOptions options, int changed, int changed1, int defaults) {
        this.producer = producer;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.amount = amount;
        this.flag = flag;
        this.spec = spec;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.colors = colors;
        this.options = options;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * The incoming second argument is only cast to Integer; none of the masks below depend on its
     * value.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first mask gets bit 0 forced on before FlagUtils.computeChanged. For example,
        // changed = 4 is passed in as 5, while changed1 goes through unmodified and defaults is
        // forwarded exactly as captured.
        int changedFlags = FlagUtils.computeChanged(this.changed | 1);
        int changedFlags1 = FlagUtils.computeChanged(this.changed1);
        ParamsContentKt.Content(this.producer, this.modifier, this.sheetState, this.amount, this.flag, this.spec, this.firstValue, this.secondValue, this.thirdValue, this.firstSlot, this.secondSlot, this.colors, this.options, composer, changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
