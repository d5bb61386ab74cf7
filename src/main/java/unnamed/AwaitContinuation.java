/*
 * Resumes SeekController.awaitPosition: invokeSuspend records the incoming result, sets the top
 * bit of state (Integer.MIN_VALUE) and passes this same frame back into awaitPosition.
 */
package unnamed;

/**
 * Continuation state for {@link SeekController#awaitPosition}.
 */
public final class AwaitContinuation extends ContinuationFrame {
      public Object result;

      public int state;

      public final SeekController owner;

      public AwaitContinuation(SeekController owner, ContinuationFrame $completion) {
         super($completion);
         this.owner = owner;
      }

      @Override
      public final Object invokeSuspend(Object $result) {
         this.result = $result;
         this.state |= Integer.MIN_VALUE;
         return owner.awaitPosition(this);
      }
   }
