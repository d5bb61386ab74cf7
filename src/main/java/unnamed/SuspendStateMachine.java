/*
 * Holds the saved locals, result and label of a suspended call so that StateMachines.run can
 * resume it.
 */
package unnamed;

public final class SuspendStateMachine extends Continuation2 {
   public float progress;
   public boolean done;
   public ComposableState flow;
   public ItemFilter job;
   public LongHolder scope;
   public DispatcherHolder dispatcher;
   public Object firstArg;
   public Object secondArg;
   public Object stateA;
   public Object stateB;
   public Object stateC;
   public Object stateD;
   public Object stateE;
   public Object stateF;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit in label marks the machine as being resumed before run is re-entered
      // with this object as its only non-null argument.
      this.label |= Integer.MIN_VALUE;
      return StateMachines.run(null, null, null, null, null, null, null, this);
   }

   public SuspendStateMachine(Continuation continuation) {
      super(continuation);
   }
}
