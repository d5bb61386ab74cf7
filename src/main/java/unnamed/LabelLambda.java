/*
 * Composable content for button rows: variant picks one of six label bodies and alternate selects
 * between two states of that label. Variants 0, 2 and 4 switch between a progress indicator and
 * idle content inside separate replace groups. Variants 1, 3 and the default only swap which
 * string resource is shown. Every body respects the composer's skip decision and returns the
 * shared unit value.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class LabelLambda implements ComposeContentFunction {

    public final int variant;
    public final boolean alternate;

    public LabelLambda(int variant, boolean alternate) {
        this.variant = variant;
        this.alternate = alternate;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Serves as the base modifier that the size and padding helpers extend.
        Dimens base = Dimens.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        // The same flag means a busy state for variants 0, 2 and 4, and picks the text for the
        // others.
        boolean shouldBeDisplayed = this.alternate;
        switch (this.variant) {
            case 0 -> {
                ButtonRowScope scope = (ButtonRowScope) p0;
                UiComposer composer = (UiComposer) p1;
                int changedFlags = (Integer) p2;
                scope.getClass();
                // Execution depends on bit 0 and on the bits under mask 17 of changedFlags; a
                // skipped call jumps to its group end so the slot table stays aligned.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    if (shouldBeDisplayed) {
                        // Busy state: a 22-unit spinner followed by the in-progress text, padded
                        // 10 units from it.
                        composer.startReplaceGroup(-599395593);
                        ProgressIndicators.circular(SizeModifiers.size(base, 22.0F), PresetColors.PROGRESS, 2.0F,
                                0L, 0, 0.0F, composer, 438, 56);
                        TextLabels.render(StringResources.get(R.string.member_login_in_progress, composer),
                                PaddingModifiers.padding(base, 10.0F, 0.0F, 0.0F, 0.0F, 14),
                                0L, 0L, Color2.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 1572912, 0, 262076);
                        composer.endGroup(false);
                    } else {
                        // Idle state: a 24-unit logo followed by the login text at text size 16,
                        // with the same 10-unit gap as the busy state.
                        composer.startReplaceGroup(-598812297);
                        ThemedTextKt.ThemedTextImpl(Painters.load(R.drawable.ic_wechat_logo_white, 0, composer), null,
                                SizeModifiers.size(base, 24.0F), PresetColors.ICON, composer, 3512, 0);
                        TextLabels.render(StringResources.get(R.string.member_login_wechat, composer),
                                PaddingModifiers.padding(base, 10.0F, 0.0F, 0.0F, 0.0F, 14),
                                0L, ImportContent.textUnit(16), Color2.EMPHASIS, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, composer, 1597488, 0, 262060);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1 -> {
                ButtonRowScope scope = (ButtonRowScope) p0;
                UiComposer composer = (UiComposer) p1;
                int changedFlags = (Integer) p2;
                scope.getClass();
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    // Alternate picks the manage action text, otherwise the open action text.
                    TextLabels.render(StringResources.get(
                            shouldBeDisplayed ? R.string.overlay_permission_guide_manage_action
                                    : R.string.overlay_permission_guide_open_action, composer),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2 -> {
                ButtonRowScope scope = (ButtonRowScope) p0;
                UiComposer composer = (UiComposer) p1;
                int changedFlags = (Integer) p2;
                scope.getClass();
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    // While busy, the text gives way to an 18-unit spinner; distinct group keys
                    // keep the two contents from sharing slots when the state flips.
                    if (shouldBeDisplayed) {
                        composer.startReplaceGroup(2019939496);
                        ProgressIndicators.circular(SizeModifiers.size(base, 18.0F), 0L,
                                2.0F, 0L, 0, 0.0F, composer, 390, 58);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(2020168958);
                        TextLabels.render(StringResources.get(R.string.video_import_select_file, composer),
                                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3 -> {
                ButtonRowScope scope = (ButtonRowScope) p0;
                UiComposer composer = (UiComposer) p1;
                int changedFlags = (Integer) p2;
                scope.getClass();
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    // Alternate shows the cancel label, so the button toggles between selecting
                    // and clearing all items.
                    TextLabels.render(StringResources.get(
                            shouldBeDisplayed ? R.string.library_cancel_select_all : R.string.library_select_all,
                            composer),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4 -> {
                ButtonRowScope scope = (ButtonRowScope) p0;
                UiComposer composer = (UiComposer) p1;
                int changedFlags = (Integer) p2;
                scope.getClass();
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    // Same layout as variant 2, under its own group keys.
                    if (shouldBeDisplayed) {
                        composer.startReplaceGroup(382161113);
                        ProgressIndicators.circular(SizeModifiers.size(base, 18.0F), 0L,
                                2.0F, 0L, 0, 0.0F, composer, 390, 58);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(382351639);
                        TextLabels.render(StringResources.get(R.string.video_import_select_file, composer),
                                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default -> {
                ButtonRowScope scope = (ButtonRowScope) p0;
                UiComposer composer = (UiComposer) p1;
                int changedFlags = (Integer) p2;
                scope.getClass();
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    // Alternate picks the continue text, otherwise the start text.
                    TextLabels.render(StringResources.get(
                            shouldBeDisplayed ? R.string.library_video_recovery_continue
                                    : R.string.library_video_recovery_start, composer),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
