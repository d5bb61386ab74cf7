/*
 * Holds a scale, a duration in milliseconds and an optional value, and turns them into an xf5
 * whose vector comes from running the value through a d46 converter. Equality and hashing cover
 * all three fields.
 */
package unnamed;

public final class AnimatedIconSpec implements fx1 {
   public final float scale;
   public final float durationMs;
   public final Object value;

   public AnimatedIconSpec(Object value) {
      // Defaults to scale 1.0 and a 1500 ms duration.
      this(1.0F, 1500.0F, value);
   }

   public AnimatedIconSpec(float scale, float durationMs, Object value) {
      this.scale = scale;
      this.durationMs = durationMs;
      this.value = value;
   }

   @Override
   public final w96 a(d46 converter) {
      Object value = this.value;
      pi vector;
      // A null value skips the converter and leaves the vector null; otherwise the converter's
      // field a maps the value, and the result must be a pi or the cast fails.
      if (value == null) {
         vector = null;
      } else {
         vector = (pi)converter.a.invoke(value);
      }

      return new xf5(this.scale, this.durationMs, vector);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof AnimatedIconSpec) {
         AnimatedIconSpec spec = (AnimatedIconSpec)other;
         if (spec.scale == this.scale && spec.durationMs == this.durationMs && ip2.e(spec.value, this.value)) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      Object value = this.value;
      int valueHash;
      if (value != null) {
         valueHash = value.hashCode();
      } else {
         valueHash = 0;
      }

      // A null value hashes as 0 here, matching how a passes a null value through.
      return Float.hashCode(this.durationMs) + Hash.combineFloat(valueHash * 31, 31, this.scale);
   }
}
