/*
 * Runs one of many unrelated jobs on whatever thread executes it, chosen by kind. Each kind casts
 * target to the type its job needs and calls into it: a background log-writer loop, activity
 * recreation, accessibility and content-capture checks, media player callbacks and resource
 * release. A target of the wrong type makes the cast throw ClassCastException. Every exception
 * raised inside run leaves through the single outer catch and is rethrown as the same object,
 * without wrapping.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.ActionMode;

import androidx.media3.transformer.CompositionPlayer;
import androidx.media3.ui.DefaultTimeBar;

import java.io.BufferedWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public final class MultiTaskRunnable2 implements Runnable {

    /**
     * Selects the job in run; values 0 to 27 have their own branches, and any other value,
     * including negatives, runs the CompletionTask branch.
     */
    public final int kind;
    /**
     * Held as Object and cast in run to the type that the kind expects.
     */
    public final Object target;

    /**
     * Fixes kind 25, so run calls signal on the processor field of the given SignalingProcessor.
     */
    public MultiTaskRunnable2(SignalingProcessor processor, ProcessorSettings settings) {
        this.kind = 25;
        this.target = processor;
    }

    public MultiTaskRunnable2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Checked exceptions thrown by the delegated calls are passed on unchanged.
        try {
            Object task = this.target;
            switch (this.kind) {
                case 0: {
                    LogFileHelper logWriter = (LogFileHelper) task;
                    // Gives the writer thread a positive nice value, which on Android lowers its
                    // scheduling priority below that of default threads.
                    android.os.Process.setThreadPriority(10);
                    try {
                        logWriter.prepare();
                    } catch (RuntimeException e) {
                        // The worker keeps running even if preparing fails.
                    }
                    while (true) {
                        try {
                            // Waits up to one second for a message, so the idle flush below is
                            // attempted after each second in which the queue stays empty.
                            Logger2 message = (Logger2) logWriter.queue.poll(1L, TimeUnit.SECONDS);
                            if (message != null) {
                                if (message instanceof LogEntry) {
                                    logWriter.handleEntry((LogEntry) message);
                                } else if (message instanceof LogCommand) {
                                    logWriter.handleCommand((LogCommand) message);
                                } else if (message instanceof LogEvent) {
                                    logWriter.handleEvent((LogEvent) message);
                                }
                                // Messages of any other type are dropped without error; either way
                                // the loop returns to polling without flushing.
                                continue;
                            }
                            // Idle: flush pending output once the queue is empty.
                            BufferedWriter output = logWriter.output;
                            // With no writer, or with nothing written since the last flush, this
                            // round does nothing.
                            if (output == null || logWriter.unflushedCount == 0) {
                                continue;
                            }
                            try {
                                output.flush();
                            } catch (IOException e) {
                                // A failed flush closes the output and leaves unflushedCount as it
                                // was.
                                logWriter.closeOutput();
                                continue;
                            }
                            // Reset only after a successful flush, so the count tracks data
                            // written since the last good flush.
                            logWriter.unflushedCount = 0;
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag that poll cleared, closes the output and
                            // ends the worker; this is the only return from the loop.
                            Thread.currentThread().interrupt();
                            logWriter.closeOutput();
                            return;
                        } catch (RuntimeException e) {
                            // Errors while handling a message do not stop the worker.
                        }
                    }
                }
                case 1:
                    ((PendingTask) task).runPending();
                    return;
                case 2: {
                    Activity activity = (Activity) task;
                    if (!activity.isFinishing()) {
                        Handler handler = ActivityRecreateHelper.mainHandler;
                        Method relaunchMethod = ActivityRecreateHelper.relaunchMethod;
                        int sdkInt = Build.VERSION.SDK_INT;
                        // From API 28 the platform recreate is used directly, with no reflection.
                        if (sdkInt >= 28) {
                            activity.recreate();
                            return;
                        }
                        // The reflective path needs relaunchMethod on API 26 and 27, and at least
                        // one of the two hooks on any API; otherwise a plain recreate runs.
                        if ((sdkInt != 26 && sdkInt != 27 || relaunchMethod != null)
                                && (ActivityRecreateHelper.primaryHook != null || ActivityRecreateHelper.secondaryHook != null)) {
                            try {
                                // Both values are read reflectively; a null token, a null target,
                                // or any Throwable from reflection ends in the plain recreate
                                // below.
                                Object token = ActivityRecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object relaunchTarget = ActivityRecreateHelper.relaunchTargetField.get(activity);
                                    if (relaunchTarget != null) {
                                        Application application = activity.getApplication();
                                        // The lifecycle callbacks are registered, and the
                                        // ScheduledCall carrying the token is posted to the main
                                        // handler, before the relaunch starts.
                                        RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        handler.post(new ScheduledCall(1, callbacks, token));
                                        try {
                                            if (sdkInt == 26 || sdkInt == 27) {
                                                Boolean no = Boolean.FALSE;
                                                // On API 26 and 27 the relaunch goes through the
                                                // reflected method, with the token and fixed null, 0
                                                // and false arguments, instead of recreate.
                                                relaunchMethod.invoke(relaunchTarget, token, null, null, 0, no, null, null, no, no);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted whether or not the relaunch throws; if it
                                            // throws, the outer catch then falls through to a
                                            // second, plain recreate.
                                            handler.post(new DeferredCall(2, application, callbacks));
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable e) {
                                // Fall back to a plain recreate below.
                            }
                        }
                        activity.recreate();
                    }
                    return;
                }
                case 3: {
                    AccessibilityBridge bridge = (AccessibilityBridge) task;
                    // Layout is measured before semantics are checked, and each step has its own
                    // trace section that is closed even if the step throws.
                    Trace.beginSection("measureAndLayout");
                    try {
                        bridge.view.measureAndLayout(true);
                    } finally {
                        Trace.endSection();
                    }
                    Trace.beginSection("checkForSemanticsChanges");
                    try {
                        bridge.checkForSemanticsChanges();
                    } finally {
                        Trace.endSection();
                    }
                    // Cleared only after both steps finish; if either one throws, checkPending
                    // stays true.
                    bridge.checkPending = false;
                    return;
                }
                case 4: {
                    ContentCaptureHelper captureHelper = (ContentCaptureHelper) task;
                    ComposeHostView hostView = captureHelper.view;
                    // With content capture off, nothing is measured or sent and
                    // changeCheckScheduled is left unchanged.
                    if (captureHelper.isContentCaptureEnabled()) {
                        Trace.beginSection("ContentCapture:changeChecker");
                        try {
                            hostView.measureAndLayout(true);
                            IntKeyMap previousNodes = captureHelper.previousNodes;
                            int[] keys = previousNodes.keys;
                            long[] metadata = previousNodes.metadata;
                            // The metadata array has one word per group of eight slots plus one
                            // extra word; for a length of 3, lastGroup is 1 and groups 0 and 1 are
                            // scanned.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    // A group is skipped when every one of its eight control bytes
                                    // has its top bit set and its lowest bit clear; any other
                                    // group is scanned byte by byte.
                                    if ((((~slots) << 7) & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                                        // Evaluates to 8 for every group before the last and to 7
                                        // for the last: with lastGroup 1, group 0 gives 8 - 0 and
                                        // group 1 gives 8 - 1.
                                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // The low byte is the current slot's control byte, and
                                            // a value below 128 marks an occupied slot whose key
                                            // is read.
                                            if ((slots & 0xFFL) < 128L) {
                                                // Keys are laid out eight per group, so group 1,
                                                // slot 2 reads keys[10].
                                                int nodeId = keys[(group << 3) + slot];
                                                // A node recorded earlier but missing from the
                                                // current semantics nodes gets a disappear event,
                                                // and the signal is offered once for each such node.
                                                if (!captureHelper.currentSemanticsNodes().contains(nodeId)) {
                                                    captureHelper.pendingEvents.add(new CaptureEvent(nodeId, captureHelper.eventTime, CaptureEventType.VIEW_DISAPPEAR, null));
                                                    captureHelper.eventSignal.offer(Unit.INSTANCE);
                                                }
                                            }
                                            // Moves the next slot's control byte into the low
                                            // eight bits.
                                            slots >>= 8;
                                        }
                                        // Only the last group yields a count other than 8, so this
                                        // ends the scan after that group.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    // Also ends the scan when the last group was skipped by the
                                    // bit test above.
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            Trace.beginSection("ContentCapture:sendAppearEvents");
                            try {
                                // Appear events are queued only after all disappear events,
                                // walking from the semantics root together with the stored
                                // rootSnapshot.
                                captureHelper.sendAppearEvents(hostView.getSemanticsOwner().rootNode(), captureHelper.rootSnapshot);
                            } finally {
                                Trace.endSection();
                            }
                            // The current nodes become the snapshot the next check uses; then
                            // queued events are flushed and the scheduled flag is cleared. An
                            // exception before this point leaves the flag set.
                            captureHelper.storeSnapshot(captureHelper.currentSemanticsNodes());
                            captureHelper.flushEvents();
                            captureHelper.changeCheckScheduled = false;
                        } finally {
                            Trace.endSection();
                        }
                    }
                    return;
                }
                case 5: {
                    ActionMode actionMode = ((TextToolbarController) task).actionMode;
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    return;
                }
                case 6: {
                    CountdownResource resource = (CountdownResource) task;
                    // The whole decrement and check runs under the resource lock, and a closed
                    // resource ignores the call.
                    synchronized (resource.lock) {
                        if (!resource.closed) {
                            // With remaining 1, the count drops to 0 and complete runs; with
                            // remaining 0, it drops to -1 and an IllegalStateException is stored
                            // as the failure instead.
                            long remaining = resource.remaining - 1L;
                            resource.remaining = remaining;
                            if (remaining <= 0L) {
                                if (remaining < 0L) {
                                    IllegalStateException failure = new IllegalStateException();
                                    // The lock is already held here and Java monitors are
                                    // reentrant, so entering this inner block does not wait.
                                    synchronized (resource.lock) {
                                        resource.failure = failure;
                                    }
                                } else {
                                    resource.complete();
                                }
                            }
                        }
                    }
                    return;
                }
                case 7: {
                    DelayedStateApplier applier = (DelayedStateApplier) task;
                    // Does nothing when the config is disabled.
                    if (applier.config.enabled) {
                        applier.host.controller.setState(3, false);
                    }
                    return;
                }
                case 8:
                    ((ScheduledUpdate) task).apply();
                    return;
                case 9:
                    StreamUtilsKt.cancel(((AudioRestrictionController) task).scope, null);
                    return;
                case 10: {
                    LooperTaskQueue taskQueue = (LooperTaskQueue) task;
                    // Posts only when run on the queue's own thread; on any other thread this does
                    // nothing.
                    if (Thread.currentThread() == taskQueue.thread) {
                        taskQueue.post(-1, new IndexedTask(9));
                    }
                    return;
                }
                case 11:
                    StreamUtilsKt.cancel(((CameraDeviceSetup) task).scope, null);
                    return;
                case 12: {
                    CameraBackendConfig config = (CameraBackendConfig) task;
                    CameraSuspendLambda block = new CameraSuspendLambda(config, null, 2);
                    CoroutineBlocking.runBlocking(DefaultContext.INSTANCE, block);
                    return;
                }
                case 13: {
                    Runnable runnable = (Runnable) task;
                    // A negative nice value raises this thread's priority before the wrapped
                    // runnable runs on it, and the priority is not restored afterwards.
                    android.os.Process.setThreadPriority(-3);
                    runnable.run();
                    return;
                }
                case 14: {
                    OneShotRunnableHolder holder = (OneShotRunnableHolder) task;
                    Runnable runnable = holder.pending;
                    if (runnable != null) {
                        // pending is cleared only after run returns, so a runnable that throws
                        // stays set and would run again on the next call.
                        runnable.run();
                        holder.pending = null;
                    }
                    return;
                }
                case 15:
                    QueuedDispatcher.dispatchPending((QueuedDispatcher) task);
                    return;
                case 16:
                    CompositionPlayer.x((CompositionPlayer) task);
                    return;
                case 17: {
                    PlayerEventCollector collector = (PlayerEventCollector) task;
                    ImageRequest2 eventTime = collector.currentEventTime();
                    collector.sendEvent(eventTime, 1028, new PlayerEventCallback(eventTime, 1));
                    collector.listeners.flush();
                    return;
                }
                case 18: {
                    SilenceAwareSink sink = (SilenceAwareSink) task;
                    // Once at least 300000 microseconds (300 ms) of silence have been skipped, the
                    // listener is marked as having a pending report and the counter restarts at 0;
                    // smaller totals are left untouched.
                    if (sink.skippedSilenceUs >= 300000L) {
                        ((SilenceListener) sink.listenerHolder.value).hasPendingReportedSkippedSilence = true;
                        sink.skippedSilenceUs = 0L;
                    }
                    return;
                }
                case 19: {
                    ListenerRegistration registration = (ListenerRegistration) task;
                    // The released flag makes release idempotent: a second run does nothing. On
                    // the first run the callback, if any, receives the key before the registration
                    // leaves the owner's list.
                    if (!registration.released) {
                        ReleaseCallback callback = registration.callback;
                        if (callback != null) {
                            callback.onReleased(registration.key);
                        }
                        registration.owner.registrations.remove(registration);
                        registration.released = true;
                    }
                    return;
                }
                case 20:
                    ((CancellableTask) task).cancel(null);
                    return;
                case 21:
                    ((ClosableResource) task).close();
                    return;
                case 22: {
                    BufferedProcessor processor = (BufferedProcessor) task;
                    // The end flag is set first, so it is already in place when process runs.
                    processor.endRequested = true;
                    processor.process();
                    return;
                }
                case 23: {
                    DefaultTimeBar defaultTimeBar = (DefaultTimeBar) task;
                    int ignored = DefaultTimeBar.P;
                    defaultTimeBar.d(false);
                    return;
                }
                case 24:
                    ((FrameScheduler) task).runScheduled();
                    return;
                case 25:
                    ((SignalingProcessor) task).processor.signal();
                    return;
                case 26:
                    ((Poolable) task).recycle();
                    return;
                case 27:
                    ((FrameRenderer) task).listener.onFrameAvailableForRendering();
                    return;
                default: {
                    CompletionTask completionTask = (CompletionTask) task;
                    // completed is set before advance, so it is already true while advance runs.
                    completionTask.completed = true;
                    completionTask.advance();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
     * Throwable be thrown without being declared or wrapped; the RuntimeException return type lets
     * callers put throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
