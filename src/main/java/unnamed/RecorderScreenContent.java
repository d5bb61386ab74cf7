/*
 * Composable content with two variants selected by which constructor ran, sharing one set of
 * loosely typed fields. invoke receives a scope or content lambda, the composer and a changed
 * bitmask, works out whether the body must run, and otherwise skips to the group end. Variant 0
 * draws a fixed-width clickable panel whose body is built from the captured checks and handlers.
 * Variant 1 reads the current recorder, storage, settings and update values, remembers one
 * callback per view-model action, and passes all of them to RecorderScreen.render.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class RecorderScreenContent implements ComposeContentFunction {
    /**
     * 0 or 1, set only by the constructors; invoke uses it to decide how the shared fields below
     * are cast.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final FunctionType fourth;
    public final Object fifth;
    public final FunctionType sixth;
    public final ValueProducer seventh;
    /**
     * Passed on to PanelContent in variant 0 and to LibraryAction in variant 1.
     */
    public final ValueProducer callback;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;

    public RecorderScreenContent(InteractionHub interactionHub, StopCheck stopCheck, MagicControlState magicControlState, TwoArgFunctionRef actionHandler, StopCheck stopCheck2, SwitchedLambda switchedLambda, StopCheck stopCheck3, ValueProducer valueProducer, StopCheck stopCheck4, StopCheck stopCheck5, StopCheck stopCheck6) {
        this.variant = 0;
        this.first = interactionHub;
        this.second = stopCheck;
        this.third = magicControlState;
        this.fourth = actionHandler;
        this.fifth = stopCheck2;
        this.sixth = switchedLambda;
        this.seventh = stopCheck3;
        this.callback = valueProducer;
        this.eighth = stopCheck4;
        this.ninth = stopCheck5;
        this.tenth = stopCheck6;
    }

    /**
     * Unlike the field order, callback takes the first ValueProducer here, while sixth and seventh
     * take the next two.
     */
    public RecorderScreenContent(RecorderConfig recorderConfig, AppViewModel appViewModel, LibraryViewModel libraryViewModel, Callback callback, Manager manager, ValueProducer valueProducer, ValueProducer valueProducer2, ValueProducer valueProducer3, MutableObservableValue mutableValue, ObservableValue observableValue, ObservableValue observableValue2) {
        this.variant = 1;
        this.first = recorderConfig;
        this.second = appViewModel;
        this.third = libraryViewModel;
        this.fourth = callback;
        this.fifth = manager;
        this.callback = valueProducer;
        this.sixth = valueProducer2;
        this.seventh = valueProducer3;
        this.eighth = mutableValue;
        this.ninth = observableValue;
        this.tenth = observableValue2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UnitResult unitResult = UnitResult.INSTANCE;
        // Marker that rememberedValue returns when nothing has been stored yet; each remember
        // block below checks for it to build its value the first time.
        EmptySlot empty = SlotMarkers.EMPTY;
        switch (this.variant) {
            case 0: {
                InteractionHub interactionHub = (InteractionHub) this.first;
                StopCheck stopCheck = (StopCheck) this.second;
                MagicControlState magicControlState = (MagicControlState) this.third;
                TwoArgFunctionRef actionHandler = (TwoArgFunctionRef) this.fourth;
                StopCheck stopCheck2 = (StopCheck) this.fifth;
                SwitchedLambda switchedLambda = (SwitchedLambda) this.sixth;
                StopCheck stopCheck3 = (StopCheck) this.seventh;
                StopCheck stopCheck4 = (StopCheck) this.eighth;
                StopCheck stopCheck5 = (StopCheck) this.ninth;
                StopCheck stopCheck6 = (StopCheck) this.tenth;
                SizedScope scope = (SizedScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                // When both bits under mask 6 are clear, the caller gave no answer for scope, so
                // the composer checks it and sets 4 if it changed or 2 if not. Example: 0 becomes
                // 2 or 4, and 18 & 0x13 is 18, so only a value like 18 passes false to
                // shouldExecute.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                // Skips the body when nothing relevant changed since the last composition
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // Fixed width of 280, height allowed from 0 up to the scope's maximum height,
                    // then clipped to the panel shape.
                    UiModifier modifier = SizeModifiers.heightIn(SizeModifiers.width(ModifierRoot.INSTANCE, 280.0F), 0.0F, scope.maxHeight(), 1);
                    CornerShape shape = PanelDefaults.shape;
                    UiModifier clipped = Clipping.clip(modifier, shape);
                    Object onClick = composer.rememberedValue();
                    // The click handler is built on the first composition and reused afterwards,
                    // since it has no inputs to check for change.
                    if (onClick == empty) {
                        onClick = new EmptyLambda(16);
                        composer.updateRememberedValue(onClick);
                    }
                    // Clicks on the clipped panel report through interactionHub; the body is a
                    // composable lambda wrapping PanelContent with the captured checks, handlers
                    // and callback.
                    PanelSurface.render(Clickables.clickable(clipped, interactionHub, null, false, null, (ValueProducer) onClick, 28), shape, PanelDefaults.color, 0L, 0.0F, 0.0F, null,
                            ComposableLambdas.create(-1938132362, new PanelContent(stopCheck, magicControlState, actionHandler, stopCheck2, switchedLambda, stopCheck3, this.callback, stopCheck4, stopCheck5, stopCheck6), composer), composer,
                            12583344, 120);
                } else {
                    // Nothing relevant changed, so the composer skips the rest of this group.
                    composer.skipToGroupEnd();
                }
                return unitResult;
            }
            default: {
                RecorderConfig recorderConfig = (RecorderConfig) this.first;
                AppViewModel appViewModel = (AppViewModel) this.second;
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.third;
                Callback callback = (Callback) this.fourth;
                Manager manager = (Manager) this.fifth;
                ValueProducer valueProducer = (ValueProducer) this.sixth;
                // The settings value is only read here, even though it is held as a mutable value.
                ObservableValue settingsValue = (MutableObservableValue) this.eighth;
                ObservableValue storageValue = (ObservableValue) this.ninth;
                ObservableValue updateValue = (ObservableValue) this.tenth;
                ValueProducer content = (ValueProducer) obj;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                content.getClass();
                // Same mask logic as variant 0, but the content lambda is checked with
                // changedInstance.
                if ((changed & 6) == 0) {
                    changed |= composer.changedInstance(content) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    RecordingStatus status = recorderConfig.status;
                    StateStream recordingFlow = appViewModel.recordingFlow;
                    EventChannel channel = appViewModel.channel;
                    // State values are read fresh on each run of the body; storage is read twice,
                    // once for usage and once for availability.
                    boolean settingsEnabled = ((SettingsSnapshot) settingsValue.getValue()).enabled;
                    RecordOptions options = recorderConfig.options;
                    StorageUsage usage = ((StorageSnapshot) storageValue.getValue()).usage;
                    boolean storageAvailable = ((StorageSnapshot) storageValue.getValue()).available;
                    StateStream videoFlow = libraryViewModel.videoFlow;
                    UpdateInfo updateInfo = (UpdateInfo) updateValue.getValue();
                    DurationInfo duration = recorderConfig.duration;
                    boolean ready = recorderConfig.ready;
                    // Each callback is remembered and rebuilt only when its receiver changed
                    boolean appChanged = composer.changedInstance(appViewModel);
                    // rememberedValue takes no key, so each block is matched to its stored value
                    // only by position; adding, removing, reordering or making one of these blocks
                    // conditional would shift every later slot.
                    Object stopValue = composer.rememberedValue();
                    if (appChanged || stopValue == empty) {
                        // A reference to the view model's stopRecording method, so the screen can
                        // trigger it without holding the view model itself.
                        stopValue = new NoArgFunctionRef(0, appViewModel, AppViewModel.class, "stopRecording", "stopRecording()V", 0, 20);
                        composer.updateRememberedValue(stopValue);
                    }
                    ValueProducer onStop = (ValueProducer) (CallableRef) stopValue;
                    boolean appChanged2 = composer.changedInstance(appViewModel);
                    Object pauseValue = composer.rememberedValue();
                    if (appChanged2 || pauseValue == empty) {
                        pauseValue = new NoArgFunctionRef(0, appViewModel, AppViewModel.class, "pauseRecording", "pauseRecording()V", 0, 24);
                        composer.updateRememberedValue(pauseValue);
                    }
                    ValueProducer onPause = (ValueProducer) (CallableRef) pauseValue;
                    boolean appChanged3 = composer.changedInstance(appViewModel);
                    Object resumeValue = composer.rememberedValue();
                    if (appChanged3 || resumeValue == empty) {
                        resumeValue = new NoArgFunctionRef(0, appViewModel, AppViewModel.class, "resumeRecording", "resumeRecording()V", 0, 25);
                        composer.updateRememberedValue(resumeValue);
                    }
                    ValueProducer onResume = (ValueProducer) (CallableRef) resumeValue;
                    boolean appChanged4 = composer.changedInstance(appViewModel);
                    Object clearResultValue = composer.rememberedValue();
                    if (appChanged4 || clearResultValue == empty) {
                        clearResultValue = new NoArgFunctionRef(0, appViewModel, AppViewModel.class, "clearRecordingResult", "clearRecordingResult()V", 0, 26);
                        composer.updateRememberedValue(clearResultValue);
                    }
                    ValueProducer onClearResult = (ValueProducer) (CallableRef) clearResultValue;
                    boolean libraryChanged = composer.changedInstance(libraryViewModel);
                    Object refreshValue = composer.rememberedValue();
                    if (libraryChanged || refreshValue == empty) {
                        refreshValue = new NoArgFunctionRef(0, libraryViewModel, LibraryViewModel.class, "refresh", "refresh()V", 0, 27);
                        composer.updateRememberedValue(refreshValue);
                    }
                    ValueProducer onRefresh = (ValueProducer) (CallableRef) refreshValue;
                    boolean managerChanged = composer.changedInstance(manager);
                    Object managerActionValue = composer.rememberedValue();
                    if (managerChanged || managerActionValue == empty) {
                        // The two ManagerAction values differ only in their second argument, 1 and
                        // 2, and each is rebuilt when the manager changes.
                        managerActionValue = new ManagerAction(manager, 1);
                        composer.updateRememberedValue(managerActionValue);
                    }
                    ValueProducer managerAction = (ValueProducer) managerActionValue;
                    boolean managerChanged2 = composer.changedInstance(manager);
                    Object managerActionValue2 = composer.rememberedValue();
                    if (managerChanged2 || managerActionValue2 == empty) {
                        managerActionValue2 = new ManagerAction(manager, 2);
                        composer.updateRememberedValue(managerActionValue2);
                    }
                    ValueProducer managerAction2 = (ValueProducer) managerActionValue2;
                    // Uses | rather than || so all three changedInstance checks run every time,
                    // and the action is rebuilt if any of the three receivers changed.
                    boolean combinedChanged = composer.changedInstance(manager) | composer.changedInstance(appViewModel) | composer.changedInstance(libraryViewModel);
                    Object combinedValue = composer.rememberedValue();
                    if (combinedChanged || combinedValue == empty) {
                        combinedValue = new CombinedAction(manager, appViewModel, libraryViewModel, 14);
                        composer.updateRememberedValue(combinedValue);
                    }
                    BiCallback combinedAction = (BiCallback) combinedValue;
                    boolean libraryChanged2 = composer.changedInstance(libraryViewModel);
                    Object renameValue = composer.rememberedValue();
                    if (libraryChanged2 || renameValue == empty) {
                        renameValue = new TwoArgFunctionRef(2, libraryViewModel, LibraryViewModel.class, "renameVideo",
                                "renameVideo(Ljava/lang/String;Ljava/lang/String;)V", 0, 5);
                        composer.updateRememberedValue(renameValue);
                    }
                    BiCallback onRename = (BiCallback) (CallableRef) renameValue;
                    boolean libraryChanged3 = composer.changedInstance(libraryViewModel);
                    Object clearCacheValue = composer.rememberedValue();
                    if (libraryChanged3 || clearCacheValue == empty) {
                        clearCacheValue = new NoArgFunctionRef(0, libraryViewModel, LibraryViewModel.class, "clearCache", "clearCache()V", 0, 21);
                        composer.updateRememberedValue(clearCacheValue);
                    }
                    ValueProducer onClearCache = (ValueProducer) (CallableRef) clearCacheValue;
                    boolean libraryChanged4 = composer.changedInstance(libraryViewModel);
                    ValueProducer callback2 = this.callback;
                    // This action also captures the callback, so it is rebuilt when that callback
                    // changes as well as when the library view model does.
                    boolean libraryActionChanged = libraryChanged4 | composer.changed(callback2);
                    Object libraryActionValue = composer.rememberedValue();
                    if (libraryActionChanged || libraryActionValue == empty) {
                        libraryActionValue = new LibraryAction(libraryViewModel, callback2, 0);
                        composer.updateRememberedValue(libraryActionValue);
                    }
                    Callback libraryAction = (Callback) libraryActionValue;
                    boolean libraryChanged5 = composer.changedInstance(libraryViewModel);
                    Object cancelRecoveryValue = composer.rememberedValue();
                    if (libraryChanged5 || cancelRecoveryValue == empty) {
                        cancelRecoveryValue = new NoArgFunctionRef(0, libraryViewModel, LibraryViewModel.class, "cancelVideoRecovery", "cancelVideoRecovery()V", 0, 22);
                        composer.updateRememberedValue(cancelRecoveryValue);
                    }
                    ValueProducer onCancelRecovery = (ValueProducer) (CallableRef) cancelRecoveryValue;
                    boolean libraryChanged6 = composer.changedInstance(libraryViewModel);
                    Object consumeRecoveryValue = composer.rememberedValue();
                    if (libraryChanged6 || consumeRecoveryValue == empty) {
                        consumeRecoveryValue = new NoArgFunctionRef(0, libraryViewModel, LibraryViewModel.class, "consumeVideoRecoveryResult",
                                "consumeVideoRecoveryResult()V", 0, 23);
                        composer.updateRememberedValue(consumeRecoveryValue);
                    }
                    ValueProducer onConsumeRecovery = (ValueProducer) (CallableRef) consumeRecoveryValue;
                    boolean appChanged5 = composer.changedInstance(appViewModel);
                    Object recorderActionValue = composer.rememberedValue();
                    if (appChanged5 || recorderActionValue == empty) {
                        recorderActionValue = new RecorderAction(appViewModel, 0);
                        composer.updateRememberedValue(recorderActionValue);
                    }
                    ValueProducer recorderAction = (ValueProducer) recorderActionValue;
                    boolean libraryChanged7 = composer.changedInstance(libraryViewModel);
                    Object thumbnailValue = composer.rememberedValue();
                    if (libraryChanged7 || thumbnailValue == empty) {
                        // The descriptor shows loadThumbnail takes a String, an int and a
                        // coroutine continuation, so this reference stands for a suspending
                        // loader.
                        thumbnailValue = new ThreeArgFunctionRef(3, libraryViewModel, LibraryViewModel.class, "loadThumbnail",
                                "loadThumbnail(Ljava/lang/String;ILkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                0, 2);
                        composer.updateRememberedValue(thumbnailValue);
                    }
                    ComposeContentFunction loadThumbnail = (ComposeContentFunction) (CallableRef) thumbnailValue;
                    // getClass makes a null channel fail with a NullPointerException before
                    // rendering starts.
                    channel.getClass();
                    channel.getClass();
                    // The content lambda's change bits are shifted up three places and masked to
                    // 0x70 for render, e.g. 4 becomes 32 and 6 becomes 48; the support text and
                    // headset icon resources are fixed arguments.
                    RecorderScreen.render(status, recordingFlow, settingsEnabled, options, usage, storageAvailable, videoFlow, updateInfo, duration, ready, callback, content, onStop, onPause, onResume, onClearResult, onRefresh, managerAction, managerAction2, combinedAction, onRename, onClearCache,
                            libraryAction, onCancelRecovery, onConsumeRecovery, recorderAction, loadThumbnail, true, true, R.string.about_online_customer_service,
                            R.drawable.ic_support_headset, valueProducer, this.seventh, null, composer, 134217728, changed << 3 & 0x70, 0,
                            0, 4);
                } else {
                    // Nothing relevant changed, so composition skips the whole screen group.
                    composer.skipToGroupEnd();
                }
                return unitResult;
            }
        }
    }
}
