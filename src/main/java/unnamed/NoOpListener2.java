/*
 * Event listener that discards every event it receives.
 */
package unnamed;

public final class NoOpListener2 implements EventListener {
    @Override
    public final void onEvent(Event event) {
    }
}
