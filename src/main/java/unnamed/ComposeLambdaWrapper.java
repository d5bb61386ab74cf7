/*
 * Composable content lambda that, when the composer lets it run, shows the AudioModeParser view
 * for a SlotContent bound to the stored slot and the content's source and style, and otherwise
 * skips its group.
 */
package unnamed;

public final class ComposeLambdaWrapper implements ComposeContentFunction {

    public final int slot;

    public ComposeLambdaWrapper(int slot) {
        this.slot = slot;
    }

            @Override
    public final Object invoke(Object contentArg, Object composer, Object i) {
                SlotContent content = (SlotContent) contentArg;

                ComposerScope $composer = (ComposerScope) composer;

                int $changed = ((Number)  i).intValue();

        // Bits 0x6 clear mean the caller passed no change info, so the composer is asked
        // (changedInstance when bit 0x8 is set, changed otherwise), recording 0x4 for changed or
        // 0x2 for unchanged.
        if ((($changed & 0x6) == 0)) {
            $changed |= ((($changed & 0x8) == 0)
                    ? $composer.changed(content)
                    : $composer.changedInstance(content))
                    ? 0x4
                    : 0x2;
                }

                if ($composer.shouldExecute($changed & 0x1, ($changed & 0x13) != 0x12)) {
                    AudioModeParser.INSTANCE.show(
                            Float.NaN,
                            0f,
                            196656,
                            0L,
                            $composer,
                            new SlotBinding(content.source, slot, content.style),
                            null
                    );
                } else {
                    $composer.skipToGroupEnd();
                }

                return UnitValue.INSTANCE;
            }
        }
