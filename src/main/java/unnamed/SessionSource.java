/*
 * Supplies a Session to callers through a single getter.
 */
package unnamed;

public interface SessionSource {
    Session getSession();
}
