/*
 * Holds the arguments of a VideoPlayerUi.TopBar call and, when invoked with a Composer, makes that
 * call with them unchanged. The field order follows TopBar's parameter order.
 */
package unnamed;

public final class ProcessingRequest implements Function2 {

    public final String label;
    public final ValueProducer first;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final ValueProducer second;
    public final Callback action;
    public final ValueProducer third;
    public final ValueProducer fourth;

    public ProcessingRequest(
            String label,
            ValueProducer first,
            boolean firstFlag,
            boolean secondFlag,
            boolean thirdFlag,
            ValueProducer second,
            Callback action,
            ValueProducer third,
            ValueProducer fourth,
            int flags
    ) {
        this.label = label;
        this.first = first;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.second = second;
        this.action = action;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        // Both arguments are cast up front, so a first argument that is not a Composer or a second
        // that is not an Integer fails with ClassCastException. TopBar's changed flags come from
        // updateChangedFlags(1), not from this argument.
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        VideoPlayerUi.TopBar(
                label,
                first,
                firstFlag,
                secondFlag,
                thirdFlag,
                second,
                action,
                third,
                fourth,
                composer,
                FlagUtils.updateChangedFlags(1)
        );
        return Unit.INSTANCE;
    }

}
