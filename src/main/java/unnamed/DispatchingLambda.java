/*
 * Packs many small actions into one ValueProducer: invoke() switches on the integer caseId and
 * casts the two stored arguments to the types that case expects, so each id must be paired with
 * matching arguments or the casts throw ClassCastException. The cases cover turning a dragged
 * selection handle into a packed offset, passing values to callbacks or MutableState holders,
 * opening a support web page with a toast on failure, checking camera stream use cases, firing a
 * text classification intent, binding rendering sources, supplying an executor, and navigating.
 * Fields are final and set once, so an instance always runs the same case. Most cases return
 * Unit.a, and a few return an offset, a Boolean or an Executor.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.view.textclassifier.TextClassification;
import android.widget.Toast;

import com.zenratia.irecordscreen.ui.web.InAppWebActivity;
import com.garlerix.screen.record.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class DispatchingLambda implements ValueProducer {
    /**
     * Selects the branch of invoke(); ids 0 to 20 have their own cases and any other value falls
     * to the default branch.
     */
    public final int caseId;
    /**
     * First captured argument, whose type depends on caseId, for example a selection controller in
     * case 0 or a Context in case 7.
     */
    public final Object firstArg;
    /**
     * Second captured argument, cast per case like firstArg; in several cases it is the
     * MutableState or callback that receives the result.
     */
    public final Object secondArg;

    /**
     * Nothing checks that the arguments fit the types caseId will cast them to, so a mismatch only
     * shows when invoke() runs.
     */
    public DispatchingLambda(int caseId, Object firstArg, Object secondArg) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fixes caseId at 10, the source binding case, with the entry as firstArg and the proxy as
     * secondArg.
     */
    public DispatchingLambda(BindingScope $captured_local_variable$0, BindingEntry $captured_local_variable$1, RenderingNodeProxy $captured_local_variable$2) {
        this.caseId = 10;
        this.firstArg = $captured_local_variable$1;
        this.secondArg = $captured_local_variable$2;
    }

    /**
     * Fixes caseId at 5, storing the contact option and the producer that case 5 runs when the
     * option is present.
     */
    public DispatchingLambda(ContactOption $captured_local_variable$0, ValueProducer $captured_local_variable$1, MutableState $doOpen$delegate) {
        this.caseId = 5;
        this.firstArg = $captured_local_variable$0;
        this.secondArg = $captured_local_variable$1;
    }

    /**
     * The locals declared below are shared scratch values, each read by only some cases.
     */
    @Override
    public final Object invoke() {
        Object objInvoke;
        int b;
        long b2;
        JobOwner bi4Var;
        // Fixed packed default offset that cases 0 and 9 return unchanged whenever they compute no
        // handle position.
        long j2 = 9205357640488583168L;
        // Result for case 6; it stays false unless the stream check finishes with every surface
        // matched.
        boolean z = false;
        // PendingIntent request code for case 7, left at 0 when the classified text is null.
        int i = 0;
        int i2 = this.caseId;
        Object obj = this.secondArg;
        Object obj2 = this.firstArg;
        switch (i2) {
            case 0:
                SelectionController this_doSelectionChange = (SelectionController) obj2;
                long j3 = ((TimeValue) ((MutableState) obj).getValue()).packedValue;
                SelectionRange t25VarF = this_doSelectionChange.getSelection();
                // With no current selection the default offset is returned.
                if (t25VarF != null) {
                    HandleKind ic2VarE = this_doSelectionChange.getDraggingHandle();
                    // A null dragging handle maps to -1 and keeps the default; kinds 1 and 2 use
                    // the selection start and end anchors, and kind 3, the cursor, reports an
                    // error and returns null.
                    switch (ic2VarE == null ? -1 : SelectionMappings.$SwitchMap$unnamed$HandleKind[ic2VarE.ordinal()]) {
                        case -1:
                            break;
                        case 1:
                            j2 = FloatUtils.getHandlePosition(this_doSelectionChange, j3, t25VarF.start);
                            break;
                        case 2:
                            j2 = FloatUtils.getHandlePosition(this_doSelectionChange, j3, t25VarF.end);
                            break;
                        case 3:
                            ErrorReporter.error("SelectionContainer does not support cursor");
                            return null;
                        default:
                            UnreachableUtil.unreachable();
                            return null;
                    }
                }
                return new OffsetMath(j2);
            case 1:
                ((Callback) obj2).invoke(((ItemHolder) obj).state.current);
                return Unit.a;
            case 2:
                ((Callback) obj2).invoke((SettingsToggleState) obj);
                return Unit.a;
            case 3:
                CheckerboardSpec checkerboard = (CheckerboardSpec) obj2;
                SurfaceSizeHolder surfaceSize = (SurfaceSizeHolder) obj;
                // Only a changed spec causes work: the target state is updated first, then the
                // pending job is cancelled through its owner when both exist.
                if (!MediaHelpers.objectsEqual(checkerboard, surfaceSize.current)) {
                    StateUtils.update(surfaceSize.target, new StateTransformLambda(12, checkerboard));
                    JobHandle currentJob = surfaceSize.pendingJob;
                    if (currentJob != null && (bi4Var = currentJob.owner) != null) {
                        bi4Var.cancel(currentJob, null);
                    }
                }
                return Unit.a;
            case 4:
                ContactOption nn5Var = (ContactOption) obj2;
                Context context = (Context) obj;
                // The type test is false for null, so a null option leaves nn5Var null and the
                // case does nothing.
                if (!(nn5Var instanceof ContactOption)) {
                    nn5Var = null;
                }
                if (nn5Var != null) {
                    // Any throwable while opening the page is wrapped in a FailureResult2 instead
                    // of propagating; exceptionOrNull then pulls it back out.
                    try {
                        int i3 = InAppWebActivity.DEFAULT_VALUE;
                        String string = context.getString(R.string.about_online_customer_service);
                        // getClass() forces a NullPointerException for a null string, which the
                        // catch below also wraps.
                        string.getClass();
                        WebLauncher.openWebPage(context, string, (String) nn5Var.linkProvider.invoke(), WebEntry.CUSTOMER_SERVICE);
                        objInvoke = Unit.a;
                    } catch (Throwable th) {
                        objInvoke = new FailureResult2(th);
                    }
                    Throwable thA = LoadResult.exceptionOrNull(objInvoke);
                    if (thA != null) {
                        VendorSettingsHelper.logErrorWithCause("SupportContactLauncher", "openOnlineService: failed", thA);
                        // Duration 0 is Toast.LENGTH_SHORT; the toast follows the logged error.
                        Toast.makeText(context, R.string.about_link_unavailable, 0).show();
                    }
                }
                return Unit.a;
            case 5:
                ContactOption it2 = (ContactOption) obj2;
                // A null option skips the producer and reaches the unreachable helper, after which
                // null is returned.
                if (it2 instanceof ContactOption) {
                    ((ValueProducer) obj).invoke();
                    return Unit.a;
                } else {
                    UnreachableUtil.unreachable();
                }
                return null;
            case 6:
                CameraMetadataHolder $this$doesSupportOnlyMZM5_ALT = (CameraMetadataHolder) obj2;
                List<SurfaceSpec> surfaceCombo = (List) obj;
                // Stream use cases are only read on API 33 and above; older devices get false.
                if (Build.VERSION.SDK_INT >= 33) {
                    long[] streams = (long[]) ((CharacteristicsCompat) $this$doesSupportOnlyMZM5_ALT.characteristics).get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES);
                    // A missing or empty list gives false; otherwise the result is true only if
                    // every surface's use case value is in the listed set, so an empty combo gives
                    // true. Example: listed {1, 4} with surfaces 1 and 4 gives true, while 1 and 3
                    // stops at 3 and gives false.
                    if (streams != null && streams.length != 0) {
                        HashSet<Long> streamSet = new HashSet<>();
                        for (long streamUsesCase : streams) {
                            streamSet.add(Long.valueOf(streamUsesCase));
                        }
                        Iterator<SurfaceSpec> it3 = surfaceCombo.iterator();
                        while (true) {
                            if (it3.hasNext()) {
                                if (!streamSet.contains(Long.valueOf(it3.next().streamUseCase.value))) {
                                    z = false;
                                    break;
                                }
                            } else {
                                z = true;
                                break;
                            }
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 7:
                Context daemonsAtlas = (Context) obj2;
                TextClassification classification = (TextClassification) obj;
                String platform = classification.getText();
                if (platform != null) {
                    // Using the text's hash as request code means the same text always reuses the
                    // same PendingIntent code.
                    i = platform.hashCode();
                }
                PendingIntent activity = PendingIntent.getActivity(daemonsAtlas, i, classification.getIntent(), 201326592);
                // On API 34 and above the send carries options from the helper around
                // ActivityOptions.makeBasic(), and a cancelled intent is swallowed; below 34 the
                // cancellation is rethrown unchecked through sneakyThrow.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        activity.send(ActivityOptionsSurfaceHelper.withBackgroundActivityStart(ActivityOptions.makeBasic()).toBundle());
                    } catch (PendingIntent.CanceledException e) {
                        Objects.toString(activity);
                        e.toString();
                    }
                } else {
                    try {
                        activity.send();
                    } catch (PendingIntent.CanceledException e) {
                        throw sneakyThrow(e);
                    }
                }
                return Unit.a;
            case 8:
                ActionContext jobOrCall = (ActionContext) obj2;
                Callback onClosePlayerTool = (Callback) obj;
                // Starts ToolLaunchEffect undispatched in the given context's scope; invoke()
                // returns Unit.a without waiting for it.
                FloatUtils.launchCoroutine(jobOrCall, null, LaunchMode.UNDISPATCHED, new ToolLaunchEffect(onClosePlayerTool, null, 3), 1);
                return Unit.a;
            case 9:
                TextFieldSelectionController this_doSelectionChange2 = (TextFieldSelectionController) obj2;
                long j4 = ((TimeValue) ((MutableState) obj).getValue()).packedValue;
                OffsetMath offsetMathG = this_doSelectionChange2.getDragPosition();
                // Needs a drag position and non-empty transformed text, otherwise the default
                // offset is returned.
                if (offsetMathG != null) {
                    long j5 = offsetMathG.packedValue;
                    StyledText uiVarK = this_doSelectionChange2.getTransformedText();
                    if (uiVarK != null && uiVarK.text.length() != 0) {
                        HandleKind ic2Var = (HandleKind) this_doSelectionChange2.draggingHandle.getValue();
                        int handleIndex = ic2Var == null ? -1 : TextSelectionMappings.$SwitchMap$unnamed$HandleKind[ic2Var.ordinal()];
                        // Handle kinds 1 and 2 read the high 32 bits of the packed selection and
                        // kind 3 the low 32 bits, giving the original-text offset of the dragged
                        // side.
                        if (handleIndex != -1) {
                            if (handleIndex == 1 || handleIndex == 2) {
                                b2 = this_doSelectionChange2.getFieldValue().selection >> 32;
                            } else if (handleIndex == 3) {
                                b2 = this_doSelectionChange2.getFieldValue().selection & 4294967295L;
                            } else {
                                UnreachableUtil.unreachable();
                                return null;
                            }
                            b = (int) b2;
                            LayoutHolder sx2Var = this_doSelectionChange2.layoutHolder;
                            if (sx2Var != null) {
                                TextLayoutSnapshot qv5VarD = sx2Var.getLayoutResult();
                                if (qv5VarD != null) {
                                    LayoutHolder sx2Var2 = this_doSelectionChange2.layoutHolder;
                                    if (sx2Var2 != null) {
                                        StyledText text = (StyledText) sx2Var2.textDelegate.text;
                                        if (text != null) {
                                            // The offset is mapped into transformed text and
                                            // clamped to 0..length, so a value past the end lands
                                            // on the last position before its line is looked up.
                                            int iW = RangeUtils.coerceIn(this_doSelectionChange2.offsetMapping.originalToTransformed(b), 0, text.text.length());
                                            // The drag position is converted to layout
                                            // coordinates, and its x comes from the high 32 bits
                                            // read as float bits.
                                            float s = Float.intBitsToFloat((int) (qv5VarD.toLayoutPosition(j5) >> 32));
                                            MultiLineLayout layout = qv5VarD.multiLineLayout;
                                            LineMetrics lines = layout.lineMetrics;
                                            int line = lines.getLineForOffset(iW);
                                            float lineLeft = layout.getLineLeft(line);
                                            float lineRight = layout.getLineRight(line);
                                            // Clamps x into the line's horizontal extent; min and
                                            // max also cover lines whose left edge lies right of
                                            // the right edge.
                                            float iV = RangeUtils.coerceIn(s, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                            boolean zA = TimeValue.isEqual(j4, 0L);
                                            if (zA || !(Math.abs(s - iV) > ((int) (j4 >> 32)) / 2)) {
                                                float mE = lines.getLineTop(line);
                                                float centerLine = ((lines.getLineBottom(line) - mE) / 2.0f) + mE;
                                                // Packs clamped x into the high 32 bits and the
                                                // line's vertical center into the low 32 bits; a
                                                // line from 10 to 30 centers at 20.
                                                j2 = ((long) Float.floatToRawIntBits(iV) << 32) | (Float.floatToRawIntBits(centerLine) & 4294967295L);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new OffsetMath(j2);
            case 10:
                BindingEntry $dstr$value$callback = (BindingEntry) obj2;
                RenderingNodeProxy renderingNodeProxy = (RenderingNodeProxy) obj;
                SourceBinding value = (SourceBinding) $dstr$value$callback.value;
                // Direct bindings prefer their callback and otherwise bind the source, ignoring
                // IllegalArgumentException from bind; deferred bindings only notify a present
                // callback, and other binding types do nothing.
                if (value instanceof DirectSourceBinding) {
                    UpdateCallback updateCallback = ((DirectSourceBinding) value).callback;
                    if (updateCallback != null) {
                        updateCallback.onUpdate(value);
                    } else {
                        try {
                            renderingNodeProxy.bind(((DirectSourceBinding) value).source);
                        } catch (IllegalArgumentException unused) {
                        }
                    }
                } else if (value instanceof DeferredSourceBinding) {
                    UpdateCallback updateCallback2 = ((DeferredSourceBinding) value).callback;
                    if (updateCallback2 != null) {
                        updateCallback2.onUpdate(value);
                    }
                }
                return Unit.a;
            case 11:
                ResourceHolder $this$availableThreadPool_u24lambda$7 = (ResourceHolder) obj2;
                PrioritizedTaskQueue taskQueue = (PrioritizedTaskQueue) obj;
                Executor executor = ((Provider2) $this$availableThreadPool_u24lambda$7.data).executor;
                // With no executor in the provider, a one-thread pool using the named factory is
                // built, a THREAD task holding it is scheduled on the queue, and that pool is
                // returned.
                if (executor == null) {
                    ThreadNamer threadPool = Threads.newNamedPool(Threads.DEFAULT_FACTORY, "CXCP-Camera-E");
                    Executor newFixedThreadPool = Executors.newFixedThreadPool(1, new PriorityThreadFactory(-3, threadPool));
                    newFixedThreadPool.getClass();
                    taskQueue.schedule(TaskKind.THREAD, new RunnableTask(28, newFixedThreadPool));
                    executor = newFixedThreadPool;
                }
                return executor;
            case 12:
                VideoTool videoTool = (VideoTool) obj2;
                Manager navController = (Manager) obj;
                // MERGE goes to the import screen; every other tool opens its own picker
                // destination.
                if (videoTool == VideoTool.MERGE) {
                    navController.navigate(ImportScope.INSTANCE);
                } else {
                    navController.navigate(new VideoToolPickerDestination(videoTool));
                }
                return Unit.a;
            case 13:
                ((Callback) obj2).invoke((VideoTool) obj);
                return Unit.a;
            case 14:
                EditorCapabilities editorCapabilities = (EditorCapabilities) obj2;
                MutableState activeNavTab$delegate = (MutableState) obj;
                // Moves to the SPEED tab only when the editor supports speed.
                if (editorCapabilities.speedSupported) {
                    activeNavTab$delegate.setValue(EditorTab.SPEED);
                }
                return Unit.a;
            case 15:
                Callback onDismiss = (Callback) obj2;
                FastModeUnavailable it4 = (FastModeUnavailable) obj;
                onDismiss.invoke(it4.value);
                return Unit.a;
            case 16:
                ((Callback) obj2).invoke((ToolOption) obj);
                return Unit.a;
            case 17:
                PanelTab it5 = (PanelTab) obj2;
                MutableState activeTab$delegate = (MutableState) obj;
                // Writes PRESETS only when the tab differs, so an already selected tab causes no
                // state write.
                if (it5 != PanelTab.PRESETS) {
                    activeTab$delegate.setValue(PanelTab.PRESETS);
                }
                return Unit.a;
            case 18:
                SelectionOption it6 = (SelectionOption) obj2;
                ((MutableState) obj).setValue(it6);
                return Unit.a;
            case 19:
                WatermarkSettings it7 = (WatermarkSettings) obj2;
                ((MutableState) obj).setValue(it7);
                return Unit.a;
            case 20:
                String it8 = (String) obj2;
                // getClass() forces a NullPointerException for a null string before the settings
                // are built.
                it8.getClass();
                ((MutableState) obj).setValue(new WatermarkSettings(it8, 1021));
                return Unit.a;
            default:
                // Reached by any caseId outside 0 to 20; the dialog is hidden before the producer
                // runs, so the producer already sees it closed.
                AppViewModel appViewModel = (AppViewModel) obj2;
                ValueProducer valueProducer = (ValueProducer) obj;
                appViewModel.dialogState.setShowing(false);
                valueProducer.invoke();
                return Unit.a;
        }
    }

    // Rethrows a checked exception unwrapped, since invoke() declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that declares none; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
