/*
 * Packages one of many small UI, playback and recording actions as a no-argument ValueProducer.
 * Each instance captures a case index and three arguments; invoke() switches on the index, casts
 * the arguments to the types that case expects and runs it. The constructors differ only in which
 * parameter lands in which field, so a caller must pass arguments in the order its case reads
 * them. Most cases return j66.a after their side effects, cases 4, 6, 11 and 24 return a computed
 * value, and case 9 returns true.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.media3.exoplayer.ExoPlayer;

import com.zenratia.irecordscreen.MainActivity;
import com.zenratia.irecordscreen.ui.video.RecordingCompletionPreviewActivity;
import com.garlerix.screen.record.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fields are final, so invoke() can run many times and each run repeats the same case against the
 * same captured objects.
 */
public final class DispatchLambda4 implements ValueProducer {
    /**
     * Picks the switch branch; any index not matched by a case, including negatives, runs the
     * default seek action.
     */
    public final int caseIndex;
    /**
     * The same field holds a different type in each case, so a wrong argument order fails with a
     * ClassCastException only when invoke() runs.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Always builds the case-28 action: firstArg holds the selected value, secondArg the companion
     * value and thirdArg the two-argument function called with them.
     */
    public DispatchLambda4(ql3 firstArg, d72 thirdArg, ql3 secondArg) {
        this.caseIndex = 28;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }

