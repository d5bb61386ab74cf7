/*
 * A marker interface that adds nothing to ProgressCallback.
 */
package unnamed;

public interface ProgressSink extends ProgressCallback {
}
