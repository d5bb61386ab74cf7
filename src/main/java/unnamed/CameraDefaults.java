/*
 * Two shared constant value holders, both built from 0.
 */
package unnamed;

public abstract class CameraDefaults {
    public static final ValueHolder PRIMARY_DEFAULT = Futures.constant(0);
    public static final ValueHolder SECONDARY_DEFAULT = Futures.constant(0);
}
