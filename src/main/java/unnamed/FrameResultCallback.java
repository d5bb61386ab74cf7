/*
 * Choreographer frame callback that runs the stored action with the frame time in nanoseconds. It
 * resumes the pending result with the action's return value, or with a ResultFailure that wraps
 * anything the action threw.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameResultCallback implements Choreographer.FrameCallback {
    public final Callback frameAction;
    public final PendingResult updateKey;

    public FrameResultCallback(PendingResult updateKey, ChoreographerClock update, Callback frameAction) {
        this.updateKey = updateKey;
        this.frameAction = frameAction;
    }

    @Override
    public final void doFrame(long frameNanos) {
        Callback action = frameAction;
        Object result;
        try {
            result = action.invoke(Long.valueOf(frameNanos));
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        updateKey.resume(result);
    }
}
