/*
 * Completes or fails the owner's pending captures as frame results arrive. Both callbacks return
 * early when the in-flight count is zero or the result has no frame number. Otherwise, under the
 * owner's lock, they take from the front of the queue each capture whose frame number is at or
 * below the reported one, and release one in-flight slot per capture taken.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Callback listener that resolves the pending captures or fails them when the capture completed
 * or failed.
 */
public final class PendingCaptureCallback implements CaptureCallback {

  public final CaptureController owner;

  public PendingCaptureCallback(CaptureController controller) {
    owner = controller;
  }

  @Override
  public void onCaptureCompleted(CaptureResult result, long timestamp, CaptureInfo extras) {
    // A zero in-flight count returns before the frame number is read.
    if (owner.inFlight.count == 0) {
      return;
    }

    Integer frameNumber = (Integer) result.get(ResultKeys.FRAME_NUMBER);
    if (frameNumber != null) {
      resolve(frameNumber);
    }
  }

  @Override
  public void onCaptureFailed(CaptureResult result, long timestamp, CaptureFailure failure) {
    if (owner.inFlight.count == 0) {
      return;
    }
    Integer frameNumber = (Integer) result.get(ResultKeys.FRAME_NUMBER);
    if (frameNumber != null) {
      StringBuilder sb = new StringBuilder();
      sb.append("Failed in framework level");
      sb.append(" with CaptureFailure.reason = ");
      sb.append(failure.getReason());
      // The failure reason reaches the waiting capture only as the number appended to this
      // Throwable's message.
      fail(frameNumber, new Throwable(sb.toString()));
    }
  }

  private void resolve(int frameNumber) {
    synchronized (owner.lock) {
      PendingQueue localKnownPending = owner.pending;

      // Draining stops at the first capture beyond this frame. For example, with pending frames 3,
      // 5 and 9 and a result for frame 5, captures 3 and 5 complete and 9 stays queued.
      while (!localKnownPending.isEmpty()
          && ((PendingCapture) localKnownPending.first()).frameNumber <= frameNumber) {

        ((PendingCapture) localKnownPending.first()).deferred.complete(Unit.INSTANCE);

        if (localKnownPending.isEmpty()) {
          throw new NoSuchElementException("List is empty.");
        }
        localKnownPending.remove(0);

        // Each completed capture releases exactly one in-flight slot.
        this.owner.inFlight.release();
      }
    }
  }

  private void fail(int frameNumber, Throwable capturePendingException) {
    synchronized (owner.lock) {
      PendingQueue localKnownPending = owner.pending;

      // A failed frame also fails each earlier capture still at the front of the queue, not only
      // the one that matches.
      while (!localKnownPending.isEmpty()
          && ((PendingCapture) localKnownPending.first()).frameNumber <= frameNumber) {

        ((PendingCapture) localKnownPending.first()).deferred.completeExceptionally(capturePendingException);

        if (localKnownPending.isEmpty()) {
          throw new NoSuchElementException("List is empty.");
        }
        localKnownPending.remove(0);

        owner.inFlight.release();
      }
    }
  }
}
