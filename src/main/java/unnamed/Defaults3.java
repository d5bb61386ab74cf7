/*
 * Exposes one shared Defaults3Helper, created when the class loads.
 */
package unnamed;

public abstract class Defaults3 {
    public static final Defaults3Helper DEFAULT = new Defaults3Helper();
}
