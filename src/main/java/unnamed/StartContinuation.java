/*
 * Suspension state for the controller's start routine: it holds the owner, values kept across
 * suspensions, the resumed result and the label index.
 */
package unnamed;

public final class StartContinuation extends ContinuationHolder {

    public final WifiTransferController owner;
    public WifiTransferHttpServer request;
    public Stoppable mediaSource;
    public WifiAddress session;
    public String tag;
    public Throwable error;
    public Object result;
    public int labelIndex;

    public StartContinuation(WifiTransferController owner, ContinuationHolder continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of labelIndex and keeps its lower bits, then re-enters owner.start
        // with this same continuation holding the stored result.
        this.labelIndex = this.labelIndex | Integer.MIN_VALUE;
        return this.owner.start(this);
    }
}
