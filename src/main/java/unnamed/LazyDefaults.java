/*
 * Abstract type holding one shared state created from a ValueFactory with code 0.
 */
package unnamed;

public abstract class LazyDefaults implements Defaults4 {
    public static final MutableStateHolder defaultLazy = Assertions.stateOf(new ValueFactory(0));
}
