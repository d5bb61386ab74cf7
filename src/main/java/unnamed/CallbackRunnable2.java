/*
 * When run, resolves the ResultSource through ResultHelper.resolve and hands the int to the
 * Callback2: kind 0 calls onSuccess, any other kind calls onError. Resolution waits until run, not
 * construction.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable {
    public final int kind;
    public final Callback2 target;
    public final ResultSource source;

    public CallbackRunnable2(Callback2 callback2, ResultHelper resultHelper, ResultSource resultSource, int i) {
        this.kind = i;
        this.target = callback2;
        this.source = resultSource;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int resolve = ResultHelper.resolve(this.source);
                this.target.onSuccess(resolve);
                return;
            default:
                int resolve2 = ResultHelper.resolve(this.source);
                this.target.onError(resolve2);
                return;
        }
    }
}
