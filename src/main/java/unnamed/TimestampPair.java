/*
 * Immutable start and duration pair; UNSET places the same negative sentinel in both fields.
 */
package unnamed;

public final class TimestampPair {
   public static final TimestampPair UNSET = new TimestampPair(-9223372036854775807L, -9223372036854775807L);
   public final long startUs;
   public final long durationUs;

   public TimestampPair(long startUs, long durationUs) {
      this.startUs = startUs;
      this.durationUs = durationUs;
   }
}
