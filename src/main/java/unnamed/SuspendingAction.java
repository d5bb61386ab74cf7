/*
 * Suspend lambda with two bodies chosen by caseIndex; invoke builds a fresh instance bound to the
 * given continuation and runs invokeSuspend on it. Case 0 clears a Holder's value and returns a
 * ResultHolder with ErrorCode(13), and the other case waits on a Waiter's latch.
 */
package unnamed;

public final class SuspendingAction extends ArityLambda implements Callback {
    public final int caseIndex;
    public final Object target;

    public SuspendingAction(Object obj, ContinuationHandle continuation, int i) {
        super(1, continuation);
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        UnitValue unit = UnitValue.INSTANCE;
        Object target = this.target;
        ContinuationHandle continuation = (ContinuationHandle) obj;
        switch (i) {
            case 0:
                // Case 0 returns the new instance's result; the other case discards it and returns
                // unit.
                return new SuspendingAction((Holder) target, continuation, 0).invokeSuspend(unit);
            default:
                new SuspendingAction((Waiter) target, continuation, 1).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object target = this.target;
            switch (this.caseIndex) {
                case 0:
                    // The incoming result goes to CommonUtils.rethrowWrapped before any work.
                    CommonUtils.rethrowWrapped(obj);
                    ((Holder) target).value = null;
                    return new ResultHolder(null, new ErrorCode(13), 1);
                default:
                    CommonUtils.rethrowWrapped(obj);
                    ((Waiter) target).latch.await();
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Anything thrown, checked or not, leaves unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable itself is thrown.
        throw (T) thrown;
    }
}
