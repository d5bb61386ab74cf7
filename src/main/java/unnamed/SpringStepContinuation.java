/*
 * Suspension state for SpringStepper.step: it keeps the stepper, the last result, a label, and the
 * spring, state and current value fields across a suspension.
 */
package unnamed;

public final class SpringStepContinuation extends ContinuationHolder {
   public final SpringStepper this$0;
   public Object result;
   public int label;
   public Spring spring;
   public SpringState state;
   public float currentValue;

   public SpringStepContinuation(SpringStepper stepper, ContinuationHolder completion) {
      super(completion);
      this.this$0 = stepper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of label is set while its lower bits are kept, then step is called again with
      // this object.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.step(null, null, 0.0F, 0.0F, this);
   }
}
