/*
 * Fans each playback event out to every registered listener, running each on the executor it was
 * registered with. Registration changes write the LinkedHashMap while holding its monitor and then
 * republish listenerSnapshot. Every notify method iterates listenerSnapshot without locking, so
 * delivering an event never waits on registration. Each notify wraps the call in a task object or
 * lambda and hands it to the listener's executor, so when listeners actually run, and in what
 * relative order, depends on those executors.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerDispatcher implements PlaybackListener {

    /**
     * Listener-to-executor map; it is only touched while synchronized on itself.
     */
    public final LinkedHashMap listeners;
    /**
     * Read-side view republished after each change. It is volatile so notify threads see the
     * latest reference written under the lock. It starts as EmptyMapping.INSTANCE, so events sent
     * before any registration reach nobody.
     */
    public volatile Map listenerSnapshot;

    public ListenerDispatcher() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.listeners = linkedHashMap;
        this.listenerSnapshot = EmptyMapping.INSTANCE;
    }

    /**
     * Throws IllegalStateException if the listener is already a key in the current snapshot. A
     * second registration, even with a different executor, is therefore rejected rather than
     * replacing the first executor. A null executor fails at the getClass check before anything
     * changes.
     */
    public final void addListener(PlaybackListener listener, EventExecutor executor) {
        executor.getClass();
        if (this.listenerSnapshot.containsKey(listener)) {
            throw new IllegalStateException((listener + " was already registered!").toString());
        }
        synchronized (this.listeners) {
            this.listeners.put(listener, executor);
            this.listenerSnapshot = MapUtils.snapshot(this.listeners);
        }
    }

    /**
     * Removing a listener that was never added leaves the map unchanged but still republishes the
     * snapshot. A null listener fails at getClass before the lock is taken.
     */
    public final void removeListener(PlaybackListener listener) {
        listener.getClass();
        synchronized (this.listeners) {
            this.listeners.remove(listener);
            this.listenerSnapshot = MapUtils.snapshot(this.listeners);
        }
    }

    @Override
    public final void notifyAdvanced(Playback playback, long playTime) {
        playback.getClass();
        // Each task carries the listener, playback and play time, so the listener call happens on
        // the executor registered alongside that listener.
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            PlaybackListener listener = (PlaybackListener) entry.getKey();
            ((Executor) entry.getValue()).execute(new TimedNotifyTask(listener, playback, playTime, 1));
        }
    }

    @Override
    public final void notifyBufferUpdate(Playback playback, long bufferDuration, BufferEvent bufferEvent) {
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            PlaybackListener listener = (PlaybackListener) entry.getKey();
            ((Executor) entry.getValue()).execute(new BufferArgTask(listener, playback, bufferDuration, bufferEvent, 1));
        }
    }

    @Override
    public final void notifyCreated(Playback playback) {
        playback.getClass();
        // The trailing int is the only difference between the NotifyTask built here (1), in
        // notifyPrepared (2) and in notifyReleased (0).
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            PlaybackListener listener = (PlaybackListener) entry.getKey();
            ((Executor) entry.getValue()).execute(new NotifyTask(listener, playback, 1));
        }
    }

    @Override
    public final void notifyDelayed(Playback playback, long playTime, long delay) {
        playback.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            PlaybackListener listener = (PlaybackListener) entry.getKey();
            ((Executor) entry.getValue()).execute(new DelayedTask(listener, playback, playTime, delay, 1));
        }
    }

    @Override
    public final void notifyDropped(Playback playback, long playTime, BufferEvent bufferEvent) {
        // Uses the same BufferArgTask type as notifyBufferUpdate, built with 0 here instead of 1.
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            PlaybackListener listener = (PlaybackListener) entry.getKey();
            ((Executor) entry.getValue()).execute(new BufferArgTask(listener, playback, playTime, bufferEvent, 0));
        }
    }

    @Override
    public final void notifyError(Playback playback, long playTime, ErrorEvent errorEvent) {
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            PlaybackListener listener = (PlaybackListener) entry.getKey();
            ((Executor) entry.getValue()).execute(new LongArgTask(listener, playback, playTime, errorEvent, 0));
        }
    }

    @Override
    public final void notifyLoaded(LoadEvent loadEvent) {
        loadEvent.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            PlaybackListener listener = (PlaybackListener) entry.getKey();
            ((Executor) entry.getValue()).execute(new FrameTask(19, listener, loadEvent));
        }
    }

    @Override
    public final void notifyPrepared(Playback playback) {
        playback.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            PlaybackListener listener = (PlaybackListener) entry.getKey();
            ((Executor) entry.getValue()).execute(new NotifyTask(listener, playback, 2));
        }
    }

    @Override
    public final void notifyProgress(Playback playback, long duration, int currentPosition, int remainingTime) {
        // Unlike the other events, progress is delivered through a lambda that captures all four
        // arguments rather than through a dedicated task class.
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            PlaybackListener listener = (PlaybackListener) entry.getKey();
            ((Executor) entry.getValue()).execute(() -> listener.notifyProgress(playback, duration, currentPosition, remainingTime));
        }
    }

    @Override
    public final void notifyReleased(Playback playback) {
        playback.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            PlaybackListener listener = (PlaybackListener) entry.getKey();
            ((Executor) entry.getValue()).execute(new NotifyTask(listener, playback, 0));
        }
    }

    @Override
    public final void notifyStuck(Playback playback, long playTime, StuckEvent stuckEvent) {
        playback.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            PlaybackListener listener = (PlaybackListener) entry.getKey();
            ((Executor) entry.getValue()).execute(new LongArgTask(listener, playback, playTime, stuckEvent, 1));
        }
    }
}
