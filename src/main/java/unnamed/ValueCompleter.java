/*
 * Completion handler that finishes a ValueSignal with an exception. While the target is running,
 * it examines the head CompletionNode's slot by compare-and-swap. A placeholder there takes the
 * exception and ends the call, and a stored Throwable also ends it. Anything else is cleared to
 * null, after which the target is completed and woken if it is no longer running.
 */
package unnamed;

import sun.misc.Unsafe;

public final class ValueCompleter extends BaseCompletion {
   public final ValueSignal target;

   public ValueCompleter(ValueSignal target) {
      this.target = target;
   }

   @Override
   public final boolean isCancellable() {
      return true;
   }

   @Override
   public final void completeExceptionally(Throwable cause) {
      CompletableDeferred completable = this.getCompletable();
      ValueSignal target = this.target;
      // The exception used is the one target resolves from getCompletable(); the cause argument is
      // not read.
      Throwable resolved = target.resolveException$kotlinx_coroutines_core(completable);
      if (target.isRunning()) {
         CompletionNode node = (CompletionNode)target.head;
         long offset = CompletionNode.headOffset;
         // A placeholder in the slot takes the cause; a stored cause ends here; anything else is cleared first.
         retry: while (true) {
            // Each pass re-reads the slot with volatile semantics. An inner CAS loop retries while
            // the slot still holds the value just seen, and any change sends control back here to
            // examine it again.
            Object current = BasePush.UNSAFE.getObjectVolatile(node, offset);
            Placeholder placeholder = AbstractStream.placeholder;
            if (EqualityUtils.areEqual(current, placeholder)) {
               Unsafe unsafe;
               do {
                  unsafe = BasePush.UNSAFE;
                  if (unsafe.compareAndSwapObject(node, CompletionNode.headOffset, placeholder, resolved)) {
                     return;
                  }
               } while (unsafe.getObjectVolatile(node, offset) == placeholder);
               continue;
            }

            if (current instanceof Throwable) {
               return;
            }

            Unsafe unsafe;
            do {
               unsafe = BasePush.UNSAFE;
               if (unsafe.compareAndSwapObject(node, CompletionNode.headOffset, current, null)) {
                  break retry;
               }
            } while (unsafe.getObjectVolatile(node, offset) == current);
         }
      }

      // This is reached when the target is not running, or after the slot was cleared to null.
      target.completeWith(resolved);
      if (!target.isRunning()) {
         target.wakeUp();
      }

   }
}
