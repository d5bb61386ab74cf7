/*
 * Adds to ProgressBase one onProgress callback that takes a long value.
 */
package unnamed;

public interface ProgressListener extends ProgressBase {
    void onProgress(long v);
}
