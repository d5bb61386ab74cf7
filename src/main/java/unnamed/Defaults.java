/*
 * Exposes a static default of zero, assigned once during class initialisation.
 */
package unnamed;

public abstract class Defaults {

    public static final int defaultValue;

    static {
        defaultValue = 0;
        new IntHolder(0);
    }
}
