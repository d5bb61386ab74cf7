/*
 * Content block for the recording permission guide screen. On each executed composition it builds
 * a PermissionGuideState from the current preference and audio device state, and remembers one
 * callback per view-model action. It then hands these, together with a nested
 * RecorderScreenContent lambda, to ComposeMutation.setContent. The constructor only stores
 * captured state. content receives the config callback, the composer and the changed flags as its
 * three arguments. Remembered callbacks are rebuilt only when their key object changes, so their
 * identity stays stable across recompositions.
 */
package unnamed;

public final class RecordingPermissionGuide implements ComposeContentFunction {

    public final SettingsSnapshot scope;
    public final RecorderConfig controller;
    public final Callback onCloseRequest;
    public final AppViewModel permissionState;
    public final ComposableLambda colors;
    public final Manager audioSettings;
    public final Callback onComplete;
    public final MutableState stateFlow;
    public final StateHolder2 mode;
    public final PreviewBinder viewModel;
    public final ValueProducer onPermit;
    public final ValueProducer onDeny;
    public final ValueProducer onSkip;
    public final StateHolder2 trigger;
    public final StateHolder2 action;

    public RecordingPermissionGuide(SettingsSnapshot scope, RecorderConfig controller, Callback onCloseRequest, AppViewModel permissionState, ComposableLambda colors, Manager audioSettings, Callback onComplete, MutableState stateFlow, MutableState mode, PreviewBinder viewModel, ValueProducer onPermit, ValueProducer onDeny, ValueProducer onSkip, MutableState trigger, MutableState action) {
        this.scope = scope;
        this.controller = controller;
        this.onCloseRequest = onCloseRequest;
        this.permissionState = permissionState;
        this.colors = colors;
        this.audioSettings = audioSettings;
        this.onComplete = onComplete;
        this.stateFlow = stateFlow;
        this.mode = mode;
        this.viewModel = viewModel;
        this.onPermit = onPermit;
        this.onDeny = onDeny;
        this.onSkip = onSkip;
        this.trigger = trigger;
        this.action = action;
    }

