/*
 * Job contract that exposes its parent mq2 and takes a cancellation cause in handleCancellation,
 * returning a boolean.
 */
package unnamed;

public interface CancellableParentJob extends ce1 {

    mq2 getParent();

    boolean handleCancellation(Throwable cause);
}
