/*
 * Single callback class whose invoke routes one argument to one of thirty behaviours chosen by
 * switchIndex, acting on the receiver object. Each branch casts both the argument and the receiver
 * to the types that branch expects, so a switchIndex paired with the wrong receiver or argument
 * fails with ClassCastException. Branches cover media and settings actions, recording overlay and
 * screenshot flows, compaction of a queue of pending items, and timestamp normalization. Most
 * return Unit.INSTANCE; branch 12 returns a normalized timestamp or null, and branches 17 to 20
 * return a Boolean access result.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.zenratia.irecordscreen.projection.FloatingPermissionActivity;
import com.zenratia.irecordscreen.recording.service.ScreenRecordingService;
import com.zenratia.irecordscreen.screenshot.ScreenshotCaptureService;
import com.zenratia.irecordscreen.ui.tools.ScreenshotCompletionPreviewActivity;
import com.zenratia.irecordscreen.ui.video.RecordingCompletionPreviewActivity;
import com.garlerix.screen.record.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

public final class SwitchedLambda extends TaskBase implements Callback {
    /**
     * Set from the last constructor argument and never changed; selects the branch that invoke
     * runs.
     */
    public final int switchIndex;

    /**
     * The last argument selects the branch; all the others are passed through to TaskBase.
     */
    public SwitchedLambda(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.switchIndex = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        // Throughout, a getClass() call on a value acts only as a null check: it throws
        // NullPointerException before any work when the value is null.
        switch (this.switchIndex) {
            case 0:
                // Case 0: the argument is the trash retention value as a number. It goes into a
                // refresh coroutine that runs through the receiver's SET_TRASH_RETENTION media
                // action.
                long jLongValue = ((Number) obj).longValue();
                PreviewBinder previewBinder = (PreviewBinder) this.receiver;
                previewBinder.getClass();
                previewBinder.runMediaAction(FileOperation.SET_TRASH_RETENTION, "trash://retention", new MediaRefreshCoroutine(previewBinder, jLongValue, null));
                return Unit.INSTANCE;
            case 1:
                // Case 1 hands a non-null sort order straight to the repository.
                String sortOrder = (String) obj;
                sortOrder.getClass();
                PreviewBinder previewBinder2 = (PreviewBinder) this.receiver;
                previewBinder2.getClass();
                previewBinder2.repository.updateSortOrder(sortOrder);
                return Unit.INSTANCE;
            case 2:
                // Case 2 compacts a queue of QueuedItem entries in place, changing the list that
                // was passed in. The steps below run in order, because each one relies on the
                // positions left by the step before it.
                List list = (List) obj;
                list.getClass();
                CameraSessionFactory cameraSessionFactory = (CameraSessionFactory) this.receiver;
                cameraSessionFactory.getClass();
                // Move pinned items to the front of the queue, keeping their order
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object item = it.next();
                    if (((QueuedItem) item) instanceof PinnedItem) {
                        arrayList.add(item);
                    }
                }
                // Pinned items leave their old positions here and are reinserted at the front
                // below. Example: [A, P1, B, P2] becomes [A, B] here and [P1, P2, A, B] after the
                // loop.
                list.removeAll(arrayList);
                Iterator it2 = CollectionUtils.copyOf(arrayList).iterator();
                int pinnedIndex = 0;
                while (it2.hasNext()) {
                    // Each insert lands right after the pinned items inserted before it.
                    list.add(pinnedIndex++, (QueuedItem) it2.next());
                }
                // Scans backwards from the end for the last BarrierItem; after previous() returns
                // it, nextIndex() is that item's own index. lastBarrierIndex stays -1 when there
                // is no barrier. It is 0 when the last barrier is already first, and in both cases
                // nothing is dropped.
                ListIterator listIteratorListIterator = list.listIterator(list.size());
                int lastBarrierIndex;
                while (true) {
                    if (!listIteratorListIterator.hasPrevious()) {
                        lastBarrierIndex = -1;
                        break;
                    }
                    if (listIteratorListIterator.previous() instanceof BarrierItem) {
                        lastBarrierIndex = listIteratorListIterator.nextIndex();
                        break;
                    }
                }
                // Everything before the last barrier is dropped and chained to it
                if (lastBarrierIndex > 0) {
                    Object obj2 = list.get(lastBarrierIndex);
                    obj2.getClass();
                    BarrierItem barrierItem = (BarrierItem) obj2;
                    // Index 0 is removed every time, so after lastBarrierIndex removals the
                    // barrier sits at the front, and pinned items moved forward above are among
                    // those removed. Removed wait or barrier items get their future hooked to the
                    // surviving barrier's future, and removed actions have their handler run with
                    // null. Example: [W1, A1, B, W2] leaves [B, W2].
                    for (int i = 0; i < lastBarrierIndex; i++) {
                        QueuedItem queuedItem = (QueuedItem) list.remove(0);
                        CompletionHandle completion = queuedItem instanceof WaitItem ? ((WaitItem) queuedItem).future : queuedItem instanceof BarrierItem ? ((BarrierItem) queuedItem).future : null;
                        if (completion != null) {
                            barrierItem.future.addCallback(new TaggedFunction(17, completion));
                        }
                        if (queuedItem instanceof ActionItem) {
                            ((ActionItem) queuedItem).handler.run(null);
                        }
                    }
                }
                // Collects the indices of items made redundant by a later item. The LinkedHashSet
                // keeps them in the ascending order in which they are found, and the removal loop
                // below depends on that order.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                Iterator it3 = list.iterator();
                int i2 = 0;
                while (it3.hasNext()) {
                    int i3 = i2 + 1;
                    QueuedItem queuedItem2 = (QueuedItem) it3.next();
                    Integer supersedingIndex = null;
                    if (queuedItem2 instanceof ActionItem) {
                        ActionItem actionItem = (ActionItem) queuedItem2;
                        String str = actionItem.handler.id;
                        // An action's key set is its keys plus a CameraId of its handler id;
                        // because CameraId equality follows the string, these set comparisons
                        // match on the id strings.
                        Set setSet = CollectionUtils.toSet(CollectionUtils.plusElement(actionItem.keys, new CameraId(str)));
                        int size = list.size();
                        // Only later entries are checked, and the loop stops at the first match,
                        // so the superseding item is the nearest one after this index.
                        for (int i4 = i3; i4 < size; i4++) {
                            QueuedItem queuedItem3 = (QueuedItem) list.get(i4);
                            boolean superseded;
                            // A later WaitItem supersedes the action when its key, wrapped as a
                            // CameraId, is in the action's key set.
                            if (queuedItem3 instanceof WaitItem) {
                                superseded = setSet.contains(new CameraId(((WaitItem) queuedItem3).key));
                            } else if (queuedItem3 instanceof ActionItem) {
                                ActionItem actionItem2 = (ActionItem) queuedItem3;
                                String str2 = actionItem2.handler.id;
                                Set setSet2 = CollectionUtils.toSet(CollectionUtils.plusElement(actionItem2.keys, new CameraId(str2)));
                                // A later action supersedes this one if it has the same handler id
                                // or the same key set.
                                superseded = MediaHelpers.objectsEqual(str, str2) || setSet.equals(setSet2);
                            } else {
                                // A later BarrierItem, or any other kind of item, never supersedes
                                // an action.
                                superseded = false;
                            }
                            if (superseded) {
                                supersedingIndex = i4;
                                break;
                            }
                        }
                    } else if (queuedItem2 instanceof WaitItem) {
                        // A WaitItem is superseded only by a later WaitItem with an equal key;
                        // barriers and items of other kinds are never marked here.
                        int size2 = list.size();
                        for (int i5 = i3; i5 < size2; i5++) {
                            QueuedItem queuedItem4 = (QueuedItem) list.get(i5);
                            if ((queuedItem4 instanceof WaitItem) && MediaHelpers.objectsEqual(((WaitItem) queuedItem4).key, ((WaitItem) queuedItem2).key)) {
                                supersedingIndex = i5;
                                break;
                            }
                        }
                    }
                    if (supersedingIndex != null) {
                        QueuedItem queuedItem5 = (QueuedItem) list.get(supersedingIndex);
                        Objects.toString(queuedItem2);
                        Objects.toString(queuedItem5);
                        linkedHashSet.add(i2);
                        // The earlier item's index is marked. When both items are waits, the later
                        // wait's future also gets a callback that carries the earlier wait item.
                        if (queuedItem2 instanceof WaitItem && queuedItem5 instanceof WaitItem) {
                            ((WaitItem) queuedItem5).future.addCallback(new TaggedFunction(18, (WaitItem) queuedItem2));
                        }
                    }
                    i2 = i3;
                }
                ArrayList arrayList2 = new ArrayList();
                Iterator it4 = CollectionUtils.toList(linkedHashSet).iterator();
                while (it4.hasNext()) {
                    // Subtracting the count already removed turns each original index into the
                    // current one. For marked indices 1 and 3, the first removal takes index 1,
                    // and the second takes 3 - 1 = 2, which holds the original item 3.
                    arrayList2.add(list.remove(((Number) it4.next()).intValue() - arrayList2.size()));
                }
                // Handlers of removed actions run with null only after all removals, so the list
                // is already final when they run.
                Iterator it5 = arrayList2.iterator();
                while (it5.hasNext()) {
                    QueuedItem queuedItem6 = (QueuedItem) it5.next();
                    if (queuedItem6 instanceof ActionItem) {
                        ((ActionItem) queuedItem6).handler.run(null);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // Cases 3 and 5 behave alike: each logs the dismissal and passes a
                // FallbackValueFactory and the flag to runAfterConfirmation.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                RecordingCompletionPreviewActivity recordingCompletionPreviewActivity = (RecordingCompletionPreviewActivity) this.receiver;
                int i6 = RecordingCompletionPreviewActivity.DEFAULT_VALUE;
                recordingCompletionPreviewActivity.getClass();
                VendorSettingsHelper.logInfo("RecordingCompletionPreview", "dismissPreview: close preview task");
                recordingCompletionPreviewActivity.runAfterConfirmation(new FallbackValueFactory(0), zBooleanValue);
                return Unit.INSTANCE;
            case 4:
                // Case 4 passes an ActivityAction bound to the activity instead, and writes no log
                // line.
                boolean zBooleanValue2 = ((Boolean) obj).booleanValue();
                RecordingCompletionPreviewActivity recordingCompletionPreviewActivity2 = (RecordingCompletionPreviewActivity) this.receiver;
                int i7 = RecordingCompletionPreviewActivity.DEFAULT_VALUE;
                recordingCompletionPreviewActivity2.getClass();
                recordingCompletionPreviewActivity2.runAfterConfirmation(new ActivityAction(recordingCompletionPreviewActivity2, 0), zBooleanValue2);
                return Unit.INSTANCE;
            case 5:
                boolean zBooleanValue3 = ((Boolean) obj).booleanValue();
                RecordingCompletionPreviewActivity recordingCompletionPreviewActivity3 = (RecordingCompletionPreviewActivity) this.receiver;
                int i8 = RecordingCompletionPreviewActivity.DEFAULT_VALUE;
                recordingCompletionPreviewActivity3.getClass();
                VendorSettingsHelper.logInfo("RecordingCompletionPreview", "dismissPreview: close preview task");
                recordingCompletionPreviewActivity3.runAfterConfirmation(new FallbackValueFactory(0), zBooleanValue3);
                return Unit.INSTANCE;
            case 6:
                // Case 6 logs the confirmed tool width and colour, then forwards the tool state on
                // the overlay's event bus.
                ToolState toolState = (ToolState) obj;
                toolState.getClass();
                RecordingOverlay recordingOverlay = (RecordingOverlay) this.receiver;
                recordingOverlay.getClass();
                VendorSettingsHelper.logInfo("DrawingOverlay", "settingsConfirmed: width=" + toolState.width + ", colorIndex=" + ArrayHelpers.getOrNull(ToolState.colors, toolState.colorIndex));
                recordingOverlay.eventBus.invoke(toolState);
                return Unit.INSTANCE;
            case 7:
                Boolean pauseValue = (Boolean) obj;
                // Unboxing makes a null Boolean throw here. magicTurnedOn is true only when the
                // new value is true and magicEnabled is currently false.
                boolean zBooleanValue4 = pauseValue;
                RecordingOverlayHost recordingOverlayHost = (RecordingOverlayHost) this.receiver;
                boolean magicTurnedOn = false;
                if (!recordingOverlayHost.magicControlState.magicEnabled && zBooleanValue4) {
                    magicTurnedOn = true;
                }
                OverlayWindowController overlayWindowController = recordingOverlayHost.floatingToolsPanel;
                // The stored magicControlState is replaced, and pushed into the panel's state,
                // only when the floating tools panel exists and is active; otherwise it keeps its
                // old value.
                if (overlayWindowController != null && overlayWindowController.isActive()) {
                    MagicControlState updatedState = MagicControlState.copy$default(recordingOverlayHost.magicControlState, null, null, null, zBooleanValue4, 15);
                    recordingOverlayHost.magicControlState = updatedState;
                    OverlayWindowController overlayWindowController2 = recordingOverlayHost.floatingToolsPanel;
                    if (overlayWindowController2 != null) {
                        overlayWindowController2.state.setValue(updatedState);
                    }
                }
                // The panel is hidden only on that false-to-true change, and only when
                // ComposeHelpers.isBlockingState reports that the runtime state is not blocking.
                if (magicTurnedOn && !ComposeHelpers.isBlockingState((Configuration2) ((ObservableState) recordingOverlayHost.appServices.runtimeState.flow).getValue())) {
                    recordingOverlayHost.hideFloatingToolsPanel();
                }
                // The pause request is forwarded with the original Boolean, whichever branches
                // above ran.
                recordingOverlayHost.onPauseRequest.invoke(pauseValue);
                return Unit.INSTANCE;
            case 8:
                EncodeMode encodeMode = (EncodeMode) obj;
                encodeMode.getClass();
                RecordingOverlayHost recordingOverlayHost2 = (RecordingOverlayHost) this.receiver;
                // Case 8 updates the magic control state before it forwards the mode to the resume
                // callback, so the callback runs after the state change.
                recordingOverlayHost2.updateMagicControlState(encodeMode);
                recordingOverlayHost2.onResumeRequest.invoke(encodeMode);
                return Unit.INSTANCE;
            case 9:
                // Case 9 wraps the int in an IntValue and passes it, together with null, to the
                // receiver's themeState.update.
                int iIntValue2 = ((Number) obj).intValue();
                ((ThemeProvider) this.receiver).themeState.update(null, new IntValue(iIntValue2));
                return Unit.INSTANCE;
            case 10:
                ScreenshotTarget screenshotTarget = (ScreenshotTarget) obj;
                screenshotTarget.getClass();
                RecordingRuntime recordingRuntime = (RecordingRuntime) this.receiver;
                // Case 10: on API 28 and lower, when WRITE_EXTERNAL_STORAGE is not granted (any
                // result other than 0, PackageManager.PERMISSION_GRANTED), the screenshot waits on
                // a permission activity. Otherwise it is captured at once.
                if (Build.VERSION.SDK_INT <= 28 && Toggle.checkSelfPermission(recordingRuntime.service, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    VendorSettingsHelper.logInfo("RecordingRuntime", "requestRecordingScreenshot: requesting legacy storage permission");
                    FloatingToolsLauncher launcher = recordingRuntime.getEngineState();
                    launcher.getClass();
                    VendorSettingsHelper.logInfo("IdleFloatingToolsLaunch", "requestRecordingScreenshotPermission: resultTarget=" + screenshotTarget);
                    int i13 = FloatingPermissionActivity.DEFAULT_VALUE;
                    ScreenRecordingService screenRecordingService = launcher.service;
                    Intent intent = new Intent(screenRecordingService, FloatingPermissionActivity.class);
                    intent.setAction("com.zenratia.irecordscreen.action.RECORDING_SCREENSHOT_PERMISSION");
                    intent.addFlags(872480768);
                    // The target goes into the intent by its enum name, and the ActionInvoker2
                    // passed along also captures the target and the launcher.
                    intent.putExtra("screenshot_result_target", screenshotTarget.name());
                    launcher.startPermissionActivity(intent, R.string.user_action_screenshot_permission_fallback, 10304, new ActionInvoker2(0, screenshotTarget, launcher));
                } else {
                    recordingRuntime.captureScreenshot(screenshotTarget);
                }
                return Unit.INSTANCE;
            case 11:
                // Case 11 hands a non-null stop request to the runtime's stop2.
                StopRequest stopRequest = (StopRequest) obj;
                stopRequest.getClass();
                ((RecordingRuntime) this.receiver).stop2(stopRequest);
                return Unit.INSTANCE;
            case 12:
                // Case 12 maps an input timestamp, compared against microseconds from
                // System.nanoTime() / 1000, onto the receiver's timeline. It returns null for
                // timestamps inside a paused range or at or past the clock's limit.
                long j = ((Number) obj).longValue();
                TimelineNormalizer timelineNormalizer = (TimelineNormalizer) this.receiver;
                long j2;
                synchronized (timelineNormalizer.clock) {
                    j2 = System.nanoTime() / 1000L;
                }
                Long l = timelineNormalizer.baseInput;
                // The first call fixes the base: the input and the current monotonic time are
                // stored together. The input counts as monotonic when it is at least 5,000,000 and
                // within 5,000,000 of now, that is 5 seconds in microseconds. Example: input
                // 12,000,000 with now at 12,300,000 is monotonic, while input 1,000 is not.
                if (l == null) {
                    timelineNormalizer.baseInput = Long.valueOf(j);
                    timelineNormalizer.baseMonotonic = Long.valueOf(j2);
                    timelineNormalizer.monotonic = Boolean.valueOf(j >= 5000000 && Math.abs(j - j2) <= 5000000);
                    VendorSettingsHelper.logInfo("VideoTimelineNormalizer", "timebase: monotonic=" + timelineNormalizer.monotonic);
                    l = Long.valueOf(j);
                }
                long jLongValue2 = l.longValue();
                Long l2 = timelineNormalizer.baseMonotonic;
                if (l2 != null) {
                    long jLongValue3 = l2.longValue();
                    boolean isMonotonic = MediaHelpers.objectsEqual(timelineNormalizer.monotonic, Boolean.TRUE);
                    // j3 is the input expressed in monotonic time: the input itself when it is
                    // monotonic, otherwise baseMonotonic plus the input's offset from baseInput.
                    // Example: base input 1,000, base monotonic 10,000,000 and input 34,333 give
                    // 10,033,333.
                    long j3 = isMonotonic ? j : (jLongValue3 + j) - jLongValue2;
                    Clock clock2 = timelineNormalizer.clock;
                    boolean inPausedRange = false;
                    // Pause ranges are half-open, so start counts as inside and end does not; a
                    // null limit means there is no upper cutoff.
                    synchronized (clock2) {
                        ArrayList arrayList3 = (ArrayList) clock2.pausedRanges;
                        if (!arrayList3.isEmpty()) {
                            Iterator it6 = arrayList3.iterator();
                            while (it6.hasNext()) {
                                TimeRange timeRange = (TimeRange) it6.next();
                                if (j3 >= timeRange.start && j3 < timeRange.end) {
                                    inPausedRange = true;
                                    break;
                                }
                            }
                        }
                        if (!inPausedRange) {
                            Long l3 = (Long) clock2.limit;
                            inPausedRange = l3 != null && j3 >= l3.longValue();
                        }
                    }
                    if (!inPausedRange) {
                        Clock clock3 = timelineNormalizer.clock;
                        // Monotonic input is converted directly. Non-monotonic input is instead
                        // rebuilt from the base point's timeline position.
                        if (isMonotonic) {
                            return clock3.toTimeline(j);
                        }
                        long rawDelta;
                        synchronized (clock3) {
                            rawDelta = clock3.toRaw(j3) - clock3.toRaw(jLongValue3);
                        }
                        // The raw clock time between the base point and j3 is taken from the
                        // input's own elapsed time, and the rest is added to the base point's
                        // timeline value; a negative result is clamped to 0.
                        long j4 = (j - jLongValue2) - rawDelta;
                        long jToTimeline = timelineNormalizer.clock.toTimeline(jLongValue3) + j4;
                        return Long.valueOf(jToTimeline < 0 ? 0L : jToTimeline);
                    }
                } else {
                    // When baseMonotonic is missing, the error is reported and null is returned,
                    // the same result as a dropped timestamp.
                    ErrorReporter.report("Required value was null.");
                }
                return null;
            case 13:
                // Case 13 logs the frame and starts saving it through a coroutine launched on the
                // service scope.
                Bitmap bitmap = (Bitmap) obj;
                bitmap.getClass();
                ScreenshotCaptureService screenshotCaptureService = (ScreenshotCaptureService) this.receiver;
                int i9 = ScreenshotCaptureService.defaultValue;
                screenshotCaptureService.getClass();
                VendorSettingsHelper.logInfo("ScreenshotService", "saveScreenshot: received frame");
                FloatUtils.launch(screenshotCaptureService.serviceScope, null, null, new CoroutineBlock(bitmap, screenshotCaptureService, null, 5), 3);
                return Unit.INSTANCE;
            case 14:
                // Case 14 ends the screenshot service with the given failure reason.
                FailureReason failureReason = (FailureReason) obj;
                failureReason.getClass();
                ScreenshotCaptureService screenshotCaptureService2 = (ScreenshotCaptureService) this.receiver;
                int i10 = ScreenshotCaptureService.defaultValue;
                screenshotCaptureService2.finishWithFailure2(failureReason);
                return Unit.INSTANCE;
            case 15:
                boolean zBooleanValue5 = ((Boolean) obj).booleanValue();
                ScreenshotCompletionPreviewActivity screenshotCompletionPreviewActivity = (ScreenshotCompletionPreviewActivity) this.receiver;
                int i11 = ScreenshotCompletionPreviewActivity.DEFAULT_VALUE;
                screenshotCompletionPreviewActivity.getClass();
                VendorSettingsHelper.logInfo("ScreenshotPreview", "dismissPreview: close preview task");
                // Case 15: with the flag set, the fallback action runs inside a coroutine on the
                // activity's lifecycle scope. Without the flag, the action runs at once and the
                // task is finished and removed.
                FallbackValueFactory fallbackValueFactory = new FallbackValueFactory(17);
                if (zBooleanValue5) {
                    FloatUtils.launch(MetadataParser.lifecycleScope(screenshotCompletionPreviewActivity), null, null, new LaunchCoroutine(fallbackValueFactory, screenshotCompletionPreviewActivity, null, 6), 3);
                } else {
                    fallbackValueFactory.invoke();
                    screenshotCompletionPreviewActivity.finishAndRemoveTask();
                }
                return Unit.INSTANCE;
            case 16:
                boolean zBooleanValue6 = ((Boolean) obj).booleanValue();
                ScreenshotCompletionPreviewActivity screenshotCompletionPreviewActivity2 = (ScreenshotCompletionPreviewActivity) this.receiver;
                int i12 = ScreenshotCompletionPreviewActivity.DEFAULT_VALUE;
                // Case 16 works like case 15 but needs a location; a blank location is treated as
                // absent, and then nothing happens.
                String str3 = (String) screenshotCompletionPreviewActivity2.location.getValue();
                if (StringHelpers.isBlank(str3)) {
                    str3 = null;
                }
                if (str3 != null) {
                    ActionInvoker2 actionInvoker2 = new ActionInvoker2(27, str3, screenshotCompletionPreviewActivity2);
                    if (zBooleanValue6) {
                        FloatUtils.launch(MetadataParser.lifecycleScope(screenshotCompletionPreviewActivity2), null, null, new LaunchCoroutine(actionInvoker2, screenshotCompletionPreviewActivity2, null, 6), 3);
                    } else {
                        actionInvoker2.invoke();
                        screenshotCompletionPreviewActivity2.finishAndRemoveTask();
                    }
                }
                return Unit.INSTANCE;
            case 17:
                ((RecordingFeature) obj).getClass();
                // Cases 17 and 19 return true only when the member service's current membership
                // state has an active VIP; that state is read again on every call.
                AppViewModel appViewModel = (AppViewModel) this.receiver;
                AccessResult accessResult = AccessResult.GRANTED;
                DomesticMemberService domesticMemberService = appViewModel.premiumGate.service;
                DomesticMembershipState domesticMembershipState = (DomesticMembershipState) ((ObservableState) domesticMemberService.memberFlow.flow).getValue();
                MembershipConfig membershipConfig = (MembershipConfig) ((ObservableState) domesticMemberService.config.holder.flow).getValue();
                return Boolean.valueOf((DomesticMemberService.hasActiveVip(domesticMembershipState) ? accessResult : AccessResult.REQUIRES_MEMBERSHIP) == accessResult);
            case 18:
                ((RecordingFeature) obj).getClass();
                ((AppViewModel) this.receiver).premiumGate.getClass();
                // Cases 18 and 20 grant access whatever the feature or membership, after
                // null-checking the feature and the gate.
                return Boolean.TRUE;
            case 19:
                ((RecordingFeature) obj).getClass();
                AppViewModel appViewModel2 = (AppViewModel) this.receiver;
                AccessResult accessResult3 = AccessResult.GRANTED;
                DomesticMemberService domesticMemberService2 = appViewModel2.premiumGate.service;
                DomesticMembershipState domesticMembershipState2 = (DomesticMembershipState) ((ObservableState) domesticMemberService2.memberFlow.flow).getValue();
                MembershipConfig membershipConfig2 = (MembershipConfig) ((ObservableState) domesticMemberService2.config.holder.flow).getValue();
                return Boolean.valueOf((DomesticMemberService.hasActiveVip(domesticMembershipState2) ? accessResult3 : AccessResult.REQUIRES_MEMBERSHIP) == accessResult3);
            case 20:
                ((RecordingFeature) obj).getClass();
                ((AppViewModel) this.receiver).premiumGate.getClass();
                return Boolean.TRUE;
            case 21:
                Integer num = (Integer) obj;
                ((StateFlowViewModel) this.receiver).source.getClass();
                return Unit.INSTANCE;
            case 22:
                ((Boolean) obj).booleanValue();
                ((StateFlowViewModel) this.receiver).source.getClass();
                return Unit.INSTANCE;
            case 23:
                String str4 = (String) obj;
                str4.getClass();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                settingsViewModel.getClass();
                // Case 23 ignores a storage volume change while the runtime state is blocking and
                // logs a warning. Otherwise the change runs in a coroutine on the view model
                // scope.
                if (ComposeHelpers.isBlockingState((Configuration2) ((ObservableState) settingsViewModel.appState.runtimeState.flow).getValue())) {
                    VendorSettingsHelper.logWarn("SettingsViewModel", "setRecordingStorageVolume: ignored during active recording");
                } else {
                    FloatUtils.launch(ErrorMessages.viewModelScope(settingsViewModel), null, null, new LaunchCoroutine(settingsViewModel, str4, null, 13), 3);
                }
                return Unit.INSTANCE;
            case 24:
                VideoRecordingSettings videoRecordingSettings = (VideoRecordingSettings) obj;
                videoRecordingSettings.getClass();
                SettingsViewModel settingsViewModel2 = (SettingsViewModel) this.receiver;
                settingsViewModel2.getClass();
                // Cases 24 to 28 each wrap the value in a SuspendBranchLambda, with a different
                // branch number for each setting type, and start it through the view model's
                // launch.
                settingsViewModel2.launch(new SuspendBranchLambda(settingsViewModel2, videoRecordingSettings, null, 15));
                return Unit.INSTANCE;
            case 25:
                EncodeMode encodeMode2 = (EncodeMode) obj;
                encodeMode2.getClass();
                SettingsViewModel settingsViewModel3 = (SettingsViewModel) this.receiver;
                settingsViewModel3.getClass();
                settingsViewModel3.launch(new SuspendBranchLambda(settingsViewModel3, encodeMode2, null, 13));
                return Unit.INSTANCE;
            case 26:
                RecordingConfig recordingConfig = (RecordingConfig) obj;
                recordingConfig.getClass();
                SettingsViewModel settingsViewModel4 = (SettingsViewModel) this.receiver;
                settingsViewModel4.getClass();
                settingsViewModel4.launch(new SuspendBranchLambda(settingsViewModel4, recordingConfig, null, 14));
                return Unit.INSTANCE;
            case 27:
                AudioSourceType audioSourceType = (AudioSourceType) obj;
                audioSourceType.getClass();
                SettingsViewModel settingsViewModel5 = (SettingsViewModel) this.receiver;
                settingsViewModel5.getClass();
                settingsViewModel5.launch(new SuspendBranchLambda(settingsViewModel5, audioSourceType, null, 12));
                return Unit.INSTANCE;
            case 28:
                Preference preference = (Preference) obj;
                preference.getClass();
                SettingsViewModel settingsViewModel6 = (SettingsViewModel) this.receiver;
                settingsViewModel6.getClass();
                settingsViewModel6.launch(new SuspendBranchLambda(settingsViewModel6, preference, null, 17));
                return Unit.INSTANCE;
            default:
                // The default case stores the flag under the key floating_controls_auto_edge,
                // passing a PersistBlock built with the same value.
                boolean zBooleanValue7 = ((Boolean) obj).booleanValue();
                SettingsViewModel settingsViewModel7 = (SettingsViewModel) this.receiver;
                settingsViewModel7.getClass();
                settingsViewModel7.saveBoolean("floating_controls_auto_edge", zBooleanValue7, new PersistBlock(settingsViewModel7, zBooleanValue7, null, 0));
                return Unit.INSTANCE;
        }
    }
}
