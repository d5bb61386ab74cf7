/*
 * A two-argument suspend lambda: invoke builds a fresh copy through create, which stores the first
 * argument in value, and then runs invokeSuspend. That body checks the incoming result with gn2.D,
 * calls ta0.b with key, clears the shared holder's value and returns the stored ResultHolder. Both
 * variants run identical steps, and variant is only carried into each new copy.
 */
package unnamed;

public final class StateResetContinuation extends ArityLambda implements d72 {
    public final Holder holder;
    public final String key;
    /**
     * Set only by create, so on an instance built directly it stays null and invokeSuspend would
     * return null.
     */
    public Object value;
    // Selects which of the two generated bodies runs
    public final int variant;

    public StateResetContinuation(Holder holder, String key, mu0 continuation, int variant) {
        super(2, continuation);
        this.holder = holder;
        this.key = key;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object unit = j66.a;
        switch (this.variant) {
            case 0: {
                // The arguments are swapped here: the continuation comes from p2 and the stored
                // object from p1.
                StateResetContinuation stateResetContinuation = (StateResetContinuation) create((mu0) p2, (ResultHolder) p1);
                return stateResetContinuation.invokeSuspend(unit);
            }
            default: {
                StateResetContinuation stateResetContinuation = (StateResetContinuation) create((mu0) p2, (ResultHolder) p1);
                return stateResetContinuation.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final mu0 create(mu0 continuation, Object obj) {
        StateResetContinuation stateResetContinuation;
        switch (this.variant) {
            case 0:
                stateResetContinuation = new StateResetContinuation(this.holder, this.key, continuation, 0);
                stateResetContinuation.value = obj;
                return stateResetContinuation;
            default:
                stateResetContinuation = new StateResetContinuation(this.holder, this.key, continuation, 1);
                stateResetContinuation.value = obj;
                return stateResetContinuation;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                gn2.D(result);
                ResultHolder resultHolder = (ResultHolder) this.value;
                ta0.b(this.key);
                // Cleared after ta0.b runs, and the change is seen by every other user of the same
                // Holder instance.
                this.holder.value = null;
                return resultHolder;
            default:
                gn2.D(result);
                ResultHolder resultHolder2 = (ResultHolder) this.value;
                ta0.b(this.key);
                this.holder.value = null;
                return resultHolder2;
        }
    }
}
