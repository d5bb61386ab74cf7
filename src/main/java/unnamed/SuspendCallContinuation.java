/*
 * Continuation for a suspending RemoteApi call.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationHolder {
    public final RemoteApi api;
    public Object result;
    public int label;

    public SuspendCallContinuation(RemoteApi remoteApi, ContinuationHolder continuation) {
        super(continuation);
        this.api = remoteApi;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // Stores the delivered result and sets the sign bit of label, then calls api.execute again
        // with this continuation.
        this.label |= Integer.MIN_VALUE;

        return this.api.execute(null, this);
    }
}
