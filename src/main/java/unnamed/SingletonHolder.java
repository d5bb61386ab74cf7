/*
 * Holds one eagerly created, shared instance of this memberless class.
 */
package unnamed;

public final class SingletonHolder {
    public static final SingletonHolder instance = new SingletonHolder();
}
