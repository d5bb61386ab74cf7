/*
 * Runs one of nine suspendable task bodies chosen by lambdaId, each keeping up to two captured
 * values. invoke calls k to make a fresh instance bound to the given continuation, then calls m on
 * it with j66.a, where the chosen body runs. The bodies update the focus mode of a
 * CameraSettingsController and submit its capture parameters. Others prune keys from
 * UserPreferences, apply a SelectionUpdate, plan and finish video edit jobs through
 * RecordingFileManager, set ExoPlayer effects and speed, or serve one WifiTransferHttpServer
 * socket. Planning (id 5) adds each job's temp path to activeImports and finishing (id 4) removes
 * it, so the path stays registered between the two.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.media3.exoplayer.ExoPlayer;

import com.zenratia.irecordscreen.data.proto.UserPreferences;
import com.zenratia.irecordscreen.media.editing.VideoEditingService;

import java.io.File;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskLambda extends dp5 implements d72 {
    /**
     * Selects both the body run by m and the types of the captured fields; ids 0 to 2 come from
     * the typed constructors, 3 to 8 from the generic one.
     */
    public final int lambdaId;
    /**
     * Not final because the id 2 constructor leaves it unset and k fills it with the incoming
     * value.
     */
    public Object capturedFirst;
    public final Object capturedSecond;

    public TaskLambda(Object first, Object second, mu0 continuation, int lambdaId) {
        super(2, continuation);
        this.lambdaId = lambdaId;
        this.capturedFirst = first;
        this.capturedSecond = second;
    }

    public TaskLambda(mu0 continuation, Set set, CameraSettingsController controller) {
        super(2, continuation);
        this.lambdaId = 0;
        this.capturedFirst = set;
        this.capturedSecond = controller;
    }

    public TaskLambda(mu0 continuation, CameraSettingsController controller, sp4 sessionRef) {
        super(2, continuation);
        this.lambdaId = 1;
        this.capturedSecond = controller;
        this.capturedFirst = sessionRef;
    }

    /**
     * Leaves capturedFirst null; k assigns the incoming preferences right after construction.
     */
    public TaskLambda(Collection collection, mu0 continuation) {
        super(2, continuation);
        this.lambdaId = 2;
        this.capturedSecond = collection;
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        // Ids 2, 4 and 5 return the value m produces; every other id discards it and returns
        // j66.a.
        switch (this.lambdaId) {
            case 0:
                TaskLambda task0 = (TaskLambda) k((mu0) continuation, (xv0) input);
                j66 unit0 = j66.a;
                task0.m(unit0);
                return unit0;
            case 1:
                TaskLambda task = (TaskLambda) k((mu0) continuation, (xv0) input);
                j66 unit = j66.a;
                task.m(unit);
                return unit;
            case 2:
                return ((TaskLambda) k((mu0) continuation, (UserPreferences) input)).m(j66.a);
            case 3:
                TaskLambda task3 = (TaskLambda) k((mu0) continuation, (xv0) input);
                j66 unit3 = j66.a;
                task3.m(unit3);
                return unit3;
            case 4:
                return ((TaskLambda) k((mu0) continuation, (xv0) input)).m(j66.a);
            case 5:
                return ((TaskLambda) k((mu0) continuation, (xv0) input)).m(j66.a);
            case 6:
                TaskLambda task6 = (TaskLambda) k((mu0) continuation, (xv0) input);
                j66 unit6 = j66.a;
                task6.m(unit6);
                return unit6;
            case 7:
                TaskLambda task7 = (TaskLambda) k((mu0) continuation, (xv0) input);
                j66 unit7 = j66.a;
                task7.m(unit7);
                return unit7;
            default:
                TaskLambda task8 = (TaskLambda) k((mu0) continuation, (xv0) input);
                j66 unit8 = j66.a;
                task8.m(unit8);
                return unit8;
        }
    }

    @Override
    public final mu0 k(mu0 continuation, Object value) {
        // Copies the captured pair into a new instance tied to continuation. Only id 2 uses value;
        // the other ids ignore it, and any id above 7 yields an id 8 socket task.
        switch (this.lambdaId) {
            case 0:
                return new TaskLambda(continuation, (Set) this.capturedFirst, (CameraSettingsController) this.capturedSecond);
            case 1:
                return new TaskLambda(continuation, (CameraSettingsController) this.capturedSecond, (sp4) this.capturedFirst);
            case 2:
                Collection collection = (Collection) this.capturedSecond;
                TaskLambda task = new TaskLambda(collection, continuation);
                task.capturedFirst = value;
                return task;
            case 3:
                return new TaskLambda((SelectionState) this.capturedFirst, (SelectionUpdate) this.capturedSecond, continuation, 3);
            case 4:
                return new TaskLambda((VideoEditingService) this.capturedFirst, (EditJob) this.capturedSecond, continuation, 4);
            case 5:
                return new TaskLambda((VideoEditingService) this.capturedFirst, (SplitRequest) this.capturedSecond, continuation, 5);
            case 6:
                return new TaskLambda((ExoPlayer) this.capturedFirst, (ql3) this.capturedSecond, continuation, 6);
            case 7:
                return new TaskLambda((n04) this.capturedFirst, (ExoPlayer) this.capturedSecond, continuation, 7);
            default:
                return new TaskLambda((WifiTransferHttpServer) this.capturedFirst, (Socket) this.capturedSecond, continuation, 8);
        }
    }

    @Override
    public final Object m(Object result) {
        switch (this.lambdaId) {
            case 0:
                gn2.D(result);
                // An empty set leaves the controller untouched.
                if (!((Set) this.capturedFirst).isEmpty()) {
                    Collection selection = (Set) this.capturedFirst;
                    SelectionState state = new SelectionState(selection, true);
                    // The mode comes from the visitor only when the status is resolved; otherwise,
                    // and when the visitor's mode is -1, it stays 1.
                    TaskVisitor visitor = ((TaskGroup) state.status.getValue()).isResolved() ? (TaskVisitor) state.result.getValue() : null;
                    int changed = 1;
                    int focusMode = 1;
                    if (visitor != null) {
                        focusMode = visitor.config.mode;
                        if (focusMode == -1) {
                            focusMode = 1;
                        }
                    }
                    // The comparison and the write share one lock hold; applySettings then runs
                    // outside the lock, and only if the mode actually changed.
                    synchronized (((CameraSettingsController) this.capturedSecond).lock) {
                        if (((CameraSettingsController) this.capturedSecond).focusMode != focusMode) {
                            ((CameraSettingsController) this.capturedSecond).focusMode = focusMode;
                        } else {
                            changed = 0;
                        }
                    }
                    if (changed != 0) {
                        ((CameraSettingsController) this.capturedSecond).applySettings();
                    }
                }
                return j66.a;
            case 1:
                return applyCameraSettings(result);
            case 2: {
                // Removes each key in capturedSecond from the entry map, sets the status value to
                // 2 and returns prefsBuilder.a(); an empty collection changes only the status.
                com.google.protobuf.g0 preferences = (UserPreferences) this.capturedFirst;
                gn2.D(result);
                u82 builder = preferences.toBuilder();
                Collection keys = (Collection) this.capturedSecond;
                u82 prefsBuilder = (UserPreferencesBuilder) builder;
                for (String key : (Iterable<String>) keys) {
                    // c() runs before every direct write to b_3, including the status write below.
                    prefsBuilder.c();
                    UserPreferences.mutableEntryMap((UserPreferences) prefsBuilder.b_3).remove(key);
                }
                prefsBuilder.c();
                UserPreferences.setStatusValue((UserPreferences) prefsBuilder.b_3, 2);
                return prefsBuilder.a();
            }
            case 3:
                gn2.D(result);
                ((SelectionState) this.capturedFirst).update(((SelectionUpdate) this.capturedSecond).value);
                return j66.a;
            case 4: {
                gn2.D(result);
                VideoEditingService service = (VideoEditingService) this.capturedFirst;
                RecordingFileManager fileManager = service.fileManager();
                EditJob job = (EditJob) this.capturedSecond;
                ConcurrentHashMap.KeySetView activeImports = fileManager.activeImports;
                File outputFile = job.outputFile;
                File tempFile = job.tempFile;
                String absolutePath;
                try {
                    // The move is tried only for a regular, non-empty temp file; a missing or
                    // empty one yields null without calling moveFile, and an exception from
                    // moveFile leaves through finally with no refresh.
                    if (tempFile.isFile() && tempFile.length() > 0L && fileManager.moveFile(tempFile, outputFile)) {
                        ah2.G("VideoFileOperations", "completeVideoEdit: completed, bytes=" + outputFile.length());
                        absolutePath = outputFile.getAbsolutePath();
                    } else {
                        absolutePath = null;
                    }
                } finally {
                    // The temp file leaves the active set whether or not the move succeeded.
                    activeImports.remove(tempFile.getAbsolutePath());
                }
                if (absolutePath != null) {
                    MediaLibraryRepository repository = service.mediaLibraryRepository;
                    // A null repository reaches ip2.K and then throw null, which raises
                    // NullPointerException after the file has already been moved.
                    if (repository == null) {
                        ip2.K("mediaLibraryRepository");
                        throw null;
                    }
                    // The library is refreshed only after a successful move.
                    repository.refresh();
                }
                return absolutePath;
            }
            case 5: {
                gn2.D(result);
                RecordingFileManager fileManager = ((VideoEditingService) this.capturedFirst).fileManager();
                SplitRequest request = (SplitRequest) this.capturedSecond;
                String sourcePath = request.path;
                int partCount = request.parts.size();
                List list = null;
                // null is returned when there are no parts, or when the source file, its parent or
                // the work directory can't be resolved; no temp path is registered then.
                if (partCount > 0) {
                    File sourceFile = RecordingFileManager.resolveFile(sourcePath, fileManager.storageRoot());
                    if (sourceFile != null) {
                        File parentFile = sourceFile.getParentFile();
                        if (parentFile != null) {
                            File workDir = fileManager.workDirectory(parentFile);
                            if (workDir != null) {
                                LinkedHashSet linkedHashSet = new LinkedHashSet();
                                ArrayList<EditJob> arrayList = new ArrayList<>(partCount);
                                for (int index = 0; index < partCount; index++) {
                                    // linkedHashSet holds the part paths reserved so far and is
                                    // passed to uniqueFile for each new part of this split.
                                    File partFile = RecordingFileManager.uniqueFile(parentFile, sw1.n0(sourceFile).concat("-part.mp4"), linkedHashSet);
                                    linkedHashSet.add(partFile.getAbsolutePath());
                                    List sources = tk0.d0(sourceFile);
                                    String name = partFile.getName();
                                    long nanoTime = System.nanoTime();
                                    int count = linkedHashSet.size();
                                    // The temp name starts with the part name, a dot,
                                    // System.nanoTime and a dot, then kv0.k adds the reserved
                                    // count and ".mp4"; for the third part the count is 3.
                                    String tempName = kv0.k(new StringBuilder().append(name).append(".").append(nanoTime).append("."), count, ".mp4");
                                    arrayList.add(new EditJob(sources, new File(workDir, tempName), partFile));
                                }
                                // Temp paths are registered only after every job is built, so an
                                // exception while planning leaves none registered.
                                for (EditJob job : arrayList) {
                                    ConcurrentHashMap.KeySetView activeImports = fileManager.activeImports;
                                    activeImports.add(job.tempFile.getAbsolutePath());
                                }
                                list = arrayList;
                            }
                        }
                    }
                }
                return list;
            }
            case 6: {
                gn2.D(result);
                ExoPlayer player = (ExoPlayer) this.capturedFirst;
                // Effects are recomputed from the current PreviewEdits on each run and handed to
                // the player through t.
                List effects = PreviewEffects.effectsFor((PreviewEdits) ((ql3) this.capturedSecond).getValue());
                nr1 playerImpl = (nr1) player;
                playerImpl.t(effects);
                return j66.a;
            }
            case 7: {
                gn2.D(result);
                n04 speedState = (n04) this.capturedFirst;
                int initValue = zj6.a;
                // At exactly 1.0f nothing happens; any other speed is applied and playback is
                // started.
                if (speedState.g() != 1.0f) {
                    ExoPlayer player = (ExoPlayer) this.capturedSecond;
                    float speed = speedState.g();
                    ez basePlayer = (ez) player;
                    basePlayer.setPlaybackSpeed(speed);
                    basePlayer.play();
                }
                return j66.a;
            }
            default: {
                Socket socket = (Socket) this.capturedSecond;
                WifiTransferHttpServer server = (WifiTransferHttpServer) this.capturedFirst;
                gn2.D(result);
                // The cleanup in finally runs even when handleClient throws, and that exception
                // still propagates afterwards.
                try {
                    server.handleClient(socket);
                } finally {
                    boolean removed;
                    synchronized (server.lock) {
                        // removed is true only when this removal found the socket in sockets, so
                        // onClientRemoved fires only for that case.
                        removed = server.sockets.remove(socket);
                    }
                    // Each shutdown and the close have their own catch, so one failure doesn't
                    // skip the others.
                    try {
                        socket.shutdownInput();
                    } catch (Throwable ignored) {
                    }
                    try {
                        socket.shutdownOutput();
                    } catch (Throwable ignored) {
                    }
                    try {
                        socket.close();
                    } catch (Throwable ignored) {
                    }
                    if (removed) {
                        server.rangeCache.onClientRemoved();
                    }
                }
                return j66.a;
            }
        }
    }

    private final Object applyCameraSettings(Object result) {
        gn2.D(result);
        CameraSettingsController controller = (CameraSettingsController) this.capturedSecond;
        // Session id captured when the task was made; if the controller's sessionId no longer
        // matches, the task exits without submitting or reporting.
        long currentSessionId = ((sp4) this.capturedFirst).a;
        int autoValue = 1;
        Integer autoMode = 1;
        CameraSession session = controller.session;
        // No session: an error is reported and nothing is submitted.
        if (session == null) {
            controller.reportError(new CameraStateException("Camera is not active."));
        } else {
            boolean isValidSession;
            synchronized (controller.lock) {
                isValidSession = currentSessionId == controller.sessionId;
            }
            if (isValidSession) {
                int aeSetting;
                int focusMode;
                boolean aeFlag;
                Integer aeOverride;
                // All four settings are read under one lock hold, so they come from the same
                // moment.
                synchronized (controller.lock) {
                    aeSetting = controller.aeModeSetting;
                    focusMode = controller.focusMode;
                    aeFlag = controller.aeModeFlag;
                    aeOverride = controller.aeModeOverride;
                }
                int aeMode = controller.resolveAeMode(aeSetting, aeOverride, aeFlag);
                int afMode = 4;
                int preferredAfMode;
                // Only focusMode 3 prefers AF mode 3 (continuous video); every other value, 1
                // included, prefers 4.
                if (focusMode != 1) {
                    preferredAfMode = 3;
                    if (focusMode != 3) {
                        preferredAfMode = 4;
                    }
                } else {
                    preferredAfMode = 4;
                }
                CaptureRequest.Key<Integer> aeKey = CaptureRequest.CONTROL_AE_MODE;
                Integer aeValue = CameraModes.aeModeFor(controller.camera.info, aeMode);
                c04 aePair = new c04(aeKey, aeValue);
                CaptureRequest.Key<Integer> afKey = CaptureRequest.CONTROL_AF_MODE;
                CameraInfo info = controller.camera.info;
                // Unsupported focus modes fall back to continuous picture, then auto, then off.
                if (CameraModes.afModes(info).contains(preferredAfMode)) {
                    afMode = preferredAfMode;
                } else if (!CameraModes.afModes(info).contains(4)) {
                    afMode = CameraModes.afModes(info).contains(autoMode) ? 1 : 0;
                }
                Integer afValue = afMode;
                c04 afPair = new c04(afKey, afValue);
                CaptureRequest.Key<Integer> awbKey = CaptureRequest.CONTROL_AWB_MODE;
                CameraInfo awbInfo = controller.camera.info;
                // AWB is 1 (auto) when the camera lists it, else 0 (off).
                int awbMode = !CameraModes.awbModes(awbInfo).contains(autoMode) && !CameraModes.awbModes(awbInfo).contains(autoMode) ? 0 : autoValue;
                c04[] pairs = new c04[3];
                pairs[0] = aePair;
                pairs[1] = afPair;
                Integer awbValue = awbMode;
                pairs[2] = new c04(awbKey, awbValue);
                // The three key/value pairs go into one map submitted as a single parameter
                // update.
                Map settings = j73.N(pairs);
                try {
                    // Listeners are read under the lock, and a ListenerNotifier built from them is
                    // attached to the pending result through y; a submission that throws is
                    // reported through reportError instead.
                    o81 pending = session.submitParameters(settings, RequestPriority.DEFAULT, RequestOptions.standard);
                    List listenersSnapshot;
                    synchronized (controller.lock) {
                        listenersSnapshot = sk0.b1(controller.listeners);
                    }
                    ListenerNotifier notifier = new ListenerNotifier(0, listenersSnapshot, controller);
                    ((zq2) pending).y(notifier);
                } catch (Exception e) {
                    controller.reportError(e);
                }
            }
        }
        // Returns j66.a on every path, including the error and stale-session ones.
        return j66.a;
    }
}
