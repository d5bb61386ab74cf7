/*
 * Schedules a continuation to resume after a delay, and by default hands timed Runnable callbacks
 * to DefaultDelay.INSTANCE.
 */
package unnamed;

public interface DelayProvider {
    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation);

    default TimeoutHandle invokeOnTimeout(long timeMillis, Runnable block, ContextEntry context) {
        return DefaultDelay.INSTANCE.invokeOnTimeout(timeMillis, block, context);
    }
}
