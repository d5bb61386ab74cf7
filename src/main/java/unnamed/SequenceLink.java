/*
 * Continuation that stores the value it is resumed with, sets the sign bit of label, and calls
 * store.prepareOutputDirectory again with itself as the continuation.
 */
package unnamed;

public final class SequenceLink extends Continuation2 {
    public Object result;
    public int label;
    public final RecordingRecoveryStore store;

    public SequenceLink(RecordingRecoveryStore store, Continuation2 continuation) {
        super(continuation);
        this.store = store;
    }

    @Override // unnamed.Continuation2
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.prepareOutputDirectory(this);
    }
}
