/*
 * Dispatches an incoming event according to kind, which the chosen constructor sets: kind 0
 * handles a PresenceEvent for a CameraPresenceTracker, and kind 1 fans an EventPayload out to
 * every executor held as a value in a SharedNode's map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class CallbackDispatcher2 {
    public final int kind;
    public final Object target;

    public CallbackDispatcher2(CameraPresenceTracker cameraPresenceTracker, String str) {
        this.kind = 0;
        this.target = cameraPresenceTracker;
    }

    public CallbackDispatcher2(SharedNode sharedNode) {
        this.kind = 1;
        this.target = sharedNode;
    }

    public final void dispatch(Object obj) {
        HashMap hashMap;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                CameraPresenceTracker cameraPresenceTracker = (CameraPresenceTracker) obj2;
                PresenceEvent presenceEvent = (PresenceEvent) obj;
                // A ready tracker whose event carries camera info logs a warning and schedules
                // PresenceRetry on its executor. A ready tracker without camera info ignores the
                // event, and a tracker that is not ready only logs.
                if (cameraPresenceTracker.ready.get()) {
                    if (presenceEvent.cameraInfo != null) {
                        TypefaceCompatBase.logWarning("CameraPresencePrvdr");
                        cameraPresenceTracker.executor.execute(new PresenceRetry(cameraPresenceTracker, 1));
                        return;
                    }
                    return;
                }
                TypefaceCompatBase.logDebug("CameraPresencePrvdr");
                return;
            default:
                SharedNode sharedNode = (SharedNode) obj2;
                EventPayload eventPayload = (EventPayload) obj;
                synchronized (sharedNode.primary) {
                    // The map is copied while its lock is held, so the ErrorTask submissions run
                    // without holding it, and entries changed meanwhile do not affect this round.
                    hashMap = new HashMap((HashMap) sharedNode.primary);
                }
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    ((Executor) entry.getValue()).execute(new ErrorTask(7, entry, eventPayload));
                }
                return;
        }
    }
}
