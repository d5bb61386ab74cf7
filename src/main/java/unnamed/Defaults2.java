/*
 * Exposes one shared default handler, assigned once when the class initializes.
 */
package unnamed;

public abstract class Defaults2 {
    public static final HandlerHolder DEFAULT_HANDLER;

    static {
        BootstrapEntry entry = DefaultsBootstrap.INSTANCE;
        DEFAULT_HANDLER = DefaultHandlerHolder.INSTANCE;
    }
}
