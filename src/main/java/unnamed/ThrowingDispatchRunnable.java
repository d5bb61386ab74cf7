/*
 * Runs one of seven deferred actions chosen by kind, casting target and argument to the types that
 * kind expects. The actions are writing or resizing through a cache writer, registering a thread
 * node, counting a session open, swapping a surface output configuration, releasing a pooled
 * source, and clearing a queue's running flag before releasing a latch. Stored objects that do not
 * match the kind fail with a ClassCastException at the cast.
 */
package unnamed;

import android.opengl.EGLDisplay;
import android.util.SparseArray;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class ThrowingDispatchRunnable implements ThrowingRunnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ThrowingDispatchRunnable(int kind, Object tag, Object payload) {
        this.kind = kind;
        this.target = tag;
        this.argument = payload;
    }

    @Override
    public final void run() throws CameraTimeoutException, CameraException {
        int k = this.kind;
        switch (k) {
        case 0: {
            CacheResolver report = (CacheResolver) this.target;
            CacheEntry counter = (CacheEntry) this.argument;
            CacheWriter writer = (CacheWriter) report.writer;
            writer.write(counter);
            break;
        }
        case 1: {
            ThreadRegistry backlog = (ThreadRegistry) this.target;
            ThreadNode firstSeen = (ThreadNode) this.argument;
            backlog.register(firstSeen, true);
            break;
        }
        case 2: {
            SessionTracker onOpened = (SessionTracker) this.target;
            Session session = (Session) this.argument;
            // Counts and notifies only when the session is still the tracker's current one; a
            // stale session is ignored.
            if (session == onOpened.current) {
                onOpened.count++;
                onOpened.notifyChanged();
            }
            break;
        }
        case 3: {
            SurfaceController scheduler = (SurfaceController) this.target;
            SurfaceOutputConfig outputConfig = (SurfaceOutputConfig) this.argument;
            // Does nothing while a surface is pending, or when the new config equals the current
            // one; Objects.equals also treats two nulls as equal.
            if (scheduler.pendingSurface == null && !Objects.equals(scheduler.currentConfig, outputConfig)) {
                SurfaceOutputConfig currentConfig = scheduler.currentConfig;
                // The EGL surface is torn down only when the underlying surface object changes or
                // the new config is null; a config that differs only in size keeps the surface.
                if (currentConfig != null && (outputConfig == null || !currentConfig.surface.equals(outputConfig.surface))) {
                    Executor executor = scheduler.executor;
                    EGLDisplay handler = scheduler.display;
                    if (scheduler.eglSurface != null) {
                        try {
                            // Releases the active session first, then creates a pbuffer before
                            // destroying the old surface. Failures are posted to the executor as
                            // ErrorTask kind 1 or 2, and eglSurface is cleared in finally either
                            // way.
                            Session session2 = scheduler.activeSession;
                            if (session2 != null) {
                                session2.release();
                                scheduler.activeSession = null;
                            }
                            DispatchHelper.createPbuffer(handler, scheduler.pbufferWidth, scheduler.pbufferHeight, 1, 1);
                            DispatchHelper.destroySurface(handler, scheduler.eglSurface);
                        } catch (CameraException callback) {
                            executor.execute(new ErrorTask(1, scheduler, callback));
                        } catch (CameraTimeoutException callback2) {
                            executor.execute(new ErrorTask(2, scheduler, callback2));
                        } finally {
                            scheduler.eglSurface = null;
                        }
                    }
                }
                SurfaceOutputConfig currentConfig2 = scheduler.currentConfig;
                // True when either config is null or width, height or orientation differ; for
                // example, 1920x1080 at 90 degrees against 1920x1080 at 0 degrees gives true.
                scheduler.configChanged = currentConfig2 == null || outputConfig == null || currentConfig2.width != outputConfig.width || currentConfig2.height != outputConfig.height || currentConfig2.orientationDegrees != outputConfig.orientationDegrees || false;
                scheduler.currentConfig = outputConfig;
            }
            break;
        }
        case 4: {
            ResizeTask task = (ResizeTask) this.target;
            Size size = (Size) this.argument;
            StreamEntry stream = (StreamEntry) task.stream;
            CacheWriter writer = (CacheWriter) task.writer;
            writer.resize(stream, size.width, size.height);
            break;
        }
        case 5: {
            CloseTask task2 = (CloseTask) this.target;
            CacheEntry pool = (CacheEntry) this.argument;
            SourceRegistry registry = task2.registry;
            registry.getClass();
            int poolId = pool.id;
            DispatchHelper.assertOnThread();
            PoolOwner workQueue = ((ChunkSampleSink) registry).sink;
            SparseArray pools = workQueue.entries;
            String deviceInfo = SeekUtils.deviceInfo;
            // The pool id must already be registered; checkArgument fails otherwise, before
            // anything is released.
            Preconditions.checkArgument(pools.indexOfKey(poolId) >= 0);
            PoolEntry entry = (PoolEntry) pools.get(poolId);
            // The entry's source is released for its caller before the id is removed and the array
            // compacted.
            entry.source.releaseSource(entry.caller);
            pools.remove(poolId);
            workQueue.compact();
            break;
        }
        default: {
            TaskQueue queue = (TaskQueue) this.target;
            CountDownLatch latch = (CountDownLatch) this.argument;
            // running is cleared under the queue's lock before the latch is counted down, so a
            // thread returning from await on the latch sees it as false.
            synchronized (queue.lock) {
                queue.running = false;
            }
            latch.countDown();
            break;
        }
        }
    }
}
