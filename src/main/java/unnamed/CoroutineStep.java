/*
 * One suspend-lambda class whose caseIndex picks one of fifteen bodies, each acting on the payload
 * object; it passes 2 and the continuation to dp5. k copies the step onto a new completion
 * continuation, invoke builds that copy and runs m on it with the unit value, and m does the
 * case's work after handing the resume value to gn2.D. The bodies range from releasing an input
 * blocker and loading voice samples into a state flow to clearing media caches, starting a camera
 * graph and its surfaces, binding an HTTP server socket and rendering a QR bitmap. Any throwable
 * from a body, checked ones included, leaves m unchanged through sneakyThrow.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Trace;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CoroutineStep extends dp5 implements d72 {
    /**
     * Chooses the body in k, invoke and m; k maps any value outside 0 to 13 to 14, which m handles
     * in its default branch.
     */
    public final int caseIndex;
    /**
     * Receiver of the chosen body, cast per case; a caseIndex paired with a payload of another
     * type fails with ClassCastException.
     */
    public final Object payload;

    /**
     * Same state as the other constructor with the first two arguments swapped; k uses this form
     * for cases 3 and 11.
     */
    public CoroutineStep(mu0 continuation, Object obj, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.payload = obj;
    }

    public CoroutineStep(Object obj, mu0 continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.payload = obj;
    }

    @Override
    public final mu0 k(mu0 completion, Object obj) {
        int i = this.caseIndex;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                return new CoroutineStep((InputBlocker) obj2, completion, 0);
            case 1:
                return new CoroutineStep((ActivationController) obj2, completion, 1);
            case 2:
                return new CoroutineStep((VoicePreviewManager) obj2, completion, 2);
            case 3:
                return new CoroutineStep(completion, (ScopeOwner) obj2, 3);
            case 4:
                return new CoroutineStep((DomesticMemberService) obj2, completion, 4);
            case 5:
                return new CoroutineStep((MediaLibrary) obj2, completion, 5);
            case 6:
                return new CoroutineStep((CompatResultHolder) obj2, completion, 6);
            case 7:
                return new CoroutineStep((ViewStateOwner) obj2, completion, 7);
            case 8:
                return new CoroutineStep((Holder) obj2, completion, 8);
            case 9:
                return new CoroutineStep((TaskVisitor) obj2, completion, 9);
            case 10:
                return new CoroutineStep((MembershipSettings) obj2, completion, 10);
            case 11:
                return new CoroutineStep(completion, (k76) obj2, 11);
            case 12:
                return new CoroutineStep((SessionHolder) obj2, completion, 12);
            case 13:
                return new CoroutineStep((WifiTransferHttpServer) obj2, completion, 13);
            default:
                return new CoroutineStep((String) obj2, completion, 14);
        }
    }

    @Override
    public final Object invoke(Object coroutineScope3, Object continuation) {
        j66 unit = j66.a;
        switch (this.caseIndex) {
            case 0:
                ((CoroutineStep) k((mu0) continuation, (CoroutineScope3) coroutineScope3)).m(unit);
                return unit;
            case 1:
                ((CoroutineStep) k((mu0) continuation, (CoroutineScope3) coroutineScope3)).m(unit);
                return unit;
            case 2:
                ((CoroutineStep) k((mu0) continuation, (CoroutineScope3) coroutineScope3)).m(unit);
                return unit;
            case 3:
                ((CoroutineStep) k((mu0) continuation, (CoroutineScope3) coroutineScope3)).m(unit);
                return unit;
            case 4:
                ((CoroutineStep) k((mu0) continuation, (CoroutineScope3) coroutineScope3)).m(unit);
                return unit;
            case 5:
                return ((CoroutineStep) k((mu0) continuation, (CoroutineScope3) coroutineScope3)).m(unit);
            case 6:
                return ((CoroutineStep) k((mu0) continuation, (CoroutineScope3) coroutineScope3)).m(unit);
            case 7:
                ((CoroutineStep) k((mu0) continuation, (CoroutineScope3) coroutineScope3)).m(unit);
                return unit;
            case 8:
                ((CoroutineStep) k((mu0) continuation, (j66) coroutineScope3)).m(unit);
                return unit;
            case 9:
                ((CoroutineStep) k((mu0) continuation, (CoroutineScope3) coroutineScope3)).m(unit);
                return unit;
            case 10:
                ((CoroutineStep) k((mu0) continuation, (CoroutineScope3) coroutineScope3)).m(unit);
                return unit;
            case 11:
                ((CoroutineStep) k((mu0) continuation, (CoroutineScope3) coroutineScope3)).m(unit);
                return unit;
            case 12:
                ((CoroutineStep) k((mu0) continuation, (CoroutineScope3) coroutineScope3)).m(unit);
                return unit;
            case 13:
                return ((CoroutineStep) k((mu0) continuation, (CoroutineScope3) coroutineScope3)).m(unit);
            default:
                return ((CoroutineStep) k((mu0) continuation, (CoroutineScope3) coroutineScope3)).m(unit);
        }
    }

    @Override
    public final Object m(Object obj) {
        try {
            switch (this.caseIndex) {
                case 0:
                    gn2.D(obj);
                    ((InputBlocker) this.payload).release();
                    return j66.a;
                case 1:
                    gn2.D(obj);
                    ((ActivationController) this.payload).setActive(true);
                    return j66.a;
                case 2: {
                    gn2.D(obj);
                    VoicePreviewManager voicePreviewManager = (VoicePreviewManager) this.payload;
                    List list = VoicePreviewManager.sampleRates;
                    ArrayList arrayList = new ArrayList();
                    // Loads each VoiceSource; a throwing load becomes FailureResult2, its cause
                    // from LoadResult.a is logged, and it is then treated as null so that source
                    // is left out of the list.
                    for (Object obj4 : (Iterable) VoiceSource.entries) {
                        VoiceSource voiceSource = (VoiceSource) obj4;
                        Object obj5;
                        try {
                            obj5 = voicePreviewManager.sampleLoader.load(voiceSource);
                        } catch (Throwable th) {
                            obj5 = new FailureResult2(th);
                        }
                        Throwable error = LoadResult.a(obj5);
                        if (error != null) {
                            VendorSettingsHelper.logErrorWithCause("VoicePreview", "loadSampleInformation: source=" + voiceSource, error);
                        }
                        if (obj5 instanceof FailureResult2) {
                            obj5 = null;
                        }
                        VoiceSample voiceSample = (VoiceSample) obj5;
                        VoiceSampleInfo sampleInfo = voiceSample != null ? new VoiceSampleInfo(voiceSource, voiceSample.value()) : null;
                        if (sampleInfo != null) {
                            arrayList.add(sampleInfo);
                        }
                    }
                    wj5 stateFlow = voicePreviewManager.state;
                    Object current;
                    UiStateHolder uiStateHolder;
                    LinkedHashMap linkedHashMap;
                    // Retries until stateFlow.k(current, updated) returns true, re-reading the
                    // latest value and rebuilding the map on each pass.
                    do {
                        current = stateFlow.getValue();
                        uiStateHolder = (UiStateHolder) current;
                        int i = j73.M(Action.x(arrayList, 10));
                        if (i < 16) {
                            i = 16;
                        }
                        linkedHashMap = new LinkedHashMap(i);
                        int size = arrayList.size();
                        int i2 = 0;
                        while (i2 < size) {
                            Object obj6 = arrayList.get(i2);
                            i2++;
                            // Keyed by source; if two entries shared a source, put would keep the
                            // later one.
                            linkedHashMap.put(((VoiceSampleInfo) obj6).source, obj6);
                        }
                    } while (!stateFlow.k(current, UiStateHolder.copy(uiStateHolder, j73.O(linkedHashMap, uiStateHolder.samples), null, null, 14)));
                    return j66.a;
                }
                case 3: {
                    gn2.D(obj);
                    ScopedResource resource = ((ScopeOwner) this.payload).resource;
                    // A null resource is skipped without error.
                    if (resource != null) {
                        resource.close();
                    }
                    return j66.a;
                }
                case 4: {
                    j66 unit = j66.a;
                    DomesticMemberService domesticMemberService = (DomesticMemberService) this.payload;
                    zq2 completion = domesticMemberService.completion;
                    gn2.D(obj);
                    // The finally block signals completion with unit even if execute throws; the
                    // exception itself still propagates through sneakyThrow.
                    try {
                        domesticMemberService.execute();
                    } finally {
                        completion.Z(unit);
                    }
                    return unit;
                }
                case 5: {
                    gn2.D(obj);
                    VendorSettingsHelper.logInfo("MediaLibrary", "clearCache: requested");
                    MediaLibrary mediaLibrary = (MediaLibrary) this.payload;
                    Set set = MediaLibrary.SUPPORTED_VIDEO_MIME_TYPES;
                    RecordingFileManager recordingFileManager = mediaLibrary.storage;
                    // Temp dirs from both sources are gathered as absolute paths; a cache dir on
                    // that list is itself deleted after its contents are cleared.
                    List tempDirs = sk0.R0(recordingFileManager.primaryTempDirs(), recordingFileManager.secondaryTempDirs());
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    int size = tempDirs.size();
                    int i3 = 0;
                    while (i3 < size) {
                        Object obj7 = tempDirs.get(i3);
                        i3++;
                        linkedHashSet.add(((File) obj7).getAbsolutePath());
                    }
                    yd2 dirIterator = (yd2) recordingFileManager.cacheDirs().listIterator(0);
                    long bytes = 0;
                    int failures = 0;
                    while (dirIterator.hasNext()) {
                        File file = (File) dirIterator.next();
                        // A missing directory is skipped without counting a failure, while a null
                        // listing of an existing one counts one failure.
                        if (!file.exists()) {
                            file = null;
                        }
                        if (file != null) {
                            File[] listFiles = file.listFiles();
                            if (listFiles == null) {
                                failures++;
                            } else {
                                int length = listFiles.length;
                                int i5 = 0;
                                while (i5 < length) {
                                    File file2 = listFiles[i5];
                                    i5++;
                                    // Protected paths are left in place and count neither as freed
                                    // bytes nor as failures.
                                    if (!recordingFileManager.protectedPaths.contains(file2.getAbsolutePath())) {
                                        // Size is measured before deletion, since nothing is left
                                        // to measure afterwards; it is added to bytes only if
                                        // deletion reports true.
                                        long fileSize = MediaLibrary.sizeOf(file2);
                                        Object deleted;
                                        try {
                                            deleted = sw1.l0(file2);
                                        } catch (Throwable th) {
                                            deleted = new FailureResult2(th);
                                        }
                                        // A delete that throws is counted the same as one that
                                        // returns false.
                                        if (deleted instanceof FailureResult2) {
                                            deleted = Boolean.FALSE;
                                        }
                                        if ((Boolean) deleted) {
                                            bytes += fileSize;
                                        } else {
                                            failures++;
                                        }
                                    }
                                }
                                if (linkedHashSet.contains(file.getAbsolutePath())) {
                                    try {
                                        // Errors deleting the temp directory itself are swallowed
                                        // and not counted as failures.
                                        file.delete();
                                    } catch (Throwable th) {
                                    }
                                }
                            }
                        }
                    }
                    mediaLibrary.stopScan();
                    // Success carries the freed byte count as text, e.g. deleting files of 1000
                    // and 24 bytes yields "1024"; a single failure yields OPERATION_FAILED even if
                    // bytes were freed.
                    if (failures == 0) {
                        VendorSettingsHelper.logInfo("MediaLibrary", "clearCache: completed bytes=" + bytes);
                        return new ImportSuccess(String.valueOf(bytes));
                    }
                    VendorSettingsHelper.logWarn("MediaLibrary", "clearCache: partial bytes=" + bytes + ", failures=" + failures);
                    return new FailureResult(ImportError.OPERATION_FAILED);
                }
                case 6: {
                    gn2.D(obj);
                    CompatResultHolder holder = (CompatResultHolder) this.payload;
                    // Stores the resolved value on the holder and also returns it to the caller.
                    return holder.result = CompatApi.resolve(holder.source, holder.config);
                }
                case 7:
                    gn2.D(obj);
                    return j66.a;
                case 8:
                    gn2.D(obj);
                    ((Holder) this.payload).value = null;
                    return j66.a;
                case 9: {
                    gn2.D(obj);
                    TaskVisitor taskVisitor = (TaskVisitor) this.payload;
                    // A null visitor or a visitor without a listener makes this case do nothing.
                    if (taskVisitor != null) {
                        v55 listener = taskVisitor.f;
                        if (listener != null) {
                            listener.a(taskVisitor);
                        }
                    }
                    return j66.a;
                }
                case 10:
                    gn2.D(obj);
                    if (((MembershipSettings) this.payload).preferencesReady) {
                        VendorSettingsHelper.logInfo("SettingsMembership", "entrySlot: requested, detail=root, preferencesReady=true");
                    }
                    return j66.a;
                case 11: {
                    gn2.D(obj);
                    // When h.b() holds, only TypefaceCompatBase.N is called and no graph is
                    // started.
                    if (((k76) this.payload).h.b()) {
                        TypefaceCompatBase.N("CXCP");
                    } else {
                        oa0 graph = ((k76) this.payload).a.a();
                        g86 graphContext = ((k76) this.payload).a;
                        graphContext.c.b = graphContext.a();
                        nc0 stateAdapter = graphContext.b;
                        oa0 cameraSurfaceConfig = graphContext.a();
                        // Under the adapter's lock, a state other than CLOSED first passes through
                        // CLOSING and CLOSED, then the fresh config is stored and the state pinned
                        // to CLOSED.
                        synchronized (stateAdapter.a) {
                            TypefaceCompatBase.N("CXCP");
                            if (stateAdapter.e != za0.CLOSED) {
                                stateAdapter.c(za0.CLOSING, null);
                                stateAdapter.c(za0.CLOSED, null);
                            }
                            stateAdapter.d = cameraSurfaceConfig;
                            stateAdapter.e = za0.CLOSED;
                        }
                        // A graph whose o flag is set is not started; the check goes through
                        // ErrorReporter.throwIllegalStateFormatted.
                        if (graph.o.b()) {
                            ErrorReporter.throwIllegalStateFormatted("Cannot start ", graph, " after calling close()");
                            return null;
                        }
                        // The section spans the GRAPH_STARTING notifications and the coroutine
                        // owner start; Android requires endSection on the same thread as
                        // beginSection, so nothing between them suspends.
                        Trace.beginSection(graph + "#start");
                        oa2 graphListener = graph.b_3;
                        graphListener.toString();
                        graphListener.d.l(CameraGraphState.GRAPH_STARTING);
                        Iterator it = graphListener.c.iterator();
                        while (it.hasNext()) {
                            ya2 listenerEntry = (ya2) it.next();
                            listenerEntry.a.b(listenerEntry.a(), CameraGraphState.GRAPH_STARTING);
                        }
                        CoroutineOwner coroutineOwner = graph.e;
                        // coroutineOwner.e() runs while holding q's lock.
                        synchronized (coroutineOwner.q) {
                            coroutineOwner.e();
                        }
                        Trace.endSection();
                        Map map = (Map) ((k76) this.payload).a.f.getValue();
                        k76 camera = (k76) this.payload;
                        SelectionState selectionState = (SelectionState) camera.j.getValue();
                        TaskVisitor sessionConfig;
                        if (((TaskGroup) selectionState.e.getValue()).c()) {
                            sessionConfig = (TaskVisitor) selectionState.f.getValue();
                        } else {
                            sessionConfig = null;
                        }
                        // Looks for the first surface from sessionConfig.b() that is not in the
                        // list g.a, if there is one.
                        if (sessionConfig != null) {
                            List list2 = Collections.unmodifiableList(sessionConfig.g.a);
                            Iterable iterable2 = sessionConfig.b();
                            Iterator it2 = iterable2.iterator();
                            Object next;
                            do {
                                if (!it2.hasNext()) {
                                    next = null;
                                    break;
                                }
                                next = it2.next();
                            } while (list2.contains((n81) next));
                            n81 surface = (n81) next;
                            if (surface != null) {
                                vk5 stream = (vk5) sk0.G0(camera.a.b(Action.d0(surface)));
                            }
                        }
                        TypefaceCompatBase.N("CXCP");
                        if (((TaskGroup) ((SelectionState) ((k76) this.payload).j.getValue()).e.getValue()).c()) {
                            m86 surfaceManager = (m86) ((k76) this.payload).i.getValue();
                            SelectionState selectionState2 = (SelectionState) ((k76) this.payload).j.getValue();
                            zq2 setupJob;
                            // Setup runs once: f set means already set up, i set means stopped, h
                            // set fails the check, and each case throws IllegalStateException.
                            synchronized (surfaceManager.e) {
                                if (surfaceManager.f != null) {
                                    throw new IllegalStateException("Surfaces should only be set up once!");
                                }
                                if (surfaceManager.i != null) {
                                    throw new IllegalStateException("Surfaces being setup after stopped!");
                                }
                                if (surfaceManager.h != null) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                Object value = selectionState2.g.getValue();
                                List list3 = (List) value;
                                setup: {
                                    // If startAllOrRollback throws m81, a TaskLambda carrying the
                                    // error is launched and setupJob becomes Toggle.l(FALSE),
                                    // leaving f unset.
                                    try {
                                        ComposeSharedHelpers.startAllOrRollback(list3);
                                    } catch (m81 e2) {
                                        TypefaceCompatBase.isWarnLoggable();
                                        CoroutineBuilders.T(surfaceManager.a.a, null, null, new TaskLambda(selectionState2, e2, null, 3), 3);
                                        setupJob = Toggle.l(Boolean.FALSE);
                                        break setup;
                                    }
                                    // Otherwise the setup coroutine is launched, a LazyListBuilder
                                    // over the surfaces is attached through y, and the job is
                                    // stored in f so a second attempt throws.
                                    p81 deferred = CoroutineBuilders.v(surfaceManager.a.a, null, new CoroutineBlock(selectionState2, surfaceManager, list3, map, graph, null, 9), 3);
                                    setupJob = deferred;
                                    setupJob.y(new LazyListBuilder(1, list3));
                                    surfaceManager.f = deferred;
                                }
                            }
                            // Inet4AddressMapper.c is attached to whichever job resulted, on both
                            // the success and the failure path.
                            setupJob.y(Inet4AddressMapper.c);
                        } else {
                            // Without a ready selection, only the error log level is checked and
                            // no surfaces are set up.
                            TypefaceCompatBase.isErrorLoggable();
                        }
                    }
                    return j66.a;
                }
                case 12:
                    gn2.D(obj);
                    ((MultiTask) ((SessionHolder) this.payload).callback).invoke();
                    return j66.a;
                case 13:
                    gn2.D(obj);
                    // Binds on all interfaces at fixed port 54321; address reuse lets a restart
                    // rebind a port still held in TIME_WAIT.
                    if (!((WifiTransferHttpServer) this.payload).running) {
                        ServerSocket serverSocket = new ServerSocket();
                        serverSocket.setReuseAddress(true);
                        serverSocket.bind(new InetSocketAddress("0.0.0.0", 54321));
                        WifiTransferHttpServer wifiTransferHttpServer = (WifiTransferHttpServer) this.payload;
                        wifiTransferHttpServer.serverSocket = serverSocket;
                        // The port is read back from the bound socket rather than assumed.
                        wifiTransferHttpServer.port = serverSocket.getLocalPort();
                        ((WifiTransferHttpServer) this.payload).running = true;
                        WifiTransferHttpServer wifiTransferHttpServer2 = (WifiTransferHttpServer) this.payload;
                        wifiTransferHttpServer2.acceptJob = CoroutineBuilders.T(wifiTransferHttpServer2.scope, null, null, new WifiTransferWorker(wifiTransferHttpServer2, serverSocket, null, 5), 3);
                        return new Integer(((WifiTransferHttpServer) this.payload).port);
                    }
                    ErrorReporter.throwIllegalStateMessage("HTTP server is already running");
                    return null;
                default: {
                    gn2.D(obj);
                    String str = (String) this.payload;
                    int i6 = WifiTransferComposables.ZERO;
                    Object obj9;
                    try {
                        // Encoding hints: UTF-8 character set, error correction kp1.M and a margin
                        // of 1.
                        RatioButton[] ratioButtonArr = new RatioButton[3];
                        ratioButtonArr[0] = new RatioButton(jo1.CHARACTER_SET, StandardCharsets.UTF_8.name());
                        ratioButtonArr[1] = new RatioButton(jo1.ERROR_CORRECTION, kp1.M);
                        Integer num = 1;
                        ratioButtonArr[2] = new RatioButton(jo1.MARGIN, num);
                        a10 matrix = QrEncoder.encode(str, j73.N(ratioButtonArr));
                        // A 660 by 660 bitmap has 435600 pixels, filled row by row.
                        int[] iArr = new int[435600];
                        for (int i9 = 0; i9 < 435600; i9++) {
                            int x = i9 % 660;
                            // Each matrix row is packed into 32-bit words.
                            int offset = i9 / 660 * matrix.c + x / 32;
                            // For i9 = 700: x = 40 and the row is 1, so the word is at matrix.c +
                            // 1 and bit 40 & 31 = 8; a set bit gives opaque black (-16777216), a
                            // clear bit white (-1).
                            iArr[i9] = ((matrix.d[offset] >>> (x & 0x1f)) & 1) != 0 ? -16777216 : -1;
                        }
                        obj9 = Bitmap.createBitmap(iArr, 660, 660, Bitmap.Config.RGB_565);
                    } catch (Throwable th5) {
                        obj9 = new FailureResult2(th5);
                    }
                    // Any failure in encoding or bitmap creation yields null rather than an
                    // exception.
                    return (Bitmap) (!(obj9 instanceof FailureResult2) ? obj9 : null);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so a checked exception such as an
            // IOException from bind reaches callers as itself.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
