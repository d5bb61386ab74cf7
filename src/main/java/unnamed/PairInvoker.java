/*
 * Calls two callbacks in turn on the same target and returns Unit; every mode value runs the same
 * sequence.
 */
package unnamed;

public final class PairInvoker implements Callback {
    public final int mode;
    public final Callback first;
    public final Callback second;

    public PairInvoker(Callback first, Callback second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object target) {
        int m = this.mode;
        Unit unit = Unit.INSTANCE;
        Callback b = this.second;
        switch (m) {
            case 0:
                // The first callback always runs before the second, and an exception from it skips
                // the second.
                this.first.invoke(target);
                b.invoke(target);
                break;
            default:
                this.first.invoke(target);
                b.invoke(target);
                break;
        }
        return unit;
    }
}
