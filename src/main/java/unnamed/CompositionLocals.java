/*
 * Holds six shared locals, built once in the static initializer from factories or a fixed empty
 * value, plus a helper that reports a missing local.
 */
package unnamed;

public abstract class CompositionLocals {
    public static final LocalProvider localA;
    public static final LocalProvider localB;
    public static final LocalStaticProvider localStatic;
    public static final LocalProvider localD;
    public static final LocalProvider localE;
    public static final LocalProvider localF;
    static {
        localA = new LocalProvider(0, LocalFactory.FACTORY_1);
        localB = new LocalProvider(1, LocalFactory.FACTORY_2);
        localStatic = new LocalStaticProvider(Empty.INSTANCE);
        localD = new LocalProvider(1, LocalFactory.FACTORY_3);
        localE = new LocalProvider(1, LocalFactory.FACTORY_4);
        localF = new LocalProvider(1, LocalFactory.FACTORY_5);
    }
    /**
     * Always throws IllegalStateException naming the local, e.g. "CompositionLocal localA not
     * present", and never returns.
     */
    public static final void throwMissingLocal(String name) {
        throw new IllegalStateException(("CompositionLocal " + name + " not present").toString());
    }
}
