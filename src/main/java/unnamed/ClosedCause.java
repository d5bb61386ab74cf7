/*
 * Channel state for a closure that carries a cause; equality and hash depend only on that cause,
 * compared through Equality.areEqual.
 */
package unnamed;

public final class ClosedCause extends ChannelState {
   public final Throwable cause;

   public ClosedCause(Throwable cause) {
      this.cause = cause;
   }

   @Override
   public boolean equals(Object other) {
      boolean isClosed = other instanceof ClosedCause;
      boolean result = false;
      boolean same;
      if (isClosed) {
         same = Equality.areEqual(this.cause, ((ClosedCause)other).cause);
      } else {
         same = false;
      }

      if (same) {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      Throwable cause = this.cause;
      int hash;
      // A null cause hashes to 0, so two states with null causes also share a hash.
      if (cause != null) {
         hash = cause.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public String toString() {
      return "Closed(" + this.cause + ")";
   }
}
