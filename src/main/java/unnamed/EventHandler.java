/*
 * Abstract base whose subclasses supply a single no-argument onEvent callback.
 */
package unnamed;

public abstract class EventHandler {
    public abstract void onEvent();
}
