/*
 * Packs a kind code and four untyped payload slots, then runs one of sixteen branches chosen by
 * that code when invoked as a ValueProducer. The four-argument constructor fixes kind 1, which
 * builds the camera pipe. The five-argument constructor accepts any kind and stores its first
 * three arguments in second, third and first, in that order. Cases 0 and 1 build camera objects
 * inside a Trace section and return them. Every other branch casts its payloads, drives UI,
 * playback or state callbacks, and returns Unit.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.os.Trace;
import android.widget.Toast;

import androidx.media3.exoplayer.ExoPlayer;

import com.garlerix.screen.record.R;

import java.util.Arrays;
import java.util.List;

public final class CameraInitTask implements ValueProducer {
    /**
     * Chooses the branch in invoke. Values 0 to 14 each have their own case, and any other value
     * falls through to the default branch, which applies a voice preset.
     */
    public final int kind;
    /**
     * The payload slots carry no type. Each branch casts them to the types it expects, so pairing
     * a kind with the wrong payloads fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Sets kind 1 and stores the arguments in field order, matching the casts in case 1.
     */
    public CameraInitTask(CameraComponents components, Context context, ExecutorProvider executorProvider, CameraEventListener eventListener) {
        this.kind = 1;
        this.first = components;
        this.second = context;
        this.third = executorProvider;
        this.fourth = eventListener;
    }

    /**
     * Argument order differs from field order: obj goes to second, obj2 to third, obj3 to first
     * and obj4 to fourth. For kind 0, the caller therefore passes Context, ExecutorProvider,
     * CameraComponentHolder and MultiRoleHolder.
     */
    public CameraInitTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.second = obj;
        this.third = obj2;
        this.first = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.second;
                ExecutorProvider executors = (ExecutorProvider) this.third;
                CameraComponentHolder components = (CameraComponentHolder) this.first;
                MultiRoleHolder runtime = (MultiRoleHolder) this.fourth;
                Trace.beginSection("CameraFactoryAdapter#appComponent");
                // The timestamp is taken after the section opens, so the measured span covers the
                // component lookup and both constructions below.
                long start = SystemClock.elapsedRealtimeNanos();
                // The holder is resolved through the handle's getValue, so any work that call does
                // falls inside the traced span.
                MutexHolder mutex = (MutexHolder) ((LibraryHandle) components.mutexHandle).getValue();
                CameraGraphConfig graphConfig = (CameraGraphConfig) components.graphConfig;
                CameraThreadConfig threadConfig = (CameraThreadConfig) components.threadConfig;
                FloatingWindowTarget component = new FloatingWindowTarget(context, executors, mutex, runtime, graphConfig, threadConfig);
                CameraFactory adapter = new CameraFactory(component);
                // Elapsed nanoseconds are divided by 1,000,000 to give milliseconds; for example,
                // 2,500,000 ns becomes 2.500 ms. This runs only when the CXCP tag is loggable.
                if (CameraLog.isLoggable("CXCP")) {
                    String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos() - start) / 1000000.0d)}, 1));
                }
                // Ends the section opened at the start of this case just before the adapter is
                // returned.
                Trace.endSection();
                return adapter;
            case 1:
                CameraComponents components2 = (CameraComponents) this.first;
                Context context2 = (Context) this.second;
                ExecutorProvider executors2 = (ExecutorProvider) this.third;
                CameraEventListener eventListener = (CameraEventListener) this.fourth;
                // Here the Trace section closes in the finally block, so it ends whether pipe
                // creation returns or throws.
                try {
                    Trace.beginSection("Create CameraPipe");
                    long start2 = SystemClock.elapsedRealtimeNanos();
                    // The context is passed through asApplicationContext before it reaches
                    // CameraConfig; the raw context is not used directly.
                    Context applicationContext = ContextHelpers.asApplicationContext(context2);
                    ExecutorDispatcher dispatcher = new ExecutorDispatcher(executors2.executor);
                    Provider2 provider = new Provider2(dispatcher, 119);
                    MultiRoleHolder roles = components2.roles;
                    // Splits the role holder into its primary part as CameraSettings and its
                    // secondary part as a nested MultiRoleHolder, then joins them with the event
                    // listener.
                    CameraInteropConfig interopConfig = new CameraInteropConfig((CameraSettings) roles.primary, (MultiRoleHolder) roles.secondary, eventListener);
                    CameraConfig cameraConfig = new CameraConfig(applicationContext, provider, interopConfig);
                    MutexHolder cameraPipe = CameraPipeFactory.createCameraPipe(cameraConfig);
                    if (CameraLog.isLoggable("CXCP")) {
                        String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos() - start2) / 1000000.0d)}, 1));
                    }
                    return cameraPipe;
                } finally {
                    Trace.endSection();
                }
            case 2:
                Callback callback = (Callback) this.second;
                Scroller scroller = (Scroller) this.third;
                Scroller scrollState = (Scroller) this.first;
                MutableState scopeState = (MutableState) this.fourth;
                // Both scroll values are read at invoke time, not when the task is built, so they
                // reflect the current positions.
                int firstValue = scroller.getIntValue();
                int secondValue = scrollState.getIntValue();
                // The callback receives the pair before the scope state is set to false, so it
                // still sees the flag's earlier value.
                callback.invoke(new ToolState(firstValue, secondValue));
                scopeState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                Composer composer = (Composer) this.second;
                ProvidedScope scope = (ProvidedScope) this.third;
                StateRecord record = (StateRecord) this.first;
                PendingChanges changes = (PendingChanges) this.fourth;
                // Temporarily installs the given scope, record and empty pending data on the
                // composer. It then restores each saved value in nested finally blocks, innermost
                // first, so the composer returns to its prior state even if applyChanges throws.
                SnapshotHolder savedScope = composer.snapshotHolder;
                ProvidedScope previousScope = savedScope.scope;
                try {
                    savedScope.scope = scope;
                    StateRecord previousRecord = composer.currentRecord;
                    int[] indices = composer.pendingIndices;
                    PendingStack stack = composer.pendingStack;
                    // Pending indices and stack are cleared so applyChanges starts without them;
                    // the copies saved just above are put back afterward.
                    composer.pendingIndices = null;
                    composer.pendingStack = null;
                    try {
                        composer.currentRecord = record;
                        boolean originalComposing = savedScope.flag;
                        try {
                            // The flag is held false only for the duration of applyChanges and is
                            // then reset to whatever it was.
                            savedScope.flag = false;
                            composer.applyChanges(changes.values, changes.scopes, changes.flags, true);
                        } finally {
                            savedScope.flag = originalComposing;
                        }
                    } finally {
                        composer.currentRecord = previousRecord;
                        composer.pendingIndices = indices;
                        composer.pendingStack = stack;
                    }
                } finally {
                    savedScope.scope = previousScope;
                }
                return Unit.INSTANCE;
            case 4:
                Float newEndRatio = (Float) this.second;
                FlowValue button = (FlowValue) this.third;
                Float startRatio = (Float) this.first;
                FlowScope scope2 = (FlowScope) this.fourth;
                Float oldStart = button.start;
                Float oldEnd = button.end;
                // button.start is compared with and set from second, and button.end from first.
                // For example, if the stored pair is 0.2 and 0.8 and the call passes second 0.2
                // and first 0.8, nothing is rebuilt.
                if (newEndRatio.equals(oldStart) && startRatio.equals(oldEnd)) {
                    return Unit.INSTANCE;
                }
                // On a change, stores the new pair, builds a fresh flow from it with the default
                // spec in scope2, makes the holder visible and marks it loaded rather than
                // loading.
                button.start = newEndRatio;
                button.end = startRatio;
                AnimationSpec flowingStyle = DefaultStyle.spec;
                button.flow = new FlowBuilder(scope2, flowingStyle, newEndRatio, startRatio, null);
                button.stateHolder.visible.setValue(Boolean.TRUE);
                button.loading = false;
                button.loaded = true;
                return Unit.INSTANCE;
            case 5:
                AppViewModel viewModel = (AppViewModel) this.second;
                ItemHolder bitmap = (ItemHolder) this.third;
                ChannelHolder selectedFilterName = (ChannelHolder) this.first;
                Manager selectedFilterIntensity = (Manager) this.fourth;
                // The FocusTarget built from the other three payloads, with variant 8, is the
                // requester handed to the premium check for voice denoise.
                FocusTarget requester = new FocusTarget(bitmap, selectedFilterName, selectedFilterIntensity, 8);
                viewModel.requirePremium(PremiumFeature.VIDEO_VOICE_DENOISE, requester);
                return Unit.INSTANCE;
            case 6:
                ModalSheetState scaffoldState = (ModalSheetState) this.second;
                AnimatedIconSpec topContentHeight = (AnimatedIconSpec) this.third;
                AnimatedIconSpec bottomContentHeight = (AnimatedIconSpec) this.first;
                AnimatedIconSpec maxSheetHeight = (AnimatedIconSpec) this.fourth;
                // Only stores the three specs on the sheet state's expandJob, hideJob and job
                // fields; nothing is launched here.
                scaffoldState.expandJob = topContentHeight;
                scaffoldState.hideJob = bottomContentHeight;
                scaffoldState.job = maxSheetHeight;
                return Unit.INSTANCE;
            case 7:
                ModalSheetState holder = (ModalSheetState) this.second;
                ActionContext scope3 = (ActionContext) this.third;
                AnimatedBoundsState anchor = (AnimatedBoundsState) this.first;
                ValueProducer onAnimationEnd = (ValueProducer) this.fourth;
                // When the sheet is expanded and a partially expanded anchor exists, this branch
                // launches the anchor animation and a variant 0 call, then returns without running
                // onAnimationEnd.
                if (((SheetValue) ((MutableStateHolder) holder.anchoredDraggableState.stateHolder).getValue()) == SheetValue.Expanded) {
                    AnchorPositions anchors = holder.anchoredDraggableState.getAnchors();
                    SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
                    if (anchors.positions.containsKey(partiallyExpanded)) {
                        FloatUtils.launch(scope3, null, null, new FloatAnimationLoop(0, anchor, null), 3);
                        FloatUtils.launch(scope3, null, null, new SelectedSuspendCall(holder, null, 0), 3);
                        return Unit.INSTANCE;
                    }
                }
                // In every other case, it launches variant 1 and runs onAnimationEnd from a
                // completion handler once that job finishes.
                FloatUtils.launch(scope3, null, null, new SelectedSuspendCall(holder, null, 1), 3).invokeOnCompletion(new CompletionAction(6, onAnimationEnd));
                return Unit.INSTANCE;
            case 8:
                PraiseHandler praiseHandler = (PraiseHandler) this.second;
                Quality analytics = (Quality) this.third;
                EventSink tracker = (EventSink) this.first;
                ValueProducer onNavigate = (ValueProducer) this.fourth;
                // Dismisses the prompt first, logs navigation to feedback, and only then runs the
                // navigation callback.
                praiseHandler.dismiss();
                Analytics.logNavigation(analytics, tracker, "goto", "feedback");
                onNavigate.invoke();
                return Unit.INSTANCE;
            case 9:
                Activity activity = (Activity) this.second;
                Quality analytics2 = (Quality) this.third;
                EventSink tracker2 = (EventSink) this.first;
                PraiseHandler callbacks = (PraiseHandler) this.fourth;
                // The navigation is logged whether or not the review opened.
                boolean launched = FloatUtils.tryOpenStoreReview(activity);
                TextHelpers.logFlag("openStoreReview: opened=", "PraisePromptHost", launched);
                Analytics.logNavigation(analytics2, tracker2, "goto", "comment");
                // The prompt is dismissed only when the store review actually opened. Otherwise a
                // short toast (length 0, Toast.LENGTH_SHORT) is shown and the prompt stays up.
                if (launched) {
                    callbacks.dismiss();
                } else {
                    Toast.makeText(activity, R.string.about_store_review_unavailable, 0).show();
                }
                return Unit.INSTANCE;
            case 10:
                ListState state = (ListState) this.second;
                ListFilter filter = (ListFilter) this.third;
                List items = (List) this.first;
                List selectedIds = (List) this.fourth;
                // Writes filter, then items, then favorites into the list state; the lists are
                // stored as given.
                state.filter.setValue(filter);
                state.items.setValue(items);
                state.favorites.setValue(selectedIds);
                return Unit.INSTANCE;
            case 11:
                ExoPlayer playerController = (ExoPlayer) this.second;
                Callback onReady = (Callback) this.third;
                ItemHolder currentItem = (ItemHolder) this.first;
                VideoCompressionSettings params = (VideoCompressionSettings) this.fourth;
                ((PlayerController) playerController).pause();
                String path = currentItem.path;
                long durationMs = currentItem.durationMs;
                // The compress request combines the current item's path and duration with the
                // compression settings payload.
                CompressRequest request = new CompressRequest(path, durationMs, params);
                onReady.invoke(request);
                return Unit.INSTANCE;
            case 12:
                ValueProducer onDismiss = (ValueProducer) this.second;
                Function2 onConfirm = (Function2) this.third;
                String key = (String) this.first;
                StateHolder2 text = (MutableState) this.fourth;
                // Dismisses first, then confirms with the key and the text state's value as read
                // at that moment.
                onDismiss.invoke();
                onConfirm.invoke(key, text.getValue());
                return Unit.INSTANCE;
            case 13:
                ValueProducer onDismiss2 = (ValueProducer) this.second;
                Callback onConfirm2 = (Callback) this.third;
                String key2 = (String) this.first;
                ((MutableState) this.fourth).setValue(null);
                onDismiss2.invoke();
                onConfirm2.invoke(key2);
                return Unit.INSTANCE;
            case 14:
                ExoPlayer playerController2 = (ExoPlayer) this.second;
                Callback onReady2 = (Callback) this.third;
                ItemHolder currentItem2 = (ItemHolder) this.first;
                StateHolder2 range = (MutableState) this.fourth;
                ((PlayerController) playerController2).pause();
                String path2 = currentItem2.path;
                long durationMs2 = currentItem2.durationMs;
                // The trim range is read from the state at invoke time, so the request carries the
                // latest selection.
                TrimRange trimRange = (TrimRange) range.getValue();
                TrimRequest request2 = new TrimRequest(path2, durationMs2, trimRange);
                onReady2.invoke(request2);
                return Unit.INSTANCE;
            // Handles any kind outside 0 to 14: it pauses playback, then applies the preset to the
            // current source.
            default:
                VoicePreset preset = (VoicePreset) this.second;
                ExoPlayer playerController3 = (ExoPlayer) this.third;
                Function2 onApply = (Function2) this.first;
                SampleSource currentSource = (SampleSource) this.fourth;
                ((PlayerController) playerController3).pause();
                onApply.invoke(currentSource, preset);
                return Unit.INSTANCE;
        }
    }
}
