/*
 * Holds the saved locals of a suspended fi1.a call. m keeps the resumed value in input, flags
 * stateWhenRotate, and re-enters fi1.a with this object as its only non-null argument.
 */
package unnamed;

public final class ContinuationWithFrame extends ContinuationHolder {
    public ip5 producer;
    public p74 cache;
    public sp4 holder;
    public si0 source;
    public int index;
    public float fCurrentPresentationTime;
    public Object input;
    public int stateWhenRotate;

    public ContinuationWithFrame(mu0 muVar) {
        super(muVar);
    }

    @Override
    public final Object m(Object object) {
        this.input = object;
        int i = this.stateWhenRotate;
        // mark the label so the resumed call continues from the saved state
        this.stateWhenRotate = i | 0x80000000;
        return fi1.a(null, null, null, this);
    }
}
