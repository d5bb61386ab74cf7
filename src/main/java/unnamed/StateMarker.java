/*
 * Defines four distinct StateMarker singletons with no state of their own, told apart only by
 * identity.
 */
package unnamed;

public final class StateMarker extends MarkerBase {
    public static final StateMarker first = new StateMarker();
    public static final StateMarker second = new StateMarker();
    public static final StateMarker third = new StateMarker();
    public static final StateMarker fourth = new StateMarker();
}
