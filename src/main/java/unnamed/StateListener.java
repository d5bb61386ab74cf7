/*
 * Listener that is given a Session and a LifecycleEvent on each state change.
 */
package unnamed;

public interface StateListener extends Listener {
    void onStateChanged(Session session, LifecycleEvent lifecycleEvent);
}
