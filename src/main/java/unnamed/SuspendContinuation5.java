/*
 * Continuation for Collage_androidKt.fetch. On resume it stores the result, sets the sign bit of
 * label, and calls fetch again with null arguments and itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationHolder {
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return Collage_androidKt.fetch(null, null, this);
   }

   public SuspendContinuation5(Continuation completion) {
      super(completion);
   }
}
