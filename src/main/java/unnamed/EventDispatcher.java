/*
 * Posts listener events to a Handler's thread. A dispatcher built without a listener keeps no
 * handler and drops every event.
 */
package unnamed;

import android.os.Handler;

public final class EventDispatcher {

    public final Handler handler;

    public final EventListener listener;

    public EventDispatcher(Handler handler, EventListener eventListener) {
        Handler handler2;
        if (eventListener != null) {
            // When a listener is given, the handler must be non-null, because getClass throws
            // NullPointerException otherwise.
            handler.getClass();
            handler2 = handler;
        } else {
            handler2 = null;
        }
        this.handler = handler2;
        this.listener = eventListener;
    }

    public final void dispatchEvent(ListenerEvent listenerEvent) {
        Handler handler2 = this.handler;
        if (handler2 != null) {
            // Delivery happens later on the handler's thread, through DispatchRunnable mode 10.
            handler2.post(new DispatchRunnable(10, (Object) this, (Object) listenerEvent));
        }
    }
}
