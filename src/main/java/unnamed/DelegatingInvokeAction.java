/*
 * Defers a call of target with the stored EncodeMode until invoke runs, then returns Unit. Both
 * switch branches make the same call, so every actionType value gives the same effect.
 */
package unnamed;

public final class DelegatingInvokeAction implements ValueProducer {
    public final int actionType;
    public final Callback target;
    public final EncodeMode argument;

    public DelegatingInvokeAction(Callback target, EncodeMode argument, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int actionType = this.actionType;
        Unit unit = Unit.INSTANCE;
        EncodeMode argument = this.argument;
        Callback target = this.target;
        switch (actionType) {
            case 0:
                target.invoke(argument);
                break;
            default:
                target.invoke(argument);
                break;
        }
        return unit;
    }
}
