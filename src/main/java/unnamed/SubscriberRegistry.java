/*
 * Routes status updates to the subscriber registered for an id, looking it up under a lock and
 * sending on its channel after releasing the lock; unknown ids are dropped.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SubscriberRegistry {

    public final Object lock;
    public final LinkedHashMap subscribers;

    public SubscriberRegistry() {
        super();
        this.lock = new Object();
        this.subscribers = new LinkedHashMap<>();
    }

    public final void dispatch(final int status, final String id, final boolean flag) {
        id.getClass();
        Subscriber subscriber;
        synchronized (this.lock) {
            subscriber = (Subscriber) this.subscribers.get(new SubscriberKey(id));
        }
        if (subscriber == null) {
            return;
        }
        subscriber.channel.send(new StatusUpdate(status, flag));
    }
}
