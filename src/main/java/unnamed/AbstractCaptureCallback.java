/*
 * An empty abstract base that implements CaptureListener and adds no members of its own.
 */
package unnamed;

public abstract class AbstractCaptureCallback implements CaptureListener {
}
