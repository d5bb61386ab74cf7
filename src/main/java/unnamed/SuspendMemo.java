/*
 * Holds an atomic cache slot, initially null, and a mutex; runWithMutex runs a block built from
 * the memo and callback as a suspend call.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SuspendMemo {

   public final AtomicReference cache = new AtomicReference<>(null);
   public final Mutex mutex = new Mutex();

   public static Object runWithMutex(SuspendMemo memo, Callback block, Continuation continuation) {
      return StreamUtilsKt.runSuspend(new CoroutineBlock(memo, block, null, 3), continuation);
   }
}
