/*
 * Dispatches on classId to one of thirteen unrelated callback bodies, each reading up to five
 * captured objects from untyped fields and, in most branches, the single argument passed to
 * invoke. The four constructors store their arguments into those fields in differing orders, and
 * every branch casts the fields back to the types it expects. A field placed in the wrong slot
 * therefore fails only when invoke runs, with a ClassCastException. Branches share no state with
 * one another; each one mutates only the holders, states and objects it was built with.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.provider.Settings;
import android.widget.Toast;

import androidx.media3.exoplayer.ExoPlayer;

import com.garlerix.screen.record.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class CaseCallback implements p62 {
    /**
     * Selects the branch in invoke; 0 to 11 have their own cases and any other value falls through
     * to the default seek branch.
     */
    public final int classId;
    public final Object first;
    public final Object fifth;
    public final Object fourth;
    public final Object second;
    public final Object third;

    /**
     * Fixes classId to 4, so the arguments land in exactly the slots case 4 reads: the draft state
     * in fifth, the refresh action in first, then the context, sheet state and URI state.
     */
    public CaseCallback(ql3 fifth, p62 first, xv0 second, u95 third, ql3 fourth) {
        this.classId = 4;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The fourth parameter goes into fifth and the fifth parameter into fourth, so callers must
     * order their arguments to match the swapped slots their branch reads.
     */
    public CaseCallback(Object obj, Object obj2, Object obj3, ql3 fifth, Object obj4, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fifth = fifth;
        this.fourth = obj4;
    }

    /**
     * Stores all five arguments in the same order as the field names, for branches whose slots
     * need no swap.
     */
    public CaseCallback(Object obj, Object obj2, Object obj3, Object obj4, Object fifth, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = fifth;
    }

    /**
     * Fixes classId to 5; the preview state goes into fifth and the permission callback into
     * fourth, matching the reads in case 5.
     */
    public CaseCallback(StartRequest request, Context context, ql3 previewBitmap$delegate, ql3 actualResolution, p62 onPermission) {
        this.classId = 5;
        this.first = request;
        this.second = context;
        this.fifth = previewBitmap$delegate;
        this.third = actualResolution;
        this.fourth = onPermission;
    }

    @Override
    public final Object invoke(Object obj) {
        // Branches with no meaningful result return unit; cases 0 and 2 return wrapper objects,
        // case 3 returns a Boolean, and the default branch can return null.
        j66 unit = j66.a;
        switch (this.classId) {
            case 0:
                RecordHolder recordCounter = (RecordHolder) this.first;
                ActionFactory recordSaga = (ActionFactory) this.second;
                String strategy = (String) this.third;
                RecordingComposables composables = (RecordingComposables) this.fourth;
                ql3 activeErrorMessage = (ql3) this.fifth;
                // The created record is written into the holder before ResultHolder wraps that
                // same holder, so the returned wrapper already exposes the new value.
                recordCounter.value = recordSaga.create(strategy, composables, new StateLambda(1, activeErrorMessage));
                return new ResultHolder(0, recordCounter);
            case 1:
                zu5 target = (zu5) this.first;
                md controller = (md) this.second;
                vh2 realtimeWaterMarkData = (vh2) this.third;
                st5 currentLocationDetails = (st5) this.fourth;
                p62 autoReconnectEnabled = (p62) this.fifth;
                tx2 resultState = (tx2) obj;
                kx2 processorHost = controller.a;
                resultState.h = target;
                resultState.i = realtimeWaterMarkData;
                resultState.c = currentLocationDetails;
                resultState.d = autoReconnectEnabled;
                // The processor host is optional; when controller.a is null, e, f and g are all
                // cleared to null instead of keeping stale values.
                resultState.e = processorHost != null ? processorHost.p : null;
                resultState.f = processorHost != null ? processorHost.q : null;
                resultState.g = processorHost != null ? (hm6) i20.u(processorHost, or0.t) : null;
                return unit;
            case 2:
                Set updatedOverlayQueue = (Set) this.second;
                Set updatedRedactQueue = (Set) this.third;
                ql3 showOverlaySettings = (ql3) this.fifth;
                ql3 showRedactSettings = (ql3) this.fourth;
                return new ResultPair(this.first, updatedOverlayQueue, updatedRedactQueue, showOverlaySettings, showRedactSettings);
            case 3:
                si3 scaleAnimator = (si3) this.first;
                tp4 accum = (tp4) this.second;
                qp4 prevScale = (qp4) this.third;
                m05 scaleInterp = (m05) this.fourth;
                pp4 clampedToMax = (pp4) this.fifth;
                float displayScale = ((Float) obj).floatValue();
                // When si3.g yields no sample, the branch returns false and leaves accum,
                // prevScale and clampedToMax unchanged.
                oi3 sample = si3.g(scaleAnimator.g);
                if (sample != null) {
                    long j = sample.b;
                    ul2 functionHolder = scaleAnimator.e;
                    long j2 = sample.a;
                    // j2 packs two floats: the high 32 bits feed b_3 and the low 32 bits feed c,
                    // and both are recorded with the same timestamp sample.b.
                    int i = (int) (j2 >> 32);
                    ((da6) functionHolder.b_3).a(Float.intBitsToFloat(i), j);
                    ((da6) functionHolder.c).a(Float.intBitsToFloat((int) (j2 & 4294967295L)), j);
                    accum.a = ((oi3) accum.a).a(sample);
                    prevScale.a = scaleInterp.i(scaleInterp.e(((oi3) accum.a).a));
                    float f = prevScale.a;
                    // true ^ x is simply !x, so the flag holds the negation of rg2.C applied to
                    // the gap between the new scale and the displayed scale.
                    clampedToMax.a = true ^ rg2.C(f - displayScale);
                    return true;
                }
                return false;
            case 4:
                ql3 renameDraftQueue = (ql3) this.fifth;
                p62 refreshAction = (p62) this.first;
                ActionContext context = (ActionContext) this.second;
                ModalSheetState audioSaveInfo = (ModalSheetState) this.third;
                ql3 lastSavedAudioUri = (ql3) this.fourth;
                RatioPresets it = (RatioPresets) obj;
                // getClass() on the argument throws NullPointerException for a null argument
                // before any state changes.
                it.getClass();
                // The draft is cleared before the launch, so it is already null when the refresh
                // action runs.
                renameDraftQueue.setValue(null);
                ComposeMutation.launch(new ActionInvoker2(25, refreshAction, it), context, lastSavedAudioUri, audioSaveInfo);
                return unit;
            case 5:
                StartRequest request = (StartRequest) this.first;
                Context context2 = (Context) this.second;
                ql3 previewBitmap$delegate = (ql3) this.fifth;
                ql3 actualResolution = (ql3) this.third;
                p62 onPermission = (p62) this.fourth;
                ((r5) obj).getClass();
                RecordingMetrics.logInfo("RecordingStartFlow", "appPermissionSettingsResult: returned");
                // The preview is cleared on every return from settings, whether or not the request
                // was granted.
                previewBitmap$delegate.setValue(null);
                // When the request is not granted, clearing the preview is the only effect.
                if (request.granted) {
                    StartResult preparePermissions = ComposeMutation.createFlow(actualResolution, request);
                    Iterable unwrap = ResultUtils.unwrap(preparePermissions);
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : unwrap) {
                        // Keeps only the permission names for which pc4.C returns non-zero; the
                        // flow continues to dispatchDone only when this list stays empty.
                        if (pc4.C(context2, (String) obj2) != 0) {
                            arrayList.add(obj2);
                        }
                    }
                    if (arrayList.isEmpty()) {
                        ComposeMutation.dispatchDone(onPermission, actualResolution, preparePermissions);
                    } else {
                        actualResolution.setValue(null);
                        // The camera message is chosen when ip2.e matches sk0.F0 of the list
                        // against the camera permission name, and the audio message otherwise;
                        // duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context2, ip2.e(sk0.F0(arrayList), "android.permission.CAMERA") ? R.string.face_camera_permission_denied : R.string.audio_permission_denied, 0).show();
                    }
                }
                return unit;
            case 6:
                Context context3 = (Context) this.first;
                p62 onAction = (p62) this.second;
                RatioPresets action = (RatioPresets) this.third;
                n62 onCancel = (n62) this.fourth;
                ql3 showSavedSnackbar$delegate = (ql3) this.fifth;
                ((r5) obj).getClass();
                // The snackbar flag is reset before the permission check, so it is false on both
                // outcomes.
                showSavedSnackbar$delegate.setValue(Boolean.FALSE);
                context3.getClass();
                // The overlay permission is re-queried from Settings here; the r5 result object is
                // only null-checked.
                if (Settings.canDrawOverlays(context3)) {
                    RecordingMetrics.logInfo("RegionOverlayPermission", "permissionResult: granted; continuing region selection");
                    onAction.invoke(action);
                } else {
                    RecordingMetrics.logInfo("RegionOverlayPermission", "permissionResult: not granted; cancelling region selection");
                    Toast.makeText(context3, R.string.region_overlay_permission_required_message, 0).show();
                    onCancel.invoke();
                }
                return unit;
            case 7:
                StorageItem volume = (StorageItem) this.first;
                StorageState state = (StorageState) this.second;
                Context context4 = (Context) this.third;
                StorageActions actions = (StorageActions) this.fourth;
                ql3 externalWarningItem$delegate = (ql3) this.fifth;
                StorageItem loadedItem = (StorageItem) obj;
                loadedItem.getClass();
                String str = loadedItem.id;
                // Picking the volume that is already current does nothing at all. During recording
                // a toast blocks the change, an internal volume is selected at once, and an
                // external one is stored in the warning state instead of being selected.
                if (!str.equals(volume.id)) {
                    if (state.isRecording) {
                        Toast.makeText(context4, R.string.settings_storage_recording_active, 0).show();
                    } else if (loadedItem.isInternal) {
                        actions.onSelect.invoke(str);
                    } else {
                        externalWarningItem$delegate.setValue(loadedItem);
                    }
                }
                return unit;
            case 8:
                sw0 spec = (sw0) this.first;
                os3 density = (os3) this.second;
                zu5 target2 = (zu5) this.third;
                sx2 colorMapperHolder = (sx2) this.fourth;
                x30 gradientBrush = (x30) this.fifth;
                kt2 drawer = (kt2) obj;
                drawer.b();
                re0 drawContext = drawer.a;
                float currentAlpha = spec.c.g();
                // An alpha of exactly zero skips drawing the line entirely.
                if (currentAlpha != 0.0f) {
                    long j3 = target2.b;
                    int i2 = zv5.c;
                    // The high 32 bits of target2.b, passed through density.o, become the offset
                    // whose rectangle is looked up.
                    int offset = density.o((int) (j3 >> 32));
                    qv5 layoutResult = colorMapperHolder.d();
                    // Without a layout result the rectangle falls back to all zeros, so the line
                    // sits at the left edge.
                    oo4 rect = layoutResult != null ? layoutResult.a.c(offset) : new oo4(0.0f, 0.0f, 0.0f, 0.0f);
                    float f2 = 2;
                    // Line width is the floor of d0(2), never below 1; for example 2.6 becomes 2,
                    // and 0.8 is raised to 1.
                    float floor = (float) Math.floor(drawer.d0(f2));
                    if (floor < 1.0f) {
                        floor = 1.0f;
                    }
                    float intBitsToFloat = Float.intBitsToFloat((int) (drawContext.e() >> 32));
                    // x is rect.a plus half the width, clamped into [half, canvas width minus
                    // half]. The upper bound is applied first, so on a canvas narrower than the
                    // line the lower bound wins. Example: width 2, rect.a 99.5, canvas 100 gives
                    // 100.5, clamped down to 99.
                    float f3 = floor / f2;
                    float f4 = rect.a + f3;
                    float f5 = intBitsToFloat - f3;
                    if (f4 > f5) {
                        f4 = f5;
                    }
                    if (!(f4 < f3)) {
                        f3 = f4;
                    }
                    // An odd width snaps to floor plus 0.5 and an even width rounds to a whole
                    // number; width 3 at x 10.2 gives 10.5, and width 2 at x 10.6 gives 11.
                    float floor2 = (int) floor % 2 == 1 ? ((float) Math.floor(f3)) + 0.5f : (float) Math.rint(f3);
                    // Both points carry x in their high 32 bits and rect.b or rect.d in their low
                    // bits, so the segment is vertical.
                    long l2 = (Float.floatToRawIntBits(rect.b) & 4294967295L) | ((long) Float.floatToRawIntBits(floor2) << 32);
                    long l3 = (Float.floatToRawIntBits(rect.d) & 4294967295L) | ((long) Float.floatToRawIntBits(floor2) << 32);
                    oe0 can = drawContext.a.c;
                    ae localDrawPaint = drawContext.d;
                    // The paint is created once, cached in drawContext.d, and reused by later
                    // draws.
                    if (localDrawPaint == null) {
                        localDrawPaint = pc4.t();
                        localDrawPaint.x(1);
                        drawContext.d = localDrawPaint;
                    }
                    Paint nativePaint = (Paint) localDrawPaint.c;
                    // With a brush, the brush applies the alpha; otherwise alpha is written only
                    // when it differs from the paint's current value.
                    if (gradientBrush != null) {
                        gradientBrush.a(currentAlpha, drawContext.e(), localDrawPaint);
                    } else if (nativePaint.getAlpha() / 255.0f != currentAlpha) {
                        localDrawPaint.m(currentAlpha);
                    }
                    // The cached paint may carry settings from an earlier use, so each property is
                    // reset to this line's value, and only when it differs.
                    if (!ip2.e((al0) localDrawPaint.e, null)) {
                        localDrawPaint.q(null);
                    }
                    if (localDrawPaint.b != 3) {
                        localDrawPaint.o(3);
                    }
                    if (nativePaint.getStrokeWidth() != floor) {
                        localDrawPaint.w(floor);
                    }
                    if (nativePaint.getStrokeMiter() != 4.0f) {
                        nativePaint.setStrokeMiter(4.0f);
                    }
                    if (localDrawPaint.h() != 0) {
                        localDrawPaint.u(0);
                    }
                    if (localDrawPaint.j() != 0) {
                        localDrawPaint.v(0);
                    }
                    if (!ip2.e((ie) localDrawPaint.f, null)) {
                        localDrawPaint.s(null);
                    }
                    if (!nativePaint.isFilterBitmap()) {
                        localDrawPaint.r(1);
                    }
                    // Draws the segment between the two packed points with the prepared paint.
                    can.i(l2, l3, localDrawPaint);
                }
                return unit;
            case 9:
                ScanResult scanItems = (ScanResult) this.first;
                Set checkedIds = (Set) this.second;
                SanitizedSource selectedId = (SanitizedSource) this.third;
                d72 groupHeaderContent = (d72) this.fourth;
                p62 groupHeaderActions = (p62) this.fifth;
                hu2 lazyColumn = (hu2) obj;
                lazyColumn.getClass();
                // The cast requires a LoadedScanResult; any other ScanResult subtype throws
                // ClassCastException here.
                List manageItems = ((LoadedScanResult) scanItems).items;
                ManageRowKeys defaultKeys = ManageRowKeys.INSTANCE;
                int size = manageItems.size();
                ListSource listSource = new ListSource(8, manageItems);
                ListSource listSource2 = new ListSource(manageItems, 9, false);
                VideoManageRowRenderer videoManageRowRenderer = new VideoManageRowRenderer(manageItems, checkedIds, selectedId, groupHeaderContent, groupHeaderActions);
                wo0 rowContent = new wo0(videoManageRowRenderer, true, -1117249557);
                // Registers one lazy item per scanned entry, with both ListSource instances built
                // over the same list that the row renderer reads.
                lazyColumn.l.l(size, new fu2(listSource, hu2.n, listSource2, rowContent));
                return unit;
            case 10:
                q54 player = (q54) this.first;
                p62 autoStopAtPosition = (p62) this.second;
                SeekController state2 = (SeekController) this.third;
                ql3 acceleratorHolder = (ql3) this.fifth;
                n04 isTrackingThumbnail = (n04) this.fourth;
                float value = ((Float) obj).floatValue();
                // Only the first call, while the flag is false, enables scrubbing (for ExoPlayer
                // instances only) and invokes autoStopAtPosition with true.
                if (!((Boolean) acceleratorHolder.getValue()).booleanValue()) {
                    if (!(player instanceof ExoPlayer)) {
                        player = null;
                    }
                    if (player != null) {
                        ((nr1) player).setScrubbingModeEnabled(true);
                    }
                    autoStopAtPosition.invoke(Boolean.TRUE);
                }
                acceleratorHolder.setValue(Boolean.TRUE);
                // Every call pushes the value to both the tracker and the seek controller,
                // including the first call.
                isTrackingThumbnail.h(value);
                state2.update(value);
                return unit;
            case 11:
                p62 actionLauncher = (p62) this.first;
                p62 performAction = (p62) this.second;
                ActionContext actionCallback = (ActionContext) this.third;
                ql3 downloadStartedState = (ql3) this.fifth;
                ModalSheetState lastPlaylistEntry = (ModalSheetState) this.fourth;
                VideoRecordingSettings downloadInfo = (VideoRecordingSettings) obj;
                downloadInfo.getClass();
                DeferredAction deferredAction = new DeferredAction(performAction, downloadInfo, actionCallback, downloadStartedState, lastPlaylistEntry, 5);
                OriginalScale originalScale = downloadInfo.scale;
                // A CUSTOM scale hands the deferred action to actionLauncher to run later; every
                // other scale runs it immediately.
                if (originalScale == OriginalScale.CUSTOM) {
                    actionLauncher.invoke(deferredAction);
                } else {
                    deferredAction.invoke();
                }
                return unit;
            default:
                ExoPlayer player2 = (ExoPlayer) this.first;
                SeekRange range = (SeekRange) this.second;
                GridSpec actionButtonShape = (GridSpec) this.third;
                ql3 childAnimState = (ql3) this.fifth;
                p04 onTip = (p04) this.fourth;
                float value2 = ((Float) obj).floatValue();
                // The first drag event pauses playback and enables scrubbing, and the flag keeps
                // later events from repeating this.
                if (!((Boolean) childAnimState.getValue()).booleanValue()) {
                    ((ez) player2).pause();
                    ((nr1) player2).setScrubbingModeEnabled(true);
                    childAnimState.setValue(Boolean.TRUE);
                }
                // The float position is truncated toward zero, so 1234.9 becomes 1234.
                long j4 = (long) value2;
                long j5 = range.start;
                if (actionButtonShape != null) {
                    // The snapped position is stored in onTip and then read back, so the player
                    // seeks to whatever value onTip holds.
                    onTip.h(RecordingMetrics.snapToGrid(j4, j5, actionButtonShape));
                    long position = onTip.g();
                    ((ez) player2).seekTo(position);
                    return unit;
                }
                // Without a grid the error is reported, the branch returns null instead of unit,
                // and no seek happens.
                ErrorReporter.report("Required value was null.");
                return null;
        }
    }
}
