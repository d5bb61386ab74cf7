/*
 * Runs one of two composable bodies, picked by switchId. The four-argument constructor sets 0,
 * whose branch calls titledContent again with the stored title and slots. The three-argument
 * constructor sets 1, whose branch emits a top app bar built from two composable lambdas over the
 * same values.
 */
package unnamed;

public final class ComposeLambda6 implements Function2 {
    public final int switchId;
    public final ValueProducer firstSlot;
    public final String title;
    public final ValueProducer secondSlot;

    public ComposeLambda6(ValueProducer firstSlot, String title, ValueProducer secondSlot) {
        switchId = 1;
        this.firstSlot = firstSlot;
        this.title = title;
        this.secondSlot = secondSlot;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int switchId = this.switchId;
        Unit unit = Unit.INSTANCE;
        ValueProducer secondSlot = this.secondSlot;
        String title = this.title;
        ValueProducer firstSlot = this.firstSlot;
        switch (switchId) {
            case 0: {
                Composer composer = (Composer)composerArg;
                ((Integer)flagsArg).getClass();
                ComposeSharedHelpers.titledContent(title, firstSlot, secondSlot, composer, FlagUtils.updateChangedFlags(1));
                return unit;
            }
            default: {
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                // The app bar is emitted only when the composer says this call must run; otherwise
                // the whole group is skipped.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ActionOptions options = ActionDefaults.DEFAULT;
                    AppBars.topAppBar(0.0F, 3462, 242, RecordingUtils.composableLambda(-124215069, new PrivacyScreenLambda(27, firstSlot), composer), options,
                            RecordingUtils.composableLambda(-1317621286, new ComposeLambda(11, title, secondSlot), composer), composer, null, null, null);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
        }
    }

    public ComposeLambda6(String title, ValueProducer firstSlot, ValueProducer secondSlot, int changed) {
        switchId = 0;
        this.title = title;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
    }
}
