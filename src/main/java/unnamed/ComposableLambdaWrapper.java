/*
 * Wraps an ExclusiveRunner as a composable two-argument function whose mode picks the constants
 * passed to SerialDescriptors.render. Every mode reads the second argument as an Integer change
 * mask and asks the composer whether to run. It then either renders the runner with null second
 * and third arguments or skips to the end of the current group, and the result is always Unit.
 * Mode 2, and any value outside 0 to 5, passes 0 as the fifth render argument, while modes 0, 1,
 * 3, 4 and 5 pass 6 and behave identically.
 */
package unnamed;

public final class ComposableLambdaWrapper implements Function2 {

    /**
     * Negative values and values above 5 fall to the default branch, which behaves exactly like
     * mode 2.
     */
    public final int mode;
    public final ExclusiveRunner content;

    public ComposableLambdaWrapper(ExclusiveRunner exclusiveRunner, int i) {
        this.mode = i;
        this.content = exclusiveRunner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        ExclusiveRunner exclusiveRunner = this.content;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Unboxing throws NullPointerException if the argument is null and
                // ClassCastException if it is not an Integer.
                int intValue = (Integer) changedArg;
                // The first argument is the low bit of the mask, and the second is true unless the
                // low two bits equal 2; for example, a mask of 2 gives (0, false) and a mask of 3
                // gives (1, true).
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    SerialDescriptors.render(exclusiveRunner, null, null, composer, 6, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    SerialDescriptors.render(exclusiveRunner, null, null, composer, 6, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    SerialDescriptors.render(exclusiveRunner, null, null, composer, 0, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    SerialDescriptors.render(exclusiveRunner, null, null, composer, 6, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    SerialDescriptors.render(exclusiveRunner, null, null, composer, 6, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    SerialDescriptors.render(exclusiveRunner, null, null, composer, 6, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    SerialDescriptors.render(exclusiveRunner, null, null, composer, 0, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
