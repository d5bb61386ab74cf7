/*
 * Packs many small deferred actions into one ValueProducer. The constructor stores a kind code and
 * two untyped objects. invoke() switches on that code, casts the objects to the types the branch
 * expects, and runs the branch. Most branches forward field2 to a Callback in field1, touch UI or
 * platform state, or build a model from a bubble's current value. They return UnitResult.INSTANCE
 * unless they build and return an object; kind 7 returns Boolean.TRUE. Nothing is checked until
 * invoke() runs, so a mismatched pairing shows up then as a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zenratia.irecordscreen.MainActivity;
import com.zenratia.irecordscreen.projection.ProjectionConsentActivity;
import com.zenratia.irecordscreen.ui.tools.ScreenshotCompletionPreviewActivity;
import com.zenratia.irecordscreen.ui.video.RecordingCompletionPreviewActivity;
import com.garlerix.screen.record.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ActionInvoker2 implements ValueProducer {
    /**
     * Selects the branch that invoke() runs. Any value that no case matches, negatives included,
     * takes the default branch.
     */
    public final int kind;
    /**
     * First captured object. Its type depends on kind, and in the forwarding branches it is the
     * Callback being invoked.
     */
    public final Object field1;
    /**
     * Second captured object, usually the argument or target that goes with field1 for the chosen
     * kind.
     */
    public final Object field2;

    /**
     * Stores the arguments without validating them. Casts happen only inside invoke(), so an
     * instance can be built long before it is used.
     */
    public ActionInvoker2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.field1 = obj;
        this.field2 = obj2;
    }

    /**
     * Each call reads field1 and field2 afresh and repeats the branch's side effects, such as
     * starting an activity again.
     */
    @Override
    public final Object invoke() {
        boolean z = true;
        SessionConfig cl = null;
        Object o = null;
        switch (this.kind) {
            case 0:
                {
                    OverlayKind overlayKind = (OverlayKind) this.field1;
                    FloatingToolsLauncher floatingToolsLauncher = (FloatingToolsLauncher) this.field2;
                    // Only the drawing overlay hides the overlay host; any other overlay kind does
                    // nothing and still returns UnitResult.
                    if (overlayKind == OverlayKind.DRAWING_OVERLAY) {
                        floatingToolsLauncher.overlayHost.setOverlayVisible(false);
                    }
                    return UnitResult.INSTANCE;
                }
            case 1:
                {
                    ThumbnailComposeBubble bubble = (ThumbnailComposeBubble) this.field1;
                    FilterModel filterModel = (FilterModel) this.field2;
                    FilterSelection value = (FilterSelection) bubble.getValue();
                    // Both the config and the selection are read when invoke() runs, so the model
                    // reflects the state at that moment, not when this object was built.
                    FollowUpDealFilters filters = new FollowUpDealFilters((Config) filterModel.dependencies.config.getValue(), value);
                    return new ActionModel(filterModel, value, filters);
                }
            case 2:
                {
                    ThumbnailComposeBubble bubble = (ThumbnailComposeBubble) this.field1;
                    ImageLoadingHandler handler = (ImageLoadingHandler) this.field2;
                    ImageSelection value = (ImageSelection) bubble.getValue();
                    // Same construction as kind 1, but with an image selection and a SimpleModel.
                    FollowUpDealFilters filters = new FollowUpDealFilters((Config) handler.dependencies.config.getValue(), value);
                    return new SimpleModel(handler, value, filters);
                }
            case 3:
                {
                    AnimationInput input = (AnimationInput) this.field1;
                    AnimationTarget target = (AnimationTarget) this.field2;
                    // Binds the input and the target with EmptyValues.INSTANCE as the middle
                    // argument.
                    return new AnimationBinding(input, EmptyValues.INSTANCE, target);
                }
            case 4:
                {
                    EventChannel channel = (EventChannel) this.field1;
                    ValueProducer action = (ValueProducer) this.field2;
                    // The channel is emptied before the action runs, so anything the action sends
                    // during its own run stays in the channel.
                    ChannelUtils.clear(channel);
                    action.invoke();
                    return UnitResult.INSTANCE;
                }
            case 5:
                {
                    EventChannel channel = (EventChannel) this.field1;
                    RedirectPlugin plugin = (RedirectPlugin) this.field2;
                    // The event carries only the plugin's id.
                    channel.send(new AddonEvent(plugin.id));
                    return UnitResult.INSTANCE;
                }
            // Forwards field2 to the Callback in field1. Kinds 8, 9, 12, 15, 25, 26, 28 and the
            // default branch follow the same pattern with a different argument type.
            case 6:
                {
                    ((Callback) this.field1).invoke((ChannelResult) this.field2);
                    return UnitResult.INSTANCE;
                }
            case 7:
                {
                    SheetController sheetState = (SheetController) this.field1;
                    ActionContext scope = (ActionContext) this.field2;
                    // The sheet's own confirmValueChange callback decides. A coroutine is launched
                    // in the scope only when that callback accepts PartiallyExpanded, yet the
                    // branch returns TRUE either way.
                    if ((Boolean) ((Callback) sheetState.anchoredDraggableState.confirmValueChange).invoke(SheetPosition.PartiallyExpanded)) {
                        CoroutineBuilders.launch(scope, null, null, new SelectedSuspendCall(sheetState, null, 7), 3);
                    }
                    return Boolean.TRUE;
                }
            case 8:
                {
                    ((Callback) this.field1).invoke((EventSource) this.field2);
                    return UnitResult.INSTANCE;
                }
            case 9:
                {
                    ((Callback) this.field1).invoke((TaskRunner) this.field2);
                    return UnitResult.INSTANCE;
                }
            case 10:
                {
                    CounterHolder holder = (CounterHolder) this.field1;
                    Runner runner = (Runner) this.field2;
                    // The runner fires only while the counter reads exactly zero; any other value,
                    // negative included, leaves it untouched.
                    if (((Clock) holder.counter).get() == 0) {
                        runner.invoke();
                    }
                    return UnitResult.INSTANCE;
                }
            case 11:
                {
                    String serialName = (String) this.field1;
                    // kind is fixed at CUSTOM, so the CLASS check below always passes and only a
                    // blank name leads to an illegalArgument call. The descriptor gets an empty
                    // type-parameter list.
                    DescriptorKind kind = DescriptorKind.CUSTOM;
                    Descriptor[] typeParameters = new Descriptor[0];
                    if (!TextUtil.isBlank(serialName)) {
                        if (kind != DescriptorKind.CLASS ? true : !z) {
                            DescriptorBuilder builder = new DescriptorBuilder(serialName);
                            o = new DescriptorImpl(serialName, kind, builder.elementNames.size(), ArrayUtil.toList(typeParameters), builder);
                        } else {
                            Checks.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                        }
                    } else {
                        // If Checks.illegalArgument returns normally, o is still null and the
                        // branch returns null.
                        Checks.illegalArgument("Blank serial names are prohibited");
                    }
                    return o;
                }
            case 12:
                {
                    ((Callback) this.field1).invoke((MxidConfig) this.field2);
                    return UnitResult.INSTANCE;
                }
            case 13:
                {
                    List speeds = (List) this.field1;
                    ConfigReader configReader = (ConfigReader) this.field2;
                    // next speed above the current one, else the first in the list
                    Iterator iterator = speeds.iterator();
                    while (iterator.hasNext()) {
                        Object next;
                        Object candidate = next = iterator.next();
                        // The comparison is strict, so a speed equal to the current one is
                        // skipped. With speeds [0.5, 1.0, 1.5] and a current speed of 1.0 the
                        // result is 1.5; at 1.5 nothing is larger, so the first entry, 0.5, is
                        // used.
                        if (((Number) next).floatValue() > configReader.speedState.currentSpeed()) {
                            o = candidate;
                            break;
                        }
                    }
                    // The list must hold Float values for this cast. o is still null here when no
                    // entry was larger.
                    Float f = (Float) o;
                    float speed = f != null ? f.floatValue() : ((Number) CollectionUtil.first(speeds)).floatValue();
                    PlayerHandle player = configReader.player;
                    // Nothing is applied when there is no player or the command is reported
                    // unavailable. The new parameters keep the current pitch and change only the
                    // speed.
                    if (player != null && player.isCommandAvailable(13)) {
                        PlaybackSettings playbackParameters = player.getPlaybackParameters();
                        player.setPlaybackParameters(new PlaybackSettings(speed, playbackParameters.pitch));
                    }
                    return UnitResult.INSTANCE;
                }
            case 14:
                // Logs a Show event for PraiseDialog tagged with the given quality and source.
                AnalyticsLogger.logDialog((Quality) this.field1, (ShowSource) this.field2, "Show", "PraiseDialog");
                return UnitResult.INSTANCE;
            case 15:
                {
                    ((Callback) this.field1).invoke((FilterWarehouse) this.field2);
                    return UnitResult.INSTANCE;
                }
            case 16:
                {
                    ProjectionConsentActivity activity = (ProjectionConsentActivity) this.field1;
                    ArrayList permissions = (ArrayList) this.field2;
                    // The permission list is converted to a String array for the launcher.
                    activity.notificationPermissionLauncher.launch(permissions.toArray(new String[0]));
                    return UnitResult.INSTANCE;
                }
            case 17:
                {
                    HashedSet set = (HashedSet) this.field1;
                    ElementSink sink = (ElementSink) this.field2;
                    Object[] objArr = set.elements;
                    long[] jArr = set.metadata;
                    // metadata holds one long per group of eight slots, and length is the index of
                    // the last group the loop visits. An array with fewer than two entries means
                    // no group is scanned.
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int i = 0;
                        while (true) {
                            long j = jArr[i];
                            // a group of 8 control bytes; skip it when no slot in it is full
                            if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                                // i2 is 8 for every group before the last. At i == length, i -
                                // length is 0 and ~0 >>> 31 is 1, so only 7 slots of the last
                                // group are read.
                                int i2 = 8 - (~(i - length) >>> 31);
                                for (int i3 = 0; i3 < i2; i3++) {
                                    // Each slot's control byte sits in the low 8 bits of j. A
                                    // value below 128 sends the element at index i*8 + i3 to the
                                    // sink, and the shift brings the next slot's byte down.
                                    if ((0xffL & j) < 128L) {
                                        sink.add(objArr[(i << 3) + i3]);
                                    }
                                    j >>= 8;
                                }
                                // Reading fewer than 8 slots means this was the last group, so the
                                // scan stops.
                                if (i2 != 8) {
                                    break;
                                }
                            }
                            // When the last group is skipped as holding no full slot, this check
                            // ends the loop instead.
                            if (i == length) {
                                break;
                            }
                            i++;
                        }
                    }
                    return UnitResult.INSTANCE;
                }
            case 18:
                {
                    Context activity = (RecordingCompletionPreviewActivity) this.field1;
                    MutableValue dialogVisible = (MutableValue) this.field2;
                    int i4 = RecordingCompletionPreviewActivity.DEFAULT_VALUE;
                    // The dialog is hidden first; then MainActivity is started with a custom
                    // action and fixed launch flags.
                    dialogVisible.setValue(Boolean.FALSE);
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.setAction("com.example.screenapp.action.OPEN_MEMBERSHIP");
                    intent.addFlags(872415232);
                    activity.startActivity(intent);
                    return UnitResult.INSTANCE;
                }
            case 19:
                {
                    RecordingRuntime recordingRuntime = (RecordingRuntime) this.field1;
                    RecordingFailure failure = (RecordingFailure) this.field2;
                    // Hands the failure straight to the runtime's controller.
                    recordingRuntime.controller.onEngineFailed(failure);
                    return UnitResult.INSTANCE;
                }
            case 20:
                {
                    RecordingRuntime recordingRuntime = (RecordingRuntime) this.field1;
                    EngineCompleted engineCompleted = (EngineCompleted) this.field2;
                    RecordingController controller = recordingRuntime.controller;
                    AppLog.info("RecordingController", "onEngineCompleted: durationMs=" + engineCompleted.durationMs);
                    // prepareForCompletion runs outside the lock, before the duration and state
                    // updates.
                    controller.prepareForCompletion();
                    long l;
                    int i;
                    // The duration update and the state reduction are done together while
                    // controller.lock is held.
                    synchronized (controller.lock) {
                        controller.ensureInitialized();
                        FlowState durationFlow = controller.durationFlow;
                        long durationMs = engineCompleted.durationMs;
                        l = 0L;
                        // A negative duration is stored as 0.
                        durationFlow.updateState(null, durationMs < 0L ? 0L : durationMs);
                        RecorderState previous = (RecorderState) controller.state.getValue();
                        RecorderState next = controller.reduce(new CompletedEvent(engineCompleted));
                        // i becomes 1 only when reducing the completed event changed the state and
                        // the new state is a CompletedState. A repeated or ignored completion
                        // therefore logs no analytics.
                        i = !ObjectsHelper.objectsEqual(previous, next) && next instanceof CompletedState ? 1 : 0;
                    }
                    if (i != 0) {
                        AnalyticsClient client = AnalyticsLogger.client;
                        long durationMs = engineCompleted.durationMs;
                        // Durations are bucketed in whole seconds by integer division. 75000 ms
                        // gives 75 s, which is "1-5m"; 59999 ms gives 59 s, which is "10-60s"; a
                        // negative duration counts as 0 and lands in "0-10s".
                        long seconds = (durationMs >= 0L ? durationMs : l) / 1000L;
                        String s = seconds < 10L ? "0-10s"
                                : seconds < 60L ? "10-60s"
                                : seconds < 300L ? "1-5m"
                                : seconds < 1200L ? "5-20m" : seconds < 3600L ? "20-60m" : seconds < 10800L ? "1-3h" : "3h+";
                        EventParam[] params = new EventParam[6];
                        params[0] = new EventParam("video_duration", s);
                        String s1 = String.valueOf(engineCompleted.width);
                        params[1] = new EventParam("record_width", s1);
                        String s2 = String.valueOf(engineCompleted.height);
                        params[2] = new EventParam("record_height", s2);
                        String s3 = engineCompleted.audio.typeName();
                        params[3] = new EventParam("audio_type", s3);
                        String s4 = engineCompleted.stopReason.name();
                        Locale locale = Locale.ROOT;
                        // Locale.ROOT keeps the lower-cased stop reason the same whatever the
                        // device language.
                        String s5 = s4.toLowerCase(locale);
                        params[4] = new EventParam("stop_reason", s5);
                        String s6 = String.valueOf(engineCompleted.segments.size());
                        params[5] = new EventParam("segment_count", s6);
                        AnalyticsLogger.logEvent("recorder_finish_v2", MapUtil.toMap(params));
                    }
                    // Any Throwable from fetching or running the notifier is caught and dropped,
                    // so this branch still returns UnitResult.
                    try {
                        CompletionNotifier notifier = (CompletionNotifier) recordingRuntime.service.finisher.getValue();
                        SessionState sessionState = recordingRuntime.session;
                        if (sessionState != null) {
                            cl = sessionState.config;
                            o = cl;
                        }
                        // The background flag is true only when a session exists, its config is
                        // non-null and launchedInBackground is set; z is always true at this
                        // point.
                        notifier.run(engineCompleted, o == null || !cl.launchedInBackground ? false : z,
                                new StopCheck(0, recordingRuntime.projectionHost, PreferencesRepository.class, "markBackgroundActivityLaunchWarning",
                                "markBackgroundActivityLaunchWarning()V", 0, 6));
                    } catch (Throwable th) {
                    }
                    return UnitResult.INSTANCE;
                }
            case 21:
                {
                    ResultLauncher launcher = (ResultLauncher) this.field1;
                    Context context = (Context) this.field2;
                    // Opens the system app-details screen for the package named by the context.
                    launcher.launch(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.parse("package:" + context.getPackageName())));
                    return UnitResult.INSTANCE;
                }
            case 22:
                {
                    Callback onOpen = (Callback) this.field1;
                    SettingsSnapshot snapshot = (SettingsSnapshot) this.field2;
                    AppLog.info("RecordingStartFlow", "recordingSetup: opening region selection");
                    // Only the snapshot's region is passed to the callback.
                    onOpen.invoke(snapshot.region);
                    return UnitResult.INSTANCE;
                }
            // Launches with the permission list held in the MutableValue when invoke() runs.
            case 23:
                ((ResultLauncher) this.field1).launch(((List) ((MutableValue) this.field2).getValue()).toArray(new String[0]));
                return UnitResult.INSTANCE;
            case 24:
                {
                    ShownState shownState = (ShownState) this.field1;
                    MutableValue region = (MutableValue) this.field2;
                    // The region is copied and the log is written only when the state reports that
                    // it is shown.
                    if (shownState.shown) {
                        region.setValue(shownState.drawPanelRegion);
                        AppLog.info("RecordingStartFlow", "recordingSetup: shown");
                    }
                    return UnitResult.INSTANCE;
                }
            case 25:
                {
                    ((Callback) this.field1).invoke((RatioPresets) this.field2);
                    return UnitResult.INSTANCE;
                }
            case 26:
                {
                    ((Callback) this.field1).invoke((SurfaceSink) this.field2);
                    return UnitResult.INSTANCE;
                }
            case 27:
                {
                    String str6 = (String) this.field1;
                    Context screenshotCompletionPreviewActivity = (ScreenshotCompletionPreviewActivity) this.field2;
                    int i5 = ScreenshotCompletionPreviewActivity.DEFAULT_VALUE;
                    UnitResult done = UnitResult.INSTANCE;
                    Uri uriParse = Uri.parse(str6);
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    String type = screenshotCompletionPreviewActivity.getContentResolver().getType(uriParse);
                    intent2.setDataAndType(uriParse, type == null ? "image/*" : type);
                    intent2.addFlags(1);
                    Object outcome;
                    // A failed startActivity, such as when no app can handle the intent, becomes a
                    // FailureResult instead of propagating. exceptionOrNull then returns its
                    // Throwable for the log and the toast.
                    try {
                        screenshotCompletionPreviewActivity.startActivity(intent2);
                        outcome = done;
                    } catch (Throwable th2) {
                        outcome = new FailureResult(th2);
                    }
                    Throwable error = Results.exceptionOrNull(outcome);
                    if (error != null) {
                        AppLog.error("ScreenshotPreview", "viewScreenshot: failed", error);
                        Toast.makeText(screenshotCompletionPreviewActivity, R.string.screenshot_view_failed, 0).show();
                    }
                    // Returns UnitResult whether or not the screenshot could be opened; failure is
                    // reported only through the log and the toast.
                    return done;
                }
            case 28:
                {
                    ((Callback) this.field1).invoke((SourceSuspender) this.field2);
                    return UnitResult.INSTANCE;
                }
            default:
                {
                    ((Callback) this.field1).invoke((StreamTarget) this.field2);
                    return UnitResult.INSTANCE;
                }
        }
    }
}
