/*
 * Holds three boolean state holders, all starting false, plus a callback used to map values.
 * isEnabled reads the expanded holder. collect runs a SuspendTask inside a coroutine scope, and
 * mapValue passes a float through the callback and unboxes the result.
 */
package unnamed;

public final class ExpandableState implements Expandable {
    public final MutableStateHolder dragging;
    public final MutableStateHolder expanded;
    public final Callback callback;
    public final MutableStateHolder pressed;
    public final ExpandableObserver observer;
    public final ExpandLock lock;

    public ExpandableState(Callback callback) {
        this.callback = callback;
        this.observer = new ExpandableObserver(this);
        this.lock = new ExpandLock();
        Boolean initial = Boolean.FALSE;
        expanded = Assertions.mutableStateHolder(initial);
        pressed = Assertions.mutableStateHolder(initial);
        dragging =Assertions.mutableStateHolder(initial);
    }

    @Override
    public final boolean isEnabled() {
        return (Boolean)expanded.getValue();
    }

    @Override
    public final Object collect(UserInputPolicy inputKind, Function2 action, Continuation2 $completion) {
        // The suspension sentinel is passed back so the caller can suspend. A scope that has
        // finished is reported as Unit rather than as its own result.
        Object result = StreamUtilsKt.coroutineScope(new SuspendTask(this, inputKind, action, null, 16), $completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }

    @Override
    public final float mapValue(float amount) {
        final Callback localCallback = callback;
        Object result = localCallback.invoke(amount);
        return ((Number)result).floatValue();
    }
}
