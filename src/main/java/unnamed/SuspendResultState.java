/*
 * Continuation frame for SettingsStore.execute. On resume it keeps the result in lastArg, sets the
 * top bit of flags, and calls execute again with itself.
 */
package unnamed;

public final class SuspendResultState extends ContinuationHolder {
    public ResultLock resultSink;
    public Object lastArg;
    public int flags;

    public final SettingsStore coroutine;

    public SuspendResultState(SettingsStore coroutine, ContinuationHolder continuation) {
        super(continuation);
        this.coroutine = coroutine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.lastArg = $result;
        this.flags |= 0x80000000;
        return coroutine.execute(this);
    }
}
