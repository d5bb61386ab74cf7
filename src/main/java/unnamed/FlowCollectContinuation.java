/*
 * Suspension frame for RemoteApi.load. On resume it stores the result, sets label's sign bit and
 * calls load again with a null first argument and itself.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationHolder {
    public Object result;
    public int label;
    public final RemoteApi this$0;

    public FlowCollectContinuation(RemoteApi remoteApi, ContinuationHolder continuationHolder) {
        super(continuationHolder);
        this.this$0 = remoteApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
