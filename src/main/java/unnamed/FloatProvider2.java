/*
 * Supplies a single float on demand through get.
 */
package unnamed;

public interface FloatProvider2 {
    float get();
}
