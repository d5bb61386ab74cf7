/*
 * Resumption frame for AppEventHandler.handle: it stores the resumed result, sets the sign bit of
 * labelBits and calls handle again with null and itself as the continuation.
 */
package unnamed;

public final class SuspendResumer extends ContinuationHolder {
    public Object result;
    public int labelBits;
    public final AppEventHandler owner;

    public SuspendResumer(AppEventHandler appEventHandler, Continuation continuation) {
        super(continuation);
        this.owner = appEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
