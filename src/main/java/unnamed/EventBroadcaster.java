/*
 * Fans one operation out to every registered LiveUpdate. call wraps the operation and that entry's
 * listener in a ListenerTask and hands it to ThreadUtils.postOrRun with the entry's executor.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBroadcaster {
    public final CopyOnWriteArrayList listeners;
    public final int eventId;
    public final VideoDownloadSession source;

    public EventBroadcaster(CopyOnWriteArrayList listeners, int eventId, VideoDownloadSession source) {
        this.listeners = listeners;
        this.eventId = eventId;
        this.source = source;
    }

    public final void call(ListenerOperation operation) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so list changes made mid-loop do not
        // disturb it.
        for (LiveUpdate liveUpdate : (CopyOnWriteArrayList<LiveUpdate>) listeners) {
            EventListener listener = liveUpdate.listener;
            ThreadUtils.postOrRun(liveUpdate.executor, new ListenerTask(14, operation, listener));
        }
    }
}
