/*
 * Continuation used by Flow2.process: on resume it stores the result, sets the top bit of
 * suspendState, and calls process again with itself.
 */
package unnamed;

public final class ResumeContinuation3 extends ContinuationHolder {
    public int step;
    public Object result;
    public int suspendState;
    public final Flow2 flow;

    public ResumeContinuation3(Flow2 flow, ContinuationHolder continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        this.flow.process(this);
        // Returns the suspended marker no matter what process returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
