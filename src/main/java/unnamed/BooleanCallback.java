/*
 * Zero-argument callback that forwards a fixed boolean to one of three toggle handlers on the
 * owner, chosen by kind: 0 calls the first, 1 the second and any other value the third; it always
 * returns Unit.
 */
package unnamed;

public final class BooleanCallback implements ValueProducer
{
    public final int kind;
    public final ToggleCallbacks owner;
    public final boolean flag;

    public BooleanCallback(int kind, ToggleCallbacks owner, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                owner.onFirstToggle.invoke(flag);
                return Unit.INSTANCE;
            }
            case 1: {
                owner.onSecondToggle.invoke(flag);
                return Unit.INSTANCE;
            }
            default: {
                owner.onThirdToggle.invoke(flag);
                return Unit.INSTANCE;
            }
        }
    }
}
