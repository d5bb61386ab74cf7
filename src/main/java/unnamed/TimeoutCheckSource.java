/*
 * Wraps another deadline source and adds a fixed timeout on top of its result. The delegate is
 * always consulted first, and its answer is replaced with EXPIRED once the timeout has run out.
 */
package unnamed;

public final class TimeoutCheckSource implements DeadlineSource {

    public final long timeoutNanos;
    public final DeadlineSource delegate;

    public TimeoutCheckSource(long timeoutNanos, DeadlineSource deadlineSource) {
        // Negative timeouts are rejected; zero is accepted and turns the extra check off.
        Checks.checkArgument("Timeout must be non-negative.", timeoutNanos >= 0);
        this.timeoutNanos = timeoutNanos;
        this.delegate = deadlineSource;
    }

    @Override
    public final long getTimeoutNanos() {
        return this.timeoutNanos;
    }

    @Override
    public final DeadlineResult checkDeadline(DeadlineContext deadlineContext) {
        DeadlineResult checkDeadline = this.delegate.checkDeadline(deadlineContext);
        long j = this.timeoutNanos;
        if (j > 0) {
            long j2 = deadlineContext.now;
            // For example, with a timeout of 100 and remaining of 30, the result is EXPIRED once
            // now reaches 70, while at 69 the delegate's result is returned.
            if (j2 >= j - checkDeadline.remaining) {
                return DeadlineResult.EXPIRED;
            }
        }
        return checkDeadline;
    }
}
