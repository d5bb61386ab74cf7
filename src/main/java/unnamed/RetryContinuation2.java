/*
 * Keeps the state of a suspended owner.o call: two tp4 values and the resumed value. m stores the
 * result, sets the top bit of label and calls owner.o again with this object.
 */
package unnamed;

public final class RetryContinuation2 extends nu0 {

    public tp4 second;
    public tp4 first;
    public Object value;
    public int label;
    public final tf0 owner;

    public RetryContinuation2(tf0 owner, nu0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object m(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.o(this);
    }
}
