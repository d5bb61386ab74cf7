/*
 * Composable body for a voice recording progress view, run in one of three modes chosen by
 * variant. Variant 0 hands a variant-1 copy of itself, wrapped by ComposeMutation.N, to
 * ScreenComposableContent.a as content. Variant 1 emits a layout node and composes
 * RecorderConfigKt.h and RecordingComposables.VoiceRecordingProgress inside it, while variant 2
 * calls VoiceRecordingProgress directly. Every mode passes the same state, enabled flag and two
 * actions through unchanged.
 */
package unnamed;

public final class PresenceContentLambda implements Function2 {
    public final int variant;
    public final VoicePreviewState state;
    public final boolean enabled;
    public final ValueProducer onPrimaryAction;
    public final ValueProducer onSecondaryAction;

    /**
     * Always builds variant 2; the trailing int is ignored.
     */
    public PresenceContentLambda(VoicePreviewState state, boolean enabled, ValueProducer onPrimaryAction, ValueProducer onSecondaryAction, int i) {
        this.variant = 2;
        this.state = state;
        this.enabled = enabled;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low bits of the changed flags go to composer.V; when it returns false the
                // body is skipped through composer.Y and nothing new is emitted.
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    ScreenComposableContent.a(null, null, 0L, 0L, 0.0f, 4.0f, null, ComposeMutation.N(-1420612316, new PresenceContentLambda(this.state, this.enabled, this.onPrimaryAction, this.onSecondaryAction, 1, (byte) 0), composer), composer, 12779520, 95);
                } else {
                    composer.Y();
                }
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.V(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The values below are written into the node after h0, the two children are
                    // composed next, and q(true) ends the node once VoiceRecordingProgress
                    // returns.
                    ThemeBinding columnPolicy = ThemeHelper2.a(Arrangements.d, ConfigKind.o, composer2, 0);
                    int hashCode = Long.hashCode(composer2.T);
                    LocalValueMap localValues = composer2.l();
                    Modifier modifierB = ComposeHelpers.B(composer2, Dimens.a);
                    Themes.i0.getClass();
                    EmptyContext factory = Keys.b;
                    composer2.h0();
                    // composer.S chooses between building the node from factory with k and keeping
                    // the current one with q0.
                    if (composer2.S) {
                        composer2.k(factory);
                    } else {
                        composer2.q0();
                    }
                    CommonUtils.updateComposerValue(Keys.f, composer2, columnPolicy);
                    CommonUtils.updateComposerValue(Keys.e, composer2, localValues);
                    CommonUtils.updateComposerValue(Keys.g, composer2, Integer.valueOf(hashCode));
                    CommonUtils.registerSideEffect(composer2, Keys.h);
                    CommonUtils.updateComposerValue(Keys.d, composer2, modifierB);
                    RecorderConfigKt.h(null, 0.0f, 0L, composer2, 0, 7);
                    RecordingComposables.VoiceRecordingProgress(this.state, this.enabled, this.onPrimaryAction, this.onSecondaryAction, composer2, 0);
                    composer2.q(true);
                } else {
                    composer2.Y();
                }
                return unit;
            }
            default: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike variants 0 and 1, this mode does not consult composer.V; it always
                // composes and passes VoiceChangerFactory.B(1) as the flags.
                RecordingComposables.VoiceRecordingProgress(this.state, this.enabled, this.onPrimaryAction, this.onSecondaryAction, composer3, VoiceChangerFactory.B(1));
                return unit;
            }
        }
    }

    /**
     * The byte argument is unused; it only separates this overload, which takes the variant
     * explicitly, from the constructor above.
     */
    public PresenceContentLambda(VoicePreviewState state, boolean enabled, ValueProducer onPrimaryAction, ValueProducer onSecondaryAction, int variant, byte b) {
        this.variant = variant;
        this.state = state;
        this.enabled = enabled;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
    }
}
