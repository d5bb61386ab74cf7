/*
 * Holds one shared snapshot, created at class load by StateFactory.create(0).
 */
package unnamed;

public abstract class DefaultCameraState {
    public static final Snapshot DEFAULT_STATE;

    static {
        DEFAULT_STATE = StateFactory.create(0);
    }
}
