/*
 * Exposes an offset, a scale and whether those values are ready to be read.
 */
package unnamed;

public interface ScrollMetrics {
    float getOffset();

    float getScale();

    boolean isReady();
}
