/*
 * Continuation frame that stores the value it is resumed with and re-enters the owner's process
 * method, passing itself.
 */
package unnamed;

public final class ResumableResult extends ContinuationHolder {
    public Object result;

    public int label;

    public final ResumableOwner owner;

    public ResumableResult(ResumableOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its lower bits, then calls process with null as
        // the first argument.
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
