package unnamed;

public final class SuspendContinuation5 extends ContinuationHolder {
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Collage_androidKt.fetch(null, null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }

   public SuspendContinuation5(Continuation completion) {
      super(completion);
   }
}
