package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.widget.Toast
import com.zenratia.irecordscreen.screenshot.ScreenshotCaptureService
import com.zenratia.irecordscreen.ui.tools.ScreenshotCompletionPreviewActivity
import com.garlerix.screen.record.R
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Runs one of several suspend blocks selected by [caseId]; what each argument slot holds
 * depends on the selected block.
 */
class CoroutineBlock(
    var caseId: Int,
    var arg0: Any? = null,
    var arg1: Any? = null,
    var arg2: Any? = null,
    var arg3: Any? = null,
    var arg4: Any? = null,
    var arg5: Any? = null,
) {

    /**
     * Dispatches on caseId, and each case reads its own slots. The meaning of input also depends
     * on the case: in cases 0, 3, 8 and 9 it is the caller's CoroutineScope, in case 1 it is the
     * value fed into the pipeline, and the other cases ignore it. A case that ends without a value
     * returns Unit.
     */
    suspend operator fun invoke(input: Any?): Any? {
        return when (caseId) {
            0 -> {
                val scope = input as CoroutineScope
                val channel = arg2 as ReceiveChannel<Any?>
                // The loop suspends until a value arrives and ends only when the channel is
                // closed. Each pass launches a separate coroutine in the caller's scope, so snaps
                // from earlier values may still be running when a later one starts.
                for (value in channel) {
                    // Skip ahead to the most recent value if more are already queued.
                    val latest = channel.tryReceive().getOrNull() ?: value
                    // Each pass consumes at most one extra queued value. With a, b and c queued,
                    // the first pass snaps to b and the second pass snaps to c.
                    val animator = arg3 as FloatAnimator
                    val first = arg4 as StateHolder
                    val second = arg5 as StateHolder
                    scope.launch {
                        animator.snapToBounds(latest, first, second)
                    }
                }
                Unit
            }

            1 -> {
                // The value is threaded through the steps in list order, and each step's
                // shouldApply sees the output of the last step that was applied. With steps A
                // (applies), B (declines) and C (applies), results gains two StepTask entries and
                // the method returns C's output on A's output.
                var value = input
                val steps = arg4 as List<PipelineStep>
                val results = arg5 as ArrayList<Any?>
                for (step in steps) {
                    if (step.shouldApply(value)) {
                        // The task is recorded before the step runs, so it is already in results
                        // if apply throws.
                        results.add(StepTask(step, null, 2))
                        value = step.apply(value)
                    }
                }
                value
            }

            2 -> {
                val library = arg4 as MediaLibrary
                AppLog.logInfo("MediaLibrary", "moveVideoToTrash: requested")
                val path = arg5 as String
                // The library mutex serialises concurrent trash requests. A null location from
                // moveToTrash is treated as failure.
                val trashedLocation = library.mutex.withLock {
                    library.moveToTrash(path)
                }
                if (trashedLocation == null) {
                    AppLog.logWarning("MediaLibrary", "moveVideoToTrash: failed")
                    // On failure the method returns early, so refresh and the completion log are
                    // skipped.
                    return TrashFailure(TrashError.OPERATION_FAILED)
                }
                // The refresh runs after the lock is released, so it does not hold up other trash
                // requests.
                library.refresh()
                AppLog.logInfo("MediaLibrary", "moveVideoToTrash: completed")
                TrashSuccess(trashedLocation)
            }

            3 -> {
                val holder = arg4 as MutableHolder
                // The caller's Job is captured so that a later mutation can cancel this one by
                // replacing it in currentMutation.
                val job = (input as CoroutineScope).coroutineContext[Job]!!
                val mutation = ActiveMutation(job)
                val current = holder.currentMutation
                // Every mutation here runs at the default priority, so an active one is always interrupted.
                val priority = MutationPriority.Default
                // The outer loop re-reads the registered mutation whenever another caller has
                // replaced it between the read and the swap.
                while (true) {
                    val previous = current.get()
                    if (previous != null && priority < priority) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    var swapped = false
                    do {
                        // The inner loop retries the compare-and-set only while the slot still
                        // holds the value read above. Once the slot changes, control returns to
                        // the outer loop for a fresh read.
                        if (current.compareAndSet(previous, mutation)) {
                            swapped = true
                            break
                        }
                    } while (current.get() === previous)
                    if (swapped) {
                        // The previous owner is cancelled only after this mutation is registered.
                        // It then gives up holder.mutex, which this call waits for next.
                        previous?.job?.cancel(InterruptedMutationException("Mutation interrupted"))
                        break
                    }
                }
                // The holder mutex keeps bodies from overlapping, so the new body starts only
                // after the cancelled one has unwound. The body's result becomes the return value.
                holder.mutex.withLock {
                    try {
                        (arg5 as suspend () -> Any?).invoke()
                    } finally {
                        // The slot is cleared only while it still holds this mutation, so a newer
                        // mutation that took it over stays registered.
                        while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                        }
                    }
                }
            }

            4 -> {
                val lifecycle = arg2 as LifecycleSource
                // A destroyed lifecycle returns at once, and no observer is added.
                if (lifecycle.state == LifecycleState.DESTROYED) {
                    return Unit
                }
                // The job and observer are held outside the suspension so that the finally block
                // can reach whatever the bridge set up.
                val launchedJob = Ref.ObjectRef<Job?>()
                var observer: LifecycleListener? = null
                try {
                    val targetState = arg3 as LifecycleState
                    val scope = arg4 as CoroutineScope
                    val block = arg5 as suspend CoroutineScope.() -> Unit
                    // The call stays suspended until the continuation handed to the bridge is
                    // resumed, or until the caller is cancelled.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val startEvent = when (targetState.ordinal) {
                            2 -> LifecycleEvent.ON_CREATE
                            3 -> LifecycleEvent.ON_START
                            4 -> LifecycleEvent.ON_RESUME
                            else -> null
                        }
                        val cancelEvent = when (targetState.ordinal) {
                            2 -> LifecycleEvent.ON_DESTROY
                            3 -> LifecycleEvent.ON_STOP
                            4 -> LifecycleEvent.ON_PAUSE
                            else -> null
                        }
                        val bridge = LifecycleObserverBridge(
                            startEvent,
                            launchedJob,
                            scope,
                            cancelEvent,
                            continuation,
                            Mutex(),
                            block
                        )
                        // The observer is stored before it is registered, so the finally block can
                        // remove it whichever way the suspension ends.
                        observer = bridge
                        lifecycle.addObserver(bridge)
                    }
                } finally {
                    // This runs on both normal completion and cancellation: any job the bridge
                    // launched is cancelled and the observer is detached.
                    launchedJob.element?.cancel()
                    observer?.let { lifecycle.removeObserver(it) }
                }
                Unit
            }

            5 -> {
                val service = arg5 as ScreenshotCaptureService
                val bitmap = arg4 as Bitmap
                // runCatching turns any failure of the save on the IO dispatcher into a failed
                // Result, so exactly one of the success path and the failure path below runs.
                val saved: Result<String> = runCatching {
                    withContext(Dispatchers.IO) {
                        service.saveBitmap(bitmap)
                    }
                }
                (arg4 as Bitmap).recycle()
                if (saved.isSuccess) {
                    val compressed = saved.getOrThrow()
                    AppLog.logInfo("ScreenshotService", "saveScreenshot: completed")
                    val controller = service.controller
                    val outcome = CaptureSaved(compressed)
                    AppLog.logInfo("ScreenshotController", "onCompleted")
                    // The state moves to finished only when it is still CaptureInProgress, and the
                    // check and the write share controller.lock. A second completion, or one that
                    // arrives after some other outcome, leaves the state alone.
                    val completed = synchronized(controller.lock) {
                        if (controller.state.value == CaptureInProgress) {
                            controller.state.value = CaptureFinished(outcome)
                            controller.pendingCapture = null
                            true
                        } else {
                            false
                        }
                    }
                    // The success event is tracked only by the call that made the transition, so
                    // duplicate completions are counted once.
                    if (completed) {
                        EventTracker.track(
                            "screen_shot_success_v2",
                            mapOf("xb_from" to EventTracker.param("standalone"))
                        )
                    }
                    val previewSetting = runCatching {
                        service.preferencesRepository.completionPreviewEnabled.first()
                    }
                    previewSetting.exceptionOrNull()?.let {
                        AppLog.logError("ScreenshotService", "saveScreenshot: preview preference unavailable", it)
                    }
                    // When reading the preference fails, preview defaults to enabled. The error
                    // has already been logged above.
                    val previewEnabled = previewSetting.getOrDefault(true)
                    var previewShown = false
                    if (previewEnabled) {
                        val appContext: Context = service.applicationContext
                        // When background launches are unavailable, the restriction is stored, no
                        // activity is started, and previewShown stays false so the toast path
                        // runs.
                        if (backgroundLaunchState(appContext) == BackgroundLaunchState.UNAVAILABLE) {
                            AppLog.logInfo("ScreenshotService", "presentCompletionPreview: background launch restricted")
                            service.preferencesRepository.setPreviewLaunchRestricted(true)
                        } else {
                            val intent = Intent(service, ScreenshotCompletionPreviewActivity::class.java)
                            intent.addFlags(872415232)
                            intent.putExtra("screenshot_completion_location", compressed)
                            // The token is registered before startActivity so the watcher can be
                            // queried about this launch whether or not the start throws.
                            val launchToken = LaunchWatcher.register(intent)
                            val started = runCatching { service.startActivity(intent) }
                            started.exceptionOrNull()?.let {
                                AppLog.logError("ScreenshotService", "presentCompletionPreview: activity launch failed", it)
                            }
                            if (started.isSuccess) {
                                LaunchWatcher.observe(
                                    launchToken,
                                    ServiceCallback(6, service),
                                    LocationCallback(22, service, compressed),
                                    ServiceAction(1, service)
                                )
                                previewShown = true
                            } else if (LaunchWatcher.consume(launchToken)) {
                                service.preferencesRepository.setPreviewLaunchRestricted(true)
                            }
                        }
                    }
                    // Without a preview, a toast reports success. The notification is added only
                    // when preview was enabled, and any error it throws is swallowed so the
                    // capture still finishes.
                    if (!previewShown) {
                        Toast.makeText(service, R.string.screenshot_capture_success, Toast.LENGTH_SHORT).show()
                        if (previewEnabled) {
                            try {
                                service.notifyCompletion(R.string.screenshot_capture_success, compressed)
                            } catch (ignored: Throwable) {
                            }
                        }
                    }
                    // These two calls run after every successful save, whether or not a preview
                    // was shown.
                    service.dispatchDrawingOverlayResult(true)
                    service.finishCapture()
                }
                // On a failed save, the failure reason falls back to the exception's class name
                // when there is no message.
                saved.exceptionOrNull()?.let { error ->
                    AppLog.logError("ScreenshotService", "saveScreenshot: failed", error)
                    service.reportFailure(
                        CaptureFailed(
                            CaptureFailureReason.SAVE_FAILED,
                            error.message ?: error.javaClass.simpleName
                        )
                    )
                }
                Unit
            }

            6 -> {
                val owner = arg4 as Mutex2
                val session = owner.activeSession
                // Another session is active, so it is released instead of adding an entry. The
                // completion handler receives both the release job and that session, and the
                // method returns.
                if (session != null && arg5 as SessionHandle? != session) {
                    val release = owner.release(null, session)
                    release.invokeOnCompletion(ReleaseHandler(owner, release, null, session))
                    return Unit
                }
                // An entry is added when no session is active or when the active session matches
                // the handle in arg5. The list is changed only while holding the owner's mutex.
                owner.mutex.withLock {
                    owner.entries.add(null)
                }
                CameraLog.isLoggable("CXCP")
                Unit
            }

            7 -> {
                val owner = arg5 as Mutex2
                // Without an active session, or when awaitActive returns false, the queue is left
                // untouched.
                val session = owner.activeSession ?: return Unit
                if (!session.awaitActive()) {
                    return Unit
                }
                // The queued entries are drained under the same mutex that case 6 uses to add
                // them.
                owner.mutex.withLock {
                    while (owner.entries.isNotEmpty()) {
                        owner.entries.poll()
                    }
                }
                Unit
            }

            8 -> {
                val gestureScope = arg0 as GestureScope
                // The handler is tied to the caller's scope, and runGestureLoop suspends for as
                // long as the loop runs.
                val handler = GestureHandler(
                    input as CoroutineScope,
                    GestureTracker(gestureScope),
                    arg2 as Function1<*, *>,
                    arg3 as Function1<*, *>,
                    arg4 as Function3<*, *, *, *>,
                    arg5 as Function1<*, *>,
                    null
                )
                runGestureLoop(gestureScope, handler)
                Unit
            }

            9 -> {
                val scope = input as CoroutineScope
                val holder = arg0 as ResultHolder
                // check throws IllegalStateException when the session is not open, before any
                // surfaces are requested.
                check((holder.state.value as SessionState).isOpen())
                // The wait is capped at 5000 ms. An unavailable stream is reported to the holder
                // before returning false, while a timeout only logs and returns false.
                val surfaces = try {
                    (arg2 as SurfaceManager).awaitSurfaces(arg3 as List<StreamSpec>, 5000L)
                } catch (e: SurfaceUnavailableException) {
                    CameraLog.logWarning()
                    holder.onStreamUnavailable(e.stream)
                    return false
                } catch (e: SurfaceTimeoutException) {
                    CameraLog.logWarning()
                    return false
                }
                // A cancelled scope or an empty result skips attachment and returns false.
                if (scope.isActive && surfaces.isNotEmpty()) {
                    // Surfaces line up with the stream list by position, so surfaces[i] belongs to
                    // streams[i]. When any entry is null, the stream at the first null index is
                    // reported. For example, streams [s0, s1] with surfaces [x, null] reports s1.
                    if (!surfaces.isEmpty() && !surfaces.contains(null)) {
                        val manager = arg2 as SurfaceManager
                        val streams = arg3 as List<StreamSpec>
                        synchronized(manager.lock) {
                            // The map is keyed by surface with its stream as the value, and it is
                            // rebuilt and announced under the manager's lock. With duplicate
                            // streams, indexOf returns the first index, so both copies get the
                            // first one's surface.
                            manager.surfaceMap = streams.associateBy { stream ->
                                checkNotNull(surfaces[streams.indexOf(stream)])
                            }
                            manager.onSurfacesChanged()
                        }
                        val registry = arg5 as SurfaceRegistry
                        // Each mapped stream's surface is attached under its key value, and then
                        // the listener is told about that stream and the registry.
                        for ((stream, key) in arg4 as Map<StreamSpec, StreamKey>) {
                            val streamId = key.value
                            val surface = surfaces[streams.indexOf(stream)]
                            if (CameraLog.isLoggable("CXCP")) {
                                Objects.toString(surface)
                                StreamKey.describe(streamId)
                            }
                            registry.attach(streamId, surface)
                            manager.listener.onSurfaceAttached(streamId, stream, registry)
                        }
                        CameraLog.isDebugEnabled()
                        return true
                    }
                    CameraLog.logWarning()
                    holder.onStreamUnavailable((arg3 as List<StreamSpec>)[surfaces.indexOf(null)])
                    return false
                }
                if (CameraLog.isDebugEnabled()) {
                    scope.isActive
                    Objects.toString(surfaces)
                }
                false
            }

            10 -> {
                (arg0 as Flow<Any?>).collect(
                    MessageCollector(
                        arg1 as Function1<*, *>,
                        arg2 as Resources,
                        arg3 as MessageHost,
                        arg5 as String,
                        arg4 as StateHolder
                    )
                )
                Unit
            }

            else -> {
                val counter = arg5 as RecordingCounter
                val recording = arg0 as RecordingHolder
                // The block acts only when the recording value is ahead of the counter. With a
                // value of 3 and a counter at 2, the counter is reset to 3, so a repeat call with
                // 3 does nothing.
                if (recording.value > counter.current()) {
                    counter.reset(recording.value)
                    // The list scrolls to the last index of the list in arg2, which is -1 when the
                    // list is empty. The callback is then invoked with USER_RECORDING and the
                    // event in arg4.
                    scrollToIndex(arg1 as ListScroller, (arg2 as List<*>).lastIndex)
                    (arg3 as (RecordingSource, RecordingEvent) -> Any?).invoke(
                        RecordingSource.USER_RECORDING,
                        arg4 as RecordingEvent
                    )
                }
                Unit
            }
        }
    }
}