    @Override
    public final Object content(Object obj, Object obj2, Object obj3) {
        Callback configCallback = (Callback) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        configCallback.getClass();
        // When the caller leaves bits 1–2 empty, the callback's change state is worked out here: 4
        // if the composer sees a different instance, otherwise 2. For example, flags of 0 with an
        // unchanged callback become 2.
        int i = 2;
        if ((intValue & 6) == 0) {
            if (composer.changedInstance(configCallback)) {
                i = 4;
            }
            intValue |= i;
        }
        // The body runs unless the masked bits equal 18, meaning bit 1 reports the callback
        // unchanged, bit 4 is set and bit 0 is clear. In that case the whole group is skipped.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            AppViewModel appViewModel = this.permissionState;
            ComposableLambda colors = this.colors;
            Manager audioSettingsRepository = this.audioSettings;
            Callback onComplete = this.onComplete;
            MutableState stateFlow = this.stateFlow;
            // The state value is read twice, once for each field, on every execution of the body.
            boolean preferencesReady = ((RecordingPreferencesState) stateFlow.getValue()).preferencesReady;
            boolean permissionGuideCompleted = ((RecordingPreferencesState) stateFlow.getValue()).permissionGuideCompleted;
            // Built fresh on every execution rather than remembered, so it always reflects the
            // current flags, config and mode value.
            PermissionGuideState permissionGuideState = new PermissionGuideState(this.scope, preferencesReady, permissionGuideCompleted, this.controller.config, (AudioDeviceState) this.mode.getValue());
            boolean changed = composer.changedInstance(appViewModel);
            // The remembered slots are read in a fixed order; adding, removing or conditionally
            // skipping one of these blocks would shift every later slot.
            Object rememberedValue = composer.rememberedValue();
            CacheSentinel cacheSentinel = ComposeDefaults.EMPTY;
            if (changed || rememberedValue == cacheSentinel) {
                // Binds markRecordingPermissionGuideCompleted on the current view model. It is
                // rebuilt only when the view model instance changes or when the slot is still
                // empty on first composition.
                DispatchTask dispatchTask = new DispatchTask(0, appViewModel, AppViewModel.class, "markRecordingPermissionGuideCompleted", "markRecordingPermissionGuideCompleted()V", 0, 19);
                composer.updateValue(dispatchTask);
                rememberedValue = dispatchTask;
            }
            ValueProducer taskBase = (ValueProducer) (TaskBase) rememberedValue;
            boolean changed2 = composer.changedInstance(appViewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == cacheSentinel) {
                // The next four handlers follow the same pattern, each binding one setter of the
                // view model by name and signature.
                MediaActionHandler mediaActionHandler = new MediaActionHandler(1, appViewModel, AppViewModel.class, "setRecordingAudioMode", "setRecordingAudioMode(Lcom/zenratia/irecordscreen/recording/AudioMode;)V", 0, 5);
                composer.updateValue(mediaActionHandler);
                rememberedValue2 = mediaActionHandler;
            }
            Callback taskBase2 = (Callback) (TaskBase) rememberedValue2;
            boolean changed3 = composer.changedInstance(appViewModel);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == cacheSentinel) {
                MediaActionHandler mediaActionHandler2 = new MediaActionHandler(1, appViewModel, AppViewModel.class, "updateAudioRecordingSettings", "updateAudioRecordingSettings(Lcom/zenratia/irecordscreen/recording/AudioRecordingSettingsUpdate;)V", 0, 6);
                composer.updateValue(mediaActionHandler2);
                rememberedValue3 = mediaActionHandler2;
            }
            Callback taskBase3 = (Callback) (TaskBase) rememberedValue3;
            boolean changed4 = composer.changedInstance(appViewModel);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed4 || rememberedValue4 == cacheSentinel) {
                MediaActionHandler mediaActionHandler3 = new MediaActionHandler(1, appViewModel, AppViewModel.class, "setRecordingOrientation", "setRecordingOrientation(Lcom/zenratia/irecordscreen/recording/RecordingOrientation;)V", 0, 7);
                composer.updateValue(mediaActionHandler3);
                rememberedValue4 = mediaActionHandler3;
            }
            Callback taskBase4 = (Callback) (TaskBase) rememberedValue4;
            boolean changed5 = composer.changedInstance(appViewModel);
            Object rememberedValue5 = composer.rememberedValue();
            if (changed5 || rememberedValue5 == cacheSentinel) {
                MediaActionHandler mediaActionHandler4 = new MediaActionHandler(1, appViewModel, AppViewModel.class, "setSegmentationPolicy", "setSegmentationPolicy(Lcom/zenratia/irecordscreen/recording/SegmentationPolicy;)V", 0, 8);
                composer.updateValue(mediaActionHandler4);
                rememberedValue5 = mediaActionHandler4;
            }
            Callback taskBase5 = (Callback) (TaskBase) rememberedValue5;
            // (intValue & 14) == 4 holds exactly when the callback was flagged as changed above,
            // so the binding is recreated for a new callback and reused otherwise.
            boolean z2 = (intValue & 14) == 4;
            Object rememberedValue6 = composer.rememberedValue();
            if (z2 || rememberedValue6 == cacheSentinel) {
                rememberedValue6 = new ActionBinding(10, configCallback);
                composer.updateValue(rememberedValue6);
            }
            ValueProducer taskBase6 = (ValueProducer) rememberedValue6;
            boolean changed6 = composer.changedInstance(audioSettingsRepository);
            Object rememberedValue7 = composer.rememberedValue();
            if (changed6 || rememberedValue7 == cacheSentinel) {
                // Keyed on the audio settings instance rather than the view model.
                rememberedValue7 = new ActionFactory(audioSettingsRepository, 0);
                composer.updateValue(rememberedValue7);
            }
            ValueProducer taskBase7 = (ValueProducer) rememberedValue7;
            PreviewBinder previewBinder = this.viewModel;
            ValueProducer valueProducer2 = this.onPermit;
            ValueProducer valueProducer3 = this.onDeny;
            ValueProducer valueProducer4 = this.onSkip;
            // The nested screen content is remembered under a fixed key. It receives the
            // controller, view model, preview binder, callback, settings, the three producers and
            // the three states.
            RememberedLambda rememberLambda = ComposeMutation.rememberLambda(1099243503, new RecorderScreenContent(this.controller, appViewModel, previewBinder, configCallback, audioSettingsRepository, valueProducer2, valueProducer3, valueProducer4, stateFlow, this.trigger, this.action), composer);
            // The trailing 8 is the changed-flags value passed to setContent.
            ComposeMutation.setContent(permissionGuideState, this.onCloseRequest, taskBase, colors, taskBase2, taskBase3, taskBase4, taskBase5, taskBase6, taskBase7, onComplete, rememberLambda, composer, 8);
        } else {
            // Skipping leaves this group's previous output in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
