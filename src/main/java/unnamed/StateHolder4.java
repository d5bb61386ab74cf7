/*
 * Holds an atomically replaceable pending value, initially null, beside an emitter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder4 {
    public final AtomicReference pendingValue = new AtomicReference((Object) null);
    public final om3 emitter = new om3();
}
