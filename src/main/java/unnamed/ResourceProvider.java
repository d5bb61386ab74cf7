/*
 * Supplies a ResourceHandle through provide.
 */
package unnamed;

public interface ResourceProvider {
    ResourceHandle provide();
}
