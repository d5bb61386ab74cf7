/*
 * Runnable whose mode selects one of several deferred deliveries, each reading target, argument
 * and code as the matching constructor stored them. The modes dispatch a mapped capture result,
 * route an activity result or an IntentSender failure through a result registry, forward an event
 * or a result to a listener, or notify listener slots. Any other mode passes an entry to a
 * notifier.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.util.Pair;

import java.util.concurrent.CopyOnWriteArraySet;

public final class TaskRunnable2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;
    public final int code;

    /**
     * Always produces mode 0. The mapper argument is not stored, and run maps the result through
     * the static ResultMapper.map instead.
     */
    public TaskRunnable2(Dispatcher captureAdapter, ResultMapper captureMapper, CaptureResult pair, int flag) {
        this.mode = 0;
        this.target = captureAdapter;
        this.argument = pair;
        this.code = flag;
    }

    /**
     * The fourth argument becomes the mode and the second becomes the code.
     */
    public TaskRunnable2(Object value, int code, Object key, int size) {
        this.mode = size;
        this.target = value;
        this.code = code;
        this.argument = key;
    }

    /**
     * The third argument becomes the code and the fourth becomes the mode.
     */
    public TaskRunnable2(Object holder, Object pair, int finalSize, int operation) {
        this.mode = operation;
        this.target = holder;
        this.argument = pair;
        this.code = finalSize;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int code = this.code;
        Object argument = this.argument;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((Dispatcher) target).dispatch(ResultMapper.map((CaptureResult) argument), code);
                return;
            case 1:
                ResultRegistry registry = (ResultRegistry) target;
                Object value = ((ActivityResult) argument).value;
                // A request code with no registered key drops the result.
                String str = (String) registry.requestCodeToKey.get(code);
                if (str != null) {
                    LauncherEntry lifetimeAwareActivityLauncher = (LauncherEntry) registry.keyToLauncher.get(str);
                    // With no callback for the key, the value is stored and its pending result
                    // removed. With a callback, the value is delivered only if the key is still in
                    // pendingKeys, and removing the key there means one delivery per pending
                    // entry.
                    if ((lifetimeAwareActivityLauncher != null ? lifetimeAwareActivityLauncher.callback : null) == null) {
                        registry.pendingResults.remove(str);
                        registry.storedResults.put(str, value);
                        return;
                    }
                    ResultCallback callback = lifetimeAwareActivityLauncher.callback;
                    if (registry.pendingKeys.remove(str)) {
                        callback.onActivityResult(value);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ResultRegistry senderRegistry = (ResultRegistry) target;
                // The send failure is dispatched with result code 0 (RESULT_CANCELED), and the
                // exception is carried as an extra on the Intent.
                senderRegistry.dispatchResult(code, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) argument));
                return;
            case 3:
                ((Listener) ((PositionTracker) target).listener).onEvent(code, argument);
                return;
            case 4:
                RequestPair request = (RequestPair) target;
                ((ResultListener) argument).onResult(request.first, request.second, code);
                return;
            case 5:
                // Slots flagged removed are skipped. Every other slot gets the code added to its
                // sink unless the code is -1, is marked handled and is passed to the callback.
                // With code -1, a slot is still marked and invoked but its sink is unchanged.
                for (ListenerSlot slot : (CopyOnWriteArraySet<ListenerSlot>) target) {
                    if (!slot.removed) {
                        if (code != -1) {
                            slot.sink.add(code);
                        }
                        slot.handled = true;
                        ((LoadCallback) argument).invoke(slot.listener);
                    }
                }
                return;
            default:
                // The pair's first element is unboxed to an int and its second is cast to
                // EntryValue, and both go with code to the owner's notifier.
                ActionHolder holder = (ActionHolder) target;
                Pair pair = (Pair) argument;
                ((Notifier) holder.owner.sink).handle(((Integer) pair.first).intValue(), (EntryValue) pair.second, code);
                return;
        }
    }
}