    @Override // unnamed.ValueProducer
    public final Object invoke() {
        int index = this.caseIndex;
        Object result = null;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        int i = 0;
        // each index selects one captured action
        switch (index) {
            case 0:
                ql3 mutableState = (ql3) first;
                StateHolder2 stateHolder2 = (ql3) second;
                StateHolder2 stateHolder22 = (ql3) third;
                // When the flag is set it is cleared before the stored producer runs; otherwise
                // the flag is left alone and the stored callback gets false.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(false);
                    ((ValueProducer) stateHolder2.getValue()).invoke();
                } else {
                    ((Callback) stateHolder22.getValue()).invoke(false);
                }
                return j66.a;
            case 1:
                ExoPlayer exoPlayer = (ExoPlayer) first;
                Callback callback = (Callback) second;
                ItemHolder itemHolder = (ItemHolder) third;
                // Playback is paused before the mute request is handed on, so the callback sees a
                // player that is not advancing.
                exoPlayer.pause();
                String str = itemHolder.path;
                long j = itemHolder.durationMs;
                callback.invoke(new MuteEffect(str, j));
                return j66.a;
            case 2:
                Releasable releasable = (Releasable) first;
                Flow2 flow2 = (Flow2) second;
                IntHolder intHolder = (IntHolder) third;
                // The release happens first, then at most one decrement of the shared counter.
                releasable.release();
                int i2 = intHolder.value;
                AtomicInteger atomicInteger = (AtomicCounter) flow2.counter;
                // decrements only while the tag in bits 27-30 matches
                while (true) {
                    int i3 = atomicInteger.get();
                    // The loop retries only when another thread changed the value between get and
                    // compareAndSet. Example: with tag 3 in the high bits and count 5, an
                    // IntHolder value of 3 writes count 4, while a value of 2 writes the old value
                    // back unchanged.
                    if (atomicInteger.compareAndSet(i3, ((i3 >>> 27) & 15) == i2 ? i3 - 1 : i3)) {
                        return j66.a;
                    }
                }
            case 3:
                InputBlocker inputBlocker = (InputBlocker) second;
                CoroutineScope3 coroutineScope3 = (CoroutineScope3) third;
                ql3 mutableState2 = (ql3) first;
                // Nothing happens when input is not blocked; otherwise the unblock step is
                // launched in the scope and the state is cleared without waiting for it.
                if (inputBlocker.isBlocked()) {
                    FloatUtils.launch$default(coroutineScope3, null, null, new CoroutineStep(inputBlocker, null, 0), 3);
                    mutableState2.setValue(false);
                }
                return j66.a;
            case 4:
                p30 focusController = (p30) first;
                oo4 resolvePlaceable = p30.R0(focusController, (iq3) second, (MeasureConstraints) third);
                // A null resolution makes this case return null.
                if (resolvePlaceable != null) {
                    RequesterNode requesterNode = focusController.o;
                    // An unset pending value only logs a warning; the offset is still computed.
                    if (TimeValue.isUnset(requesterNode.pendingValue, -1L)) {
                        Diagnostics.warn("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // the xor flips the sign bits of both packed coordinates
                    result = resolvePlaceable.j(requesterNode.computeOffset(resolvePlaceable, requesterNode.currentOrigin(), 0L) ^ 0x8000000080000000L);
                }
                return result;
            case 5:
                RequesterNode requesterNode2 = (RequesterNode) first;
                ZeroAnimator zeroAnimator = (ZeroAnimator) second;
                RequesterScope requesterScope = (RequesterScope) third;
                PendingRequests pendingRequests = requesterNode2.pending;
                // Pending requests are taken from the end of the vector. Each whose bounds are
                // null or already satisfied is resumed and removed, and the loop stops at the
                // first unsatisfied one or when the vector is empty.
                while (true) {
                    vl3 requests = pendingRequests.requests;
                    int size2 = requests.c;
                    if (size2 == 0) {
                        break;
                    }
                    if (size2 == 0) {
                        ThrowHelpers.throwWithMessage("MutableVector is empty.");
                        return result;
                    }
                    size2--;
                    oo4 bounds = (oo4) ((ContinuationRef) requests.a[size2]).block.invoke();
                    if (bounds == null ? false : !RequesterNode.isSatisfied$default(requesterNode2, bounds, 0L, 0L, 3)) {
                        break;
                    }
                    vl3 remaining = pendingRequests.requests;
                    ((ContinuationRef) remaining.l(remaining.c - 1)).continuation.resume(j66.a);
                }
                // The pending flag is cleared only when the resolver currently yields bounds that
                // are already satisfied.
                if (requesterNode2.hasPending) {
                    oo4 invoke2 = (oo4) requesterNode2.resolver.invoke();
                    if (invoke2 != null && RequesterNode.isSatisfied$default(requesterNode2, invoke2, 0L, 0L, 3)) {
                        requesterNode2.hasPending = false;
                    }
                }
                // The animator always receives a fresh delta, even when no request was resumed.
                zeroAnimator.currentValue = requesterNode2.computeDelta(requesterScope, 0L);
                return j66.a;
            case 6:
                t91 derivedState = (t91) first;
                SensorReader sensorReader = (SensorReader) second;
                bv2 itemScope = (bv2) third;
                // The derived state is read once, and that same snapshot is passed to both the
                // provider and the box tree.
                SensorState sensorState = (SensorState) derivedState.getValue();
                return new SensorItemProvider(sensorReader, sensorState, itemScope, new BoxTree((IndexRange) sensorReader.source.flow.getValue(), sensorState));
            case 7:
                AppViewModel appViewModel = (AppViewModel) first;
                Manager manager = (Manager) second;
                ArgHolder argHolder = (ArgHolder) third;
                // The denoise action runs through the premium check with the manager and argument
                // wrapped in an invoker.
                appViewModel.requirePremium(RecordingFeature.VIDEO_VOICE_DENOISE, new ActionInvoker2(5, manager, argHolder));
                return j66.a;
            case 8:
                ItemHolder itemHolder2 = (ItemHolder) first;
                ChannelHolder channelHolder = (ChannelHolder) second;
                Manager manager2 = (Manager) third;
                // A null item makes this case do nothing; otherwise the request and the navigation
                // both use the same path.
                if (itemHolder2 != null) {
                    String denoisePath = itemHolder2.path;
                    long denoiseDuration = itemHolder2.durationMs;
                    channelHolder.send(new DenoiseRequest(denoisePath, denoiseDuration));
                    manager2.post(new VideoProcessingDestination(VideoTool.DENOISE, denoisePath));
                }
                return j66.a;
            case 9:
                ModalSheetState modalSheetState = (ModalSheetState) first;
                CoroutineScope3 coroutineScope32 = (CoroutineScope3) second;
                ModalSheetState modalSheetState2 = (ModalSheetState) third;
                // The sheet is expanded only if its confirm callback accepts the Expanded target;
                // the return value is true either way.
                if (((Boolean) ((Callback) modalSheetState.anchoredDraggableState.confirmValueChange).invoke(v95.Expanded)).booleanValue()) {
                    FloatUtils.launch$default(coroutineScope32, null, null, new SelectedSuspendCall(modalSheetState2, null, 6), 3);
                }
                return true;
            case 10:
                List list = (List) first;
                // Example: a list of 5 against 3 provider items invokes the producer twice; a
                // difference of zero or less invokes it never.
                int size = list.size() - ((ListProvider) second).items().size();
                while (i < size) {
                    ((ValueProducer) third).invoke();
                    i++;
                }
                return j66.a;
            case 11:
                Anchor anchor = (Anchor) first;
                SlotReader slotReader = (SlotReader) second;
                RangeProvider rangeProvider = (RangeProvider) third;
                // With an anchor, the reader is moved to the anchor's position relative to its
                // current offset before ranges are collected.
                if (anchor != null) {
                    slotReader.seekTo(slotReader.positionOf(anchor) - slotReader.offset);
                }
                List collectRanges = RangeUtils.collectRanges(slotReader, null, slotReader.offset, null);
                RangeEntry rangeEntry = (RangeEntry) CollectionUtils.firstOrNull(collectRanges);
                Integer firstValue = rangeEntry != null ? rangeEntry.value : null;
                List rangesFor = rangeProvider.rangesFor(firstValue);
                // When a first value exists and the provider returned ranges, drop1 is applied to
                // them and a new entry built from the last entry's index and the first value is
                // put in front.
                if (firstValue != null && (!rangesFor.isEmpty())) {
                    RangeEntry lastEntry = (RangeEntry) CollectionUtils.lastOrNull(rangesFor);
                    rangesFor = CollectionUtils.drop1(rangesFor);
                    rangesFor = CollectionUtils.concat(Action.singletonListOf(new RangeEntry(lastEntry.index, null, firstValue)), rangesFor);
                }
                return new SelectionResult(CollectionUtils.concat(collectRanges, rangesFor), rangeProvider.isComplete());
            case 12:
                Context context = (Context) first;
                ValueProducer valueProducer = (ValueProducer) second;
                ValueProducer valueProducer2 = (ValueProducer) third;
                // Success logs and runs the first producer; failure logs a warning, runs the
                // second producer and shows a long toast.
                if (ComposeHelpers.openOverlayPermissionSettings(context)) {
                    VendorSettingsHelper.logInfo("OverlayPermissionUi", "openSettings: started");
                    valueProducer.invoke();
                } else {
                    VendorSettingsHelper.logWarn("OverlayPermissionUi", "openSettings: failed");
                    valueProducer2.invoke();
                    Toast.makeText(context, R.string.overlay_permission_settings_unavailable, 1).show();
                }
                return j66.a;
            case 13:
                UsageState usageState = (UsageState) first;
                EventSink eventSink = (EventSink) second;
                ConsentHolder consentHolder = (ConsentHolder) third;
                Analytics.logEvent(usageState, eventSink, "close", "close");
                // The close event is logged every time, but the state, the shown flag and the
                // follow-up launch change only when the flow is currently true.
                wj5 mutableStateFlow = consentHolder.flow;
                if (((Boolean) mutableStateFlow.getValue()).booleanValue()) {
                    mutableStateFlow.m(null, Boolean.FALSE);
                    consentHolder.shown = false;
                    FloatUtils.launch$default(ErrorMessages.viewModelScope(consentHolder), null, null, new PraisePromptAction(consentHolder, null, 0), 3);
                }
                return j66.a;
            case 14:
                SeekController seekController = (SeekController) second;
                n04 fractionState = (n04) third;
                ql3 mutableState3 = (ql3) first;
                // The seek uses the current fraction, and the state is cleared after it.
                seekController.seekToFraction(fractionState.g());
                mutableState3.setValue(false);
                return j66.a;
            case 15:
                RecordingCompletionPreviewActivity recordingCompletionPreviewActivity = (RecordingCompletionPreviewActivity) first;
                String str2 = (String) second;
                OpenTarget openTarget = (OpenTarget) third;
                i = RecordingCompletionPreviewActivity.DEFAULT_VALUE;
                Intent intent = new Intent(recordingCompletionPreviewActivity, (Class<?>) MainActivity.class);
                // Ordinal 0 opens the player and ordinal 1 the editor; any other ordinal reaches
                // the unreachable helper and returns null without starting anything.
                int ordinal = openTarget.ordinal();
                if (ordinal == 0) {
                    intent.setAction("com.zenratia.irecordscreen.action.OPEN_VIDEO_PLAYER");
                } else if (ordinal == 1) {
                    intent.setAction("com.zenratia.irecordscreen.action.OPEN_VIDEO_EDITOR");
                } else {
                    UnreachableUtil.unreachable();
                    return result;
                }
                // clear top, single top and reorder-to-front style flags for the main activity
                intent.addFlags(872415232);
                // The recording path travels as the media_path extra so the main activity knows
                // which file to open.
                intent.putExtra("media_path", str2);
                recordingCompletionPreviewActivity.startActivity(intent);
                return j66.a;
            case 16:
                RecordingRuntime recordingRuntime = (RecordingRuntime) first;
                StartFailureInfo startFailureInfo = (StartFailureInfo) second;
                ConsentState consentState = (ConsentState) third;
                recordingRuntime.requestProjectionReauthorization(startFailureInfo.reason, consentState);
                return j66.a;
            case 17:
                RecordingRuntime recordingRuntime2 = (RecordingRuntime) first;
                Throwable th = (Throwable) second;
                RecordingSession2 recordingSession2 = (RecordingSession2) third;
                RecordingController recordingController = recordingRuntime2.controller;
                String path = recordingSession2.getOutputPath();
                String message = th.getMessage();
                // Throwables with no message fall back to their simple class name, e.g. a bare
                // NullPointerException reports "NullPointerException".
                if (message == null) {
                    message = th.getClass().getSimpleName();
                }
                recordingController.onEngineFailed(new RecordingFailure(RecordingErrorCode.OUTPUT_FINALIZATION_FAILED, message, path));
                return j66.a;
            case 18:
                CoroutineScope3 coroutineScope33 = (CoroutineScope3) second;
                ModalSheetState modalSheetState3 = (ModalSheetState) third;
                RecordingUtils.launchPermissionCheck(new FallbackValueFactory(10), coroutineScope33, (ql3) first, modalSheetState3);
                return j66.a;
            case 19:
                Context context2 = (Context) third;
                ql3 mutableState4 = (ql3) first;
                ql3 mutableState5 = (ql3) second;
                // When settings open, both states are reset so the next user action retries;
                // otherwise only a warning and a long toast follow.
                if (ComposeHelpers.openOverlayPermissionSettings(context2)) {
                    mutableState4.setValue(false);
                    mutableState5.setValue(null);
                    VendorSettingsHelper.logInfo("RecordingStartFlow", "overlayPermissionSettings: opened; retry on next action");
                } else {
                    VendorSettingsHelper.logWarn("RecordingStartFlow", "overlayPermissionSettings: unavailable");
                    Toast.makeText(context2, R.string.overlay_permission_settings_unavailable, 1).show();
                }
                return j66.a;
            case 20:
                Context context3 = (Context) second;
                ActivityLauncher activityLauncher = (ActivityLauncher) third;
                ql3 mutableState6 = (ql3) first;
                // Candidates are tried in order: first this app's overlay-permission screen, then
                // the general settings screen. The first that resolves to an exported activity
                // passing the flag check is copied and pinned to that explicit component.
                Intent[] candidates = new Intent[2];
                Uri packageUri = Uri.parse("package:" + context3.getPackageName());
                candidates[0] = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", packageUri);
                candidates[1] = new Intent("android.settings.SETTINGS");
                Intent intent2 = null;
                for (Object candidate : Action.listOfVarargs(candidates)) {
                    Intent intent3 = (Intent) candidate;
                    PackageManager packageManager = context3.getPackageManager();
                    // This throws if the package manager is null.
                    packageManager.getClass();
                    ResolveInfo resolveActivity = packageManager.resolveActivity(intent3, 0);
                    Intent target = null;
                    if (resolveActivity != null) {
                        ActivityInfo activityInfo = resolveActivity.activityInfo;
                        if (activityInfo != null && activityInfo.exported) {
                            ApplicationInfo applicationInfo = activityInfo.applicationInfo;
                            // only system or updated system apps are accepted as targets
                            if (applicationInfo != null && (applicationInfo.flags & 129) != 0) {
                                target = new Intent(intent3).setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                            }
                        }
                    }
                    if (target != null) {
                        // A context that is not an Activity gets an extra launch flag; an Activity
                        // context launches the intent unchanged.
                        if (!(context3 instanceof Activity)) {
                            target.addFlags(268435456);
                        }
                        intent2 = target;
                        break;
                    }
                }
                // With no acceptable candidate, the state stays untouched and the user only sees a
                // long toast.
                if (intent2 == null) {
                    VendorSettingsHelper.logWarn("RegionOverlayPermission", "openSettings: no system target");
                    Toast.makeText(context3, R.string.overlay_permission_settings_unavailable, 1).show();
                } else {
                    // The state is set before launching and set back to false if the launch throws
                    // a SecurityException or ActivityNotFoundException.
                    mutableState6.setValue(true);
                    try {
                        activityLauncher.launch(intent2);
                        VendorSettingsHelper.logInfo("RegionOverlayPermission", "openSettings: started");
                    } catch (SecurityException securityException) {
                        mutableState6.setValue(false);
                        VendorSettingsHelper.logWarn("RegionOverlayPermission", "openSettings: launch rejected");
                        Toast.makeText(context3, R.string.overlay_permission_settings_unavailable, 1).show();
                    } catch (ActivityNotFoundException notFound) {
                        mutableState6.setValue(false);
                        VendorSettingsHelper.logWarn("RegionOverlayPermission", "openSettings: launch unavailable");
                        Toast.makeText(context3, R.string.overlay_permission_settings_unavailable, 1).show();
                    }
                }
                return j66.a;
            case 21:
                ScopeHolder scopeHolder = (ScopeHolder) first;
                VoicePreset voicePreset = (VoicePreset) second;
                Manager manager3 = (Manager) third;
                // The launch is only queued on the holder's scope, so closeAll runs without
                // waiting for it.
                scopeHolder.launch(new SuspendBranchLambda(scopeHolder, voicePreset, null, 16));
                ResourceUtils.closeAll(manager3);
                return j66.a;
            case 22:
                VideoToolPickerDestination videoToolPickerDestination = (VideoToolPickerDestination) first;
                Manager manager4 = (Manager) second;
                String str3 = (String) third;
                VideoTool videoTool = videoToolPickerDestination.tool;
                // Denoise gets its own toggle message; every other tool is posted as a selection
                // together with the path.
                if (videoTool == VideoTool.DENOISE) {
                    manager4.post(new DenoiseToggle(str3));
                } else {
                    manager4.post(new ToolSelected(videoTool, str3));
                }
                return j66.a;
            // The state is cleared before the callback runs with the captured string.
            case 23:
                ((ql3) first).setValue(null);
                ((Callback) second).invoke((String) third);
                return j66.a;
            case 24:
                SelectionState selectionState = (SelectionState) first;
                Evaluator evaluator = (Evaluator) second;
                EvaluationContext evaluationContext = (EvaluationContext) third;
                // An item is used only once progress reports done; before that the evaluation runs
                // with no item.
                SelectionItem selectionItem = ((SelectionProgress) selectionState.stateThree.getValue()).isDone() ? (SelectionItem) selectionState.stateFour.getValue() : null;
                int status;
                // Status 0 or 1 is passed through unchanged; with no item, status is 0.
                if (selectionItem != null) {
                    status = selectionItem.status;
                    if (status == 1) {
                        status = 1;
                    } else if (status != 0) {
                        if (status == 0 || status == 1) {
                            RuntimeChecks.fail("kotlin.Unit");
                            return result;
                        }
                    } else {
                        status = 0;
                    }
                } else {
                    status = 0;
                }
                return evaluator.evaluate(status, selectionItem, false, evaluationContext, null, (Map) selectionState.stateOne.getValue(), (Map) selectionState.stateTwo.getValue());
            case 25:
                Callback callback3 = (Callback) third;
                StateHolder2 stateHolder25 = (ql3) first;
                ql3 mutableState9 = (ql3) second;
                // The selection is read before the flag is cleared, and that list is what the
                // callback receives.
                List selectedItems = (List) stateHolder25.getValue();
                mutableState9.setValue(Boolean.FALSE);
                callback3.invoke(selectedItems);
                return j66.a;
            case 26:
                ExoPlayer exoPlayer2 = (ExoPlayer) first;
                Callback callback2 = (Callback) second;
                List list2 = (List) third;
                // Playback is paused before the merge request for the listed clips is handed on.
                exoPlayer2.pause();
                callback2.invoke(new MergeOperation(list2));
                return j66.a;
            case 27:
                ql3 mutableState7 = (ql3) first;
                ql3 mutableState8 = (ql3) second;
                Scroller scroller = (Scroller) third;
                // The first boolean state is flipped, e.g. false becomes true, before the overlay
                // helper runs with the second state.
                mutableState7.setValue(Boolean.valueOf(!((Boolean) mutableState7.getValue()).booleanValue()));
                VideoPlayerUi.enableOverlay(mutableState8, scroller);
                return j66.a;
            case 28:
                StateHolder2 stateHolder23 = (ql3) first;
                d72 function2 = (d72) third;
                StateHolder2 stateHolder24 = (ql3) second;
                String selectedValue = (String) stateHolder23.getValue();
                // The function runs only when a value is selected; its second argument may still
                // be null.
                if (selectedValue != null) {
                    function2.invoke(selectedValue, (String) stateHolder24.getValue());
                }
                return j66.a;
            default:
                LongPayload longPayload = (LongPayload) first;
                // The seek reads the long from the first argument and passes false as the last
                // flag.
                VendorSettingsHelper.seekPlayerSafely((ExoPlayer) second, (LongPayload) third, longPayload.getValue(), false);
                return j66.a;
        }
    }

    /**
     * Takes the index from the caller and stores its first parameter into thirdArg, not firstArg.
     */
    public DispatchLambda4(Object thirdArg, ql3 firstArg, ql3 secondArg, int i) {
        this.caseIndex = i;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Takes the index from the caller; its third parameter is stored into firstArg.
     */
    public DispatchLambda4(Object secondArg, Object thirdArg, ql3 firstArg, int i) {
        this.caseIndex = i;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
    }

    /**
     * Takes the index from the caller and stores the arguments in the order given.
     */
    public DispatchLambda4(Object obj, Object obj2, Object obj3, int i) {
        this.caseIndex = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }
}
