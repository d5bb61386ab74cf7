/*
 * Exposes CompositionDefaults.DEFAULT as a static field and reads IntDefaults.VALUE when the class
 * loads.
 */
package unnamed;

public abstract class DispatcherProvider {
    public static final CompositionDefaults defaultTextStyle = CompositionDefaults.DEFAULT;

    static {
        int value = IntDefaults.VALUE;
    }
}
