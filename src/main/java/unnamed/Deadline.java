/*
 * Tracks a point in System.nanoTime terms and reports the nanoseconds left, never negative.
 */
package unnamed;

public final class Deadline {
   public long deadlineNanos;
   public boolean infinite;
   public static final Deadline EXPIRED = new Deadline(-9223372036854775807L, false);

   public final long remainingNanos() {
      if (this == EXPIRED) {
         return 0L;
      }
      // An infinite deadline reports Long.MAX_VALUE; otherwise a deadline 5 ns in the past gives
      // max(0, -5) = 0.
      return this.infinite ? Long.MAX_VALUE : Math.max(0L, this.deadlineNanos - System.nanoTime());
   }

   public Deadline(long nanos, boolean infinite) {
      this.deadlineNanos = nanos;
      this.infinite = infinite;
   }

   public Deadline() {
      this(0L, false);
   }
}
