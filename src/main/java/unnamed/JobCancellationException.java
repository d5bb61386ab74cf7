/*
 * Cancellation exception that carries the job it refers to and compares by value rather than by
 * identity. Message, job and cause together define equality, the hash and the string form. A null
 * job is replaced by NullValue.instance everywhere, so a null job and the sentinel compare and
 * print alike.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    /**
     * Marked transient, so Java serialization leaves the job out.
     */
    public final transient CoroutineJob job;

    public JobCancellationException(String message, Throwable cause, CoroutineJob job) {
        super(message);
        this.job = job;
        if(cause != null) {
            this.initCause(cause);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if(other != this) {
            if(other instanceof JobCancellationException) {
                JobCancellationException that = (JobCancellationException)other;
                if(MediaHelpers.objectsEqual(that.getMessage(), this.getMessage())) {
                    Object otherJob = that.job;
                    if(otherJob == null) {
                        otherJob = NullValue.instance;
                    }

                    Object ownJob = this.job;
                    if(ownJob == null) {
                        ownJob = NullValue.instance;
                    }

                    if(MediaHelpers.objectsEqual(otherJob, ownJob) && MediaHelpers.objectsEqual(that.getCause(), this.getCause())) {
                        return true;
                    }
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Sets an empty trace instead of walking the stack. Throwable's constructor calls this
        // method, so constructing the exception captures no trace.
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final int hashCode() {
        // Combines the message, the job (or the sentinel) and the cause with multiplier 31 (0x1F),
        // over the same three values that equals compares.
        int hash = (((this.getMessage().hashCode() * 0x1F) + (this.job == null ? NullValue.instance.hashCode() : this.job.hashCode())) * 0x1F) + (this.getCause() == null ? 0 : this.getCause().hashCode());
        return hash;
    }

    @Override
    public final String toString() {
        String text = super.toString() + "; job=" + (this.job == null ? NullValue.instance : this.job);
        return text;
    }
}
