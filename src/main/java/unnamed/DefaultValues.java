/*
 * Holds a single LayoutHolder built with argument 0 when the class loads.
 */
package unnamed;

public abstract class DefaultValues {
    public static final LayoutHolder EmptyLayout = new LayoutHolder(0);
}
