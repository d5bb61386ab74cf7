/*
 * Runnable whose kind code, fixed at construction, picks one of two dispatches. Each branch takes
 * the event dispatcher from the owner's component player and dispatches an analytics notifier
 * carrying the callback scope. Kind 0 uses the dispatcher's current event token with event id
 * 1007. Any other kind takes a token for the session's current key and uses id 1013.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final ComponentHost owner;
    public final Scope2 callback;

    public DispatchRunnable2(ComponentHost componentHost, Scope2 scope2, int n) {
        // run() treats 0 as one case and every other value as the other.
        this.kind = n;
        this.owner = componentHost;
        this.callback = scope2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ComponentHost componentHost = this.owner;
                Scope2 scope2 = this.callback;
                Component component = componentHost.component;
                String str = LogTags.TAG;
                // The casts require the component to be a ComponentWrapper whose player listener
                // is an EventDispatcher2; otherwise a ClassCastException is thrown.
                EventDispatcher2 eventDispatcher = (EventDispatcher2) ((ComponentWrapper) component).player.listener;
                EventToken eventToken2 = eventDispatcher.currentEventToken();
                eventDispatcher.dispatch(eventToken2, 1007, new AnalyticsEventNotifier(eventToken2, scope2, 2));
                return;
            }
            default: {
                ComponentHost componentHost2 = this.owner;
                Scope2 scope22 = this.callback;
                // Briefly takes the scope's monitor, so this waits for any thread that holds it,
                // then continues without holding it.
                synchronized (scope22) {}
                Component component2 = componentHost2.component;
                String str2 = LogTags.TAG;
                EventDispatcher2 eventDispatcher2 = (EventDispatcher2) ((ComponentWrapper) component2).player.listener;
                EventToken eventToken3 = eventDispatcher2.eventTokenFor((EventKey) eventDispatcher2.session.current);
                eventDispatcher2.dispatch(eventToken3, 1013, new AnalyticsEventNotifier(eventToken3, scope22, 3));
                return;
            }
        }
    }
}
