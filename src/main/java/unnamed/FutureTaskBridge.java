/*
 * Feeds the outcome of a callable-backed task into a ResolvableFuture: success sets the value, and
 * failure sets the exception or cancels. owner and future hold the same instance, and each outcome
 * first clears its pending field.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class FutureTaskBridge extends TaskBase2 {
   public final RunnableCallable callable;
   public final ResolvableFuture future;
   public final ResolvableFuture owner;

   public FutureTaskBridge(ResolvableFuture owner, RunnableCallable callable) {
      super();
      this.owner = owner;
      this.future = owner;
      this.callable = callable;
   }

   @Override
   public final void onFailure(Throwable error) {
      ResolvableFuture future = this.future;
      future.pending = null;
      // An ExecutionException is unwrapped so the future holds the underlying cause; a
      // CancellationException cancels without interrupting.
      if (error instanceof ExecutionException) {
         Throwable cause = ((ExecutionException) error).getCause();
         future.setException(cause);
      } else {
         if (error instanceof CancellationException) {
            future.cancel(false);
         } else {
            future.setException(error);
         }
      }
   }

   @Override
   public final void onSuccess(Object value) {
      this.future.pending = null;
      this.owner.set(value);
   }

   @Override
   public final boolean isDone() {
      return this.future.isDone();
   }

   @Override
   public final Object call() {
      // The callable's own return value is dropped, and the task always yields null.
      this.callable.call();
      return null;
   }

   @Override
   public final String pendingToString() {
      return this.callable.toString();
   }
}
