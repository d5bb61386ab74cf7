/*
 * Bundles many small, unrelated jobs into one Runnable. The integer id picks the job, and run
 * casts target and argument to the types that job expects, so an id paired with the wrong objects
 * fails with ClassCastException. The jobs include swapping a texture-backed surface, clearing
 * preview requests, cancelling scopes, signalling a latch, setting a thread-local flag, forwarding
 * player events to analytics and listeners, and releasing a wake lock. Job 13 is the only one that
 * builds another instance: it starts job 14 on a new thread. Any id outside 0 to 14 runs the
 * default listener-attach job.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.PowerManager;
import android.view.Surface;

import androidx.media3.transformer.SurfaceAssetLoader;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiTaskRunnable implements Runnable {

    /**
     * Selects the branch of run that executes; ids 0 to 14 have their own cases and any other
     * value takes the default.
     */
    public final int taskId;
    public final Object target;
    public final Object argument;

    public MultiTaskRunnable(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        Object argument = this.argument;
        Object target = this.target;
        switch (taskId) {
            case 0:
                {
                    TextureViewSurfaceOwner textureViewSurfaceOwner = (TextureViewSurfaceOwner) target;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) argument;
                    int marker = TextureViewSurfaceOwner.classMarker;
                    SurfaceTexture previousSurfaceTexture = textureViewSurfaceOwner.surfaceTexture;
                    Surface previousSurface = textureViewSurfaceOwner.surface;
                    Surface surface = new Surface(surfaceTexture);
                    textureViewSurfaceOwner.surfaceTexture = surfaceTexture;
                    textureViewSurfaceOwner.surface = surface;
                    // Each listener's component is moved to the new surface before the old texture
                    // and surface are released, so no component is left on a released surface.
                    for (ComponentWrapper wrapper : (CopyOnWriteArrayList<ComponentWrapper>) textureViewSurfaceOwner.listeners) {
                        wrapper.component.setSurface(surface);
                    }

                    // On the first swap both previous values are null and nothing is released.
                    if (previousSurfaceTexture != null) {
                        previousSurfaceTexture.release();
                    }

                    if (previousSurface != null) {
                        previousSurface.release();
                    }

                    return;
                }
            case 1:
                // Hands the work entirely to the loader's own static method, passing the input
                // object.
                SurfaceAssetLoader.b((SurfaceAssetLoader) target, (AssetLoaderInput) argument);
                return;
            case 2:
                {
                    EventSource eventSource = (EventSource) target;
                    // The consumer is read from the reference when this runs, so the wrapped
                    // source goes to whichever consumer is stored at that moment.
                    AtomicReference atomicReference = (AtomicReference) argument;
                    ((EventConsumer) atomicReference.get()).accept(new EventWrapper(eventSource));
                    return;
                }
            case 3:
                {
                    TextureViewPreviewImpl textureViewPreview = (TextureViewPreviewImpl) target;
                    SurfaceSink request = (SurfaceSink) argument;
                    SurfaceSink currentRequest = textureViewPreview.previewRequest;
                    // Compares by identity, so only the request that scheduled this task is
                    // cleared; a newer request stored since then keeps its future.
                    if (currentRequest != null && currentRequest == request) {
                        textureViewPreview.previewRequest = null;
                        textureViewPreview.surfaceFuture = null;
                    }

                    SurfaceHolderHolder surfaceHolderHolder = textureViewPreview.completer;
                    // The completer is closed and dropped whether or not the request matched.
                    if (surfaceHolderHolder != null) {
                        surfaceHolderHolder.close();
                        textureViewPreview.completer = null;
                    }

                    return;
                }
            case 4:
                {
                    final Holder holder = (Holder) target;
                    final Holder holder2 = (Holder) argument;
                    // Cancels both holders' scopes with no cause, the target's first.
                    StreamUtilsKt.cancelScope((ActionContext) holder.scope, null);
                    StreamUtilsKt.cancelScope((ActionContext) holder2.scope, null);
                    return;
                }
            case 5:
                {
                    final RunnableTask task = (RunnableTask) target;
                    CountDownLatch countDownLatch = (CountDownLatch) argument;
                    try {
                        task.run();
                    } finally {
                        countDownLatch.countDown();
                    }
                    return;
                }
            case 6:
                {
                    MainThreadDispatcher dispatcher = (MainThreadDispatcher) target;
                    Runnable runnable = (Runnable) argument;
                    ThreadLocal runnableTaskThreadLocal = dispatcher.threadLocal;
                    // The thread-local holds TRUE only while the runnable runs, and finally
                    // removes it so it does not stay set if the runnable throws.
                    runnableTaskThreadLocal.set(Boolean.TRUE);

                    try {
                        runnable.run();
                    } finally {
                        runnableTaskThreadLocal.remove();
                    }

                    return;
                }
            case 7:
                {
                    FutureBase runnableTask = (CancellableTask) target;
                    Future future = (ObservableFuture) argument;
                    // The future is cancelled without interruption only when the task's outcome is
                    // an Outcome instance; otherwise nothing happens.
                    if (runnableTask.outcome instanceof Outcome) {
                        future.cancel(false);
                    }

                    return;
                }
            case 8:
                {
                    final TaskQueue taskQueue = (TaskQueue) target;
                    final Task task = (Task) argument;

                    try {
                        task.run();
                    } catch (final Exception e) {
                        taskQueue.reportError(e);
                    }

                    return;
                }
            case 9:
                {
                    final EventDispatcher dispatcher = (EventDispatcher) target;
                    final String decoderName = (String) argument;
                    final ComponentListener listener = dispatcher.listener;
                    String tag = LogTags.TAG;
                    final AnalyticsDispatcher analytics = (AnalyticsDispatcher) ((ComponentWrapper) listener).component.analyticsCollector;
                    // A new token is made for each event and passed both to dispatch and into the
                    // event, here with code 1019 and the released decoder's name.
                    final EventToken token = analytics.createToken();
                    analytics.dispatch(token, 1019, new DecoderReleasedEvent(token, decoderName, 1));
                    return;
                }
            case 10:
                {
                    final EventDispatcher dispatcher = (EventDispatcher) target;
                    final PlayerMetadata playerMetadata = (PlayerMetadata) argument;
                    final ComponentListener listener = dispatcher.listener;
                    String tag = LogTags.TAG;
                    final PlayerImpl component = ((ComponentWrapper) listener).component;
                    // The metadata is stored on the player before listeners get event 25, so a
                    // listener that reads the pending value sees the new one.
                    component.pendingMetadata = playerMetadata;
                    component.listeners.sendEvent(25, new EventCallback(11, playerMetadata));
                    return;
                }
            case 11:
                {
                    final EventDispatcher dispatcher = (EventDispatcher) target;
                    final Exception exception = (Exception) argument;
                    final ComponentListener listener = dispatcher.listener;
                    String tag = LogTags.TAG;
                    final AnalyticsDispatcher analytics = (AnalyticsDispatcher) ((ComponentWrapper) listener).component.analyticsCollector;
                    // Same token pattern as the decoder-release job, here with code 1030 and the
                    // exception.
                    final EventToken token = analytics.createToken();
                    analytics.dispatch(token, 1030, new ErrorEvent(token, exception, 2));
                    return;
                }
            case 12:
                {
                    final EventDispatcher dispatcher = (EventDispatcher) target;
                    // The holder replaces the player's metadata map through its set call; no
                    // listener is notified here.
                    final ImmutableMapHolder mapHolder = (ImmutableMapHolder) argument;
                    final ComponentListener listener = dispatcher.listener;
                    String tag = LogTags.TAG;
                    ((ComponentWrapper) listener).component.metadataMap.set(mapHolder);
                    return;
                }
            case 13:
                {
                    WakeLockManager wakeLockManager = (WakeLockManager) target;
                    AtomicBoolean atomicBoolean = (AtomicBoolean) argument;
                    WakeLockState wakeLockState = wakeLockManager.state;
                    // The flag is checked here and again under the lock on the worker thread, so
                    // the release happens only if the flag is still true when the worker holds the
                    // state.
                    if (atomicBoolean.get()) {
                        // The release runs as job 14 on a new named thread, sharing the same state
                        // object and flag.
                        new Thread(new MultiTaskRunnable(14, wakeLockState, atomicBoolean), "ExoPlayer:WakeLockManager").start();
                    }
                    return;
                }
            case 14:
                {
                    WakeLockState wakeLockState = (WakeLockState) target;
                    AtomicBoolean atomicBoolean = (AtomicBoolean) argument;
                    // Synchronizing on the state orders this release against any other block
                    // locked on the same object; a null wake lock leaves nothing to release.
                    synchronized (wakeLockState) {
                        if (atomicBoolean.get()) {
                            PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) wakeLockState.wakeLock;
                            if (wakeLock != null) {
                                wakeLock.release();
                            }
                        }

                        return;
                    }
                }
            default:
                {
                    PendingListenerHolder pendingListenerHolder = (PendingListenerHolder) target;
                    AttachListener attachListener = (AttachListener) argument;
                    // A released holder ignores the attach; otherwise the listener is stored
                    // before onAttached runs, so the holder already holds it during the callback.
                    if (!pendingListenerHolder.released) {
                        pendingListenerHolder.listener = attachListener;
                        attachListener.onAttached(pendingListenerHolder);
                    }

                    return;
                }
        }
    }
}
