package unnamed;

/**
 * Saved frame of a suspended call, keeping its locals between resumptions.
 */
public final class SuspendResult extends ContinuationHolder {
    public Object state;
    public ContextEntry entry;
    public Object collectContext;
    public Object result;
    public int label;

    public SuspendResult(mu0 muVar) {
        super(muVar);
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // mark the label so the resumed call continues from the saved state
        this.label |= 0x80000000;
        return ip2.M(null, null, null, null, this);
    }
}
