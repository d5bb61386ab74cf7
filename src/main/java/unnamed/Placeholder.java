/*
 * Holds a single shared instance of an otherwise empty class.
 */
package unnamed;

public final class Placeholder {

    public static final Placeholder INSTANCE = new Placeholder();
}
