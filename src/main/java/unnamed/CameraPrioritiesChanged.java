/*
 * Singleton camera change event with a fixed toString; as equals is not overridden, instances
 * compare by identity with INSTANCE.
 */
package unnamed;

public final class CameraPrioritiesChanged extends CameraChangeEvent {
    public static final CameraPrioritiesChanged INSTANCE = new CameraPrioritiesChanged();

    @Override
    public final String toString() {
        return "CameraPrioritiesChanged";
    }
}
