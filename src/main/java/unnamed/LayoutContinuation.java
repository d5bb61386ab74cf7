/*
 * Keeps the state of a suspended rg2.i call: startY, startX, state and animation are the values
 * kept across suspension. m stores the result, sets the top bit of label (other bits are kept) and
 * calls rg2.i again with this object.
 */
package unnamed;

public final class LayoutContinuation extends nu0 {

    public float startY;
    public float startX;
    public qp4 state;
    public ki animation;
    public Object result;
    public int label;

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return rg2.i(null, 0.0F, 0.0F, null, null, null, this);
    }

    public LayoutContinuation(mu0 continuation) {
        super(continuation);
    }

}
