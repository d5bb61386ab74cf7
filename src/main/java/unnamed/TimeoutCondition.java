/*
 * A producer that returns true once the condition holds or the elapsed-realtime clock reaches the
 * deadline, first checking that the scope is still active.
 */
package unnamed;

import android.os.SystemClock;

public final class TimeoutCondition implements ValueProducer {
   public final ContextEntry scope;
   public final DeadlineCondition condition;
   public final long deadlineMillis;

   public TimeoutCondition(ContextEntry scope, DeadlineCondition condition, long deadlineMillis) {
      this.scope = scope;
      this.condition = condition;
      this.deadlineMillis = deadlineMillis;
   }

   @Override
   public final Object invoke() {
      JobChecks.ensureActive(this.scope);
      // deadlineMillis must use the SystemClock.elapsedRealtime timebase, which counts from boot
      // rather than wall-clock time.
      return this.condition.isSatisfied() || SystemClock.elapsedRealtime() >= this.deadlineMillis;
   }
}
