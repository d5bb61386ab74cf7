/*
 * Callback that gates an action on premium access through the view model; variant chooses the
 * input type and the action.
 */
package unnamed;

public final class StateCallbackLambda implements Callback {
    public final int variant;
    public final AppViewModel viewModel;
    public final Manager manager;

    public StateCallbackLambda(AppViewModel appViewModel, Manager manager, int i) {
        this.variant = i;
        this.viewModel = appViewModel;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj) {
        Object invoke;
        int i = this.variant;
        Manager manager = this.manager;
        AppViewModel appViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Variant 0 expects a non-null String and always goes through requirePremium for
                // VOICE_CHANGER.
                String str = (String) obj;
                str.getClass();
                appViewModel.requirePremium(VoiceEffect.VOICE_CHANGER, new VoiceChangerAction(manager, str, 2));
                invoke = Unit.INSTANCE;
                break;
            default:
                VideoTool videoTool = (VideoTool) obj;
                videoTool.getClass();
                FallbackAction fallbackAction = new FallbackAction(12, videoTool, manager);
                // A tool that maps to no voice effect runs its action at once; any other tool is
                // gated by requirePremium with its effect.
                VoiceEffect voiceEffect = CommonUtils.toVoiceEffect(videoTool);
                if (voiceEffect == null) {
                    fallbackAction.invoke();
                } else {
                    appViewModel.requirePremium(voiceEffect, fallbackAction);
                }
                invoke = Unit.INSTANCE;
                break;
        }
        // Both branches return Unit.INSTANCE.
        return invoke;
    }
}
