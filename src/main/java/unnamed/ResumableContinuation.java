/*
 * Continuation that, in m, stores the result, sets the sign bit of stateFlags and calls owner.c
 * again with itself as the only non-null argument, returning what c returns.
 */
package unnamed;

public final class ResumableContinuation extends nu0 {
    public Object value;
    public final CameraInfoState $owner;
    public Holder lock;
    public int stateFlags;

    public ResumableContinuation(CameraInfoState owner, nu0 completion) {
        super(completion);
        this.$owner = owner;
    }

    @Override
    public final Object m(Object result) {
        this.value = result;
        // Sign bit marks this continuation as being resumed
        this.stateFlags |= 0x80000000;
        return this.$owner.c(null, null, null, null, null, this);
    }
}
