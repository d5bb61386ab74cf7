/*
 * Deferred composable call that stores the arguments of one of two screens and replays them when
 * invoked with a composer and a change mask. The constructor chosen fixes $type: the String
 * constructor sets 0 and leads to Composables.renderScreen, the ComposeContext constructor sets 1
 * and leads to ErrorMessages.renderError. Both modes share the same fields, so $subject and $extra
 * hold different types depending on $type.
 */
package unnamed;

public final /* synthetic */ class ContentLambda2 implements d72 {
    /**
     * Before use, $changed has bit 0 forced on (for example 4 becomes 5) and is then passed
     * through updateChangedFlags.
     */
    public final /* synthetic */ int $changed;
    public final /* synthetic */ int $changed1;
    public final /* synthetic */ ph3 $modifier;
    public final /* synthetic */ boolean $useGradient;
    public final /* synthetic */ Callback $onClear;
    public final /* synthetic */ Object $extra;
    public final /* synthetic */ Object $subject;
    public final /* synthetic */ iw5 $content;
    public final /* synthetic */ ClipSpec $controlAreaVisible;
    public final /* synthetic */ boolean $fastForwardMode;
    public final /* synthetic */ int $fontSize;
    public final /* synthetic */ int $lineSpacing;
    public final /* synthetic */ ThrowHelpers $pipelineParams;
    public final /* synthetic */ Callback $onPause;
    public final /* synthetic */ qk3 $shapes;
    public final /* synthetic */ PaintSource $state;
    public final /* synthetic */ ActionOptions $track;
    public final /* synthetic */ int $type;

    /**
     * Sets $type to 1 and stores a ComposeContext in $subject and a SaveableState in $extra; each
     * parameter's role follows from the field it is assigned to, not from its name.
     */
    public /* synthetic */ ContentLambda2(ComposeContext changed, Callback recordingName, ph3 result, iw5 isRecording, ThrowHelpers isPaused, Callback elapsedTime, qk3 fileSize, PaintSource paintSource, boolean fileIndex, int fontSize, int lineSpacing, SaveableState useGradient, ClipSpec fontFileName, boolean logTextStyle, ActionOptions content, int controlAreaVisible, int track) {
        this.$type = 1;
        this.$subject = changed;
        this.$onPause = recordingName;
        this.$modifier = result;
        this.$content = isRecording;
        this.$pipelineParams = isPaused;
        this.$onClear = elapsedTime;
        this.$shapes = fileSize;
        this.$state = paintSource;
        this.$useGradient = fileIndex;
        this.$fontSize = fontSize;
        this.$lineSpacing = lineSpacing;
        this.$extra = useGradient;
        this.$controlAreaVisible = fontFileName;
        this.$fastForwardMode = logTextStyle;
        this.$track = content;
        this.$changed = controlAreaVisible;
        this.$changed1 = track;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int type = this.$type;
        j66 unit = j66.a;
        int changed = this.$changed;
        Object extra = this.$extra;
        Object subject = this.$subject;
        // $type is set only by the constructors, so each branch casts $subject and $extra back to
        // the types that its constructor stored.
        switch (type) {
            case 0:
                String str = (String) subject;
                Inspectable inspectable = (Inspectable) extra;
                // The change mask is only cast to Integer and null-checked; its value is not used
                // by either branch.
                i82 composer = (i82) composerArg;
                ((Integer) changedArg).getClass();
                // The argument order differs from renderError: $useGradient comes fourth here, and
                // $changed1 is passed on unchanged.
                Composables.renderScreen(str, this.$onPause, this.$modifier, this.$useGradient, this.$content, inspectable, this.$controlAreaVisible, this.$fastForwardMode, this.$fontSize, this.$lineSpacing, this.$pipelineParams, this.$onClear, this.$shapes, this.$state, this.$track, composer, VoiceChangerFactory.updateChangedFlags(changed | 1), this.$changed1);
                return unit;
            default:
                ComposeContext context = (ComposeContext) subject;
                SaveableState state = (SaveableState) extra;
                i82 composer2 = (i82) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike the type 0 branch, this one also passes $changed1 through
                // updateChangedFlags.
                ErrorMessages.renderError(context, this.$onPause, this.$modifier, this.$content, this.$pipelineParams, this.$onClear, this.$shapes, this.$state, this.$useGradient, this.$fontSize, this.$lineSpacing, state, this.$controlAreaVisible, this.$fastForwardMode, this.$track, composer2, VoiceChangerFactory.updateChangedFlags(changed | 1), VoiceChangerFactory.updateChangedFlags(this.$changed1));
                return unit;
        }
    }

    /**
     * Sets $type to 0 and stores the String in $subject and the Inspectable in $extra for
     * renderScreen.
     */
    public /* synthetic */ ContentLambda2(String text, Callback recordingName, ph3 isRecording, boolean isPaused, iw5 elapsedTime, Inspectable fileSize, ClipSpec fileIndex, boolean score, int fontSize, int lineSpacing, ThrowHelpers files, Callback music, qk3 videoName, PaintSource logTextStyle, ActionOptions options, int controlAreaVisible, int track) {
        this.$type = 0;
        this.$subject = text;
        this.$onPause = recordingName;
        this.$modifier = isRecording;
        this.$useGradient = isPaused;
        this.$content = elapsedTime;
        this.$extra = fileSize;
        this.$controlAreaVisible = fileIndex;
        this.$fastForwardMode = score;
        this.$fontSize = fontSize;
        this.$lineSpacing = lineSpacing;
        this.$pipelineParams = files;
        this.$onClear = music;
        this.$shapes = videoName;
        this.$state = logTextStyle;
        this.$track = options;
        this.$changed = controlAreaVisible;
        this.$changed1 = track;
    }
}
