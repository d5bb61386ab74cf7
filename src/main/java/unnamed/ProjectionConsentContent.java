/*
 * Composable content with two roles chosen by caseIndex. Case 0 shows RecordingLimitDialog for the
 * view model and limit state, with two remembered RecordingLimitAction callbacks. Any other case
 * draws a ComposableSurface whose content is a case-0 instance built from the same view model,
 * state and activity, so the outer case wraps the inner one.
 */
package unnamed;

import com.zenratia.irecordscreen.projection.ProjectionConsentActivity;

public final class ProjectionConsentContent implements TwoArgFunction {
    public final int caseIndex;
    public final LimitKind state;
    public final UsageState viewModel;
    public final ProjectionConsentActivity activity;

    public ProjectionConsentContent(UsageState viewModel, LimitKind state, ProjectionConsentActivity activity, int i) {
        this.caseIndex = i;
        this.viewModel = viewModel;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        UnitValue unit = UnitValue.INSTANCE;
        ProjectionConsentActivity activity = this.activity;
        switch (i) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    LimitKind state = this.state;
                    // The callback is rebuilt only when the state ordinal or the activity changed,
                    // or when the slot is still empty; otherwise the remembered instance is
                    // reused.
                    boolean changed = composer.changed(state.ordinal()) | composer.changed(activity);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerEmpties.EMPTY) {
                        rememberedValue = new RecordingLimitAction(state, activity, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ValueProducer valueProducer = (ValueProducer) rememberedValue;
                    // Remembered slots are read in call order, so this second read must keep its
                    // place after the first.
                    boolean changed2 = composer.changed(state.ordinal()) | composer.changed(activity);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerEmpties.EMPTY) {
                        rememberedValue2 = new RecordingLimitAction(state, activity, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    CommonUtils.RecordingLimitDialog(this.viewModel, state, valueProducer, (ValueProducer) rememberedValue2, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                UiComposer composer2 = (UiComposer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // 98729688 is the key given to rememberCallbackHolder for the inner case-0
                    // lambda.
                    ComposableSurface.render(false, RecordingUtils.rememberCallbackHolder(98729688, new ProjectionConsentContent(this.viewModel, this.state, activity, 0), composer2), composer2, 48, 1);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
