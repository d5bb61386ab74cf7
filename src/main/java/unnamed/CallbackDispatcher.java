/*
 * Routes one accepted value by kind. Kind 0 forwards it to a wrapped ValueConsumer, kind 1 hands a
 * TypefaceResult to a MultiRoleHolder, and any other kind delivers it to every callback queued in
 * FontRequestRegistry.PENDING under the target string key.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackDispatcher implements ValueConsumer {
    public Object target;
    public final int kind;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher() {
        this.kind = 0;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                // The getClass call throws NullPointerException when no target consumer is set.
                Object defaultCallback = this.target;
                ((ValueConsumer) defaultCallback).getClass();

                ((ValueConsumer) this.target).accept(value);
                break;

            case 1:
                TypefaceResult result = (TypefaceResult) value;
                // A null result is replaced by a TypefaceResult built with -3, so the holder never
                // receives null.
                TypefaceResult finalResult = result != null ? result : new TypefaceResult(-3);

                MultiRoleHolder holder = (MultiRoleHolder) this.target;
                holder.dispatchFontResult(finalResult);
                break;

            default:
                TypefaceResult result1 = (TypefaceResult) value;

                ArrayList<ValueConsumer> callbacks;

                Object lock = FontRequestRegistry.LOCK;
                // Lookup and removal share one lock, so only one dispatch gets a given key's list
                // and a later one finds null and returns. The callbacks run after the lock is
                // released.
                synchronized (lock) {
                    KeyedArrayMap cache = FontRequestRegistry.PENDING;
                    callbacks = (ArrayList<ValueConsumer>) cache.get((String) this.target);

                    if (callbacks == null) {
                        return;
                    }

                    cache.remove((String) this.target);
                }

                for (int i = 0; i < callbacks.size(); i++) {
                    callbacks.get(i).accept(result1);
                }
                break;
        }
    }
}
