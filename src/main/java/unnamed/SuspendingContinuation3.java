/*
 * Continuation for CameraSessionFactory.create, holding job, tag and first for the owner. On
 * resume it stores the result, sets the sign bit of labelBits, and calls create again with this
 * continuation and a null first argument.
 */
package unnamed;

public final class SuspendingContinuation3 extends ContinuationHolder {
    public CameraJob job;
    public String tag;
    public Object first;
    public Object result;
    public int labelBits;
    public final CameraSessionFactory owner;

    public SuspendingContinuation3(CameraSessionFactory cameraSessionFactory, ContinuationHolder completion) {
        super(completion);
        this.owner = cameraSessionFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.create(null, this);
    }
}
