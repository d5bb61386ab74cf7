/*
 * Serializes duration values as ISO-8601 strings and parses them back, under a string-kind
 * primitive descriptor. Encoding splits the absolute value into whole hours, minute and second
 * remainders and nanoseconds. Decoding hands parsing to the decoder helper and wraps parse
 * failures with the offending text.
 */
package unnamed;

public final class DurationSerializer implements BundleTypeAdapter {

   public static final DurationSerializer instance = new DurationSerializer();
   public static final PrimitiveDescriptor descriptor;

   static {
      descriptor = new PrimitiveDescriptor("kotlin.time.Duration", PrimitiveKind.STRING);
   }

   // Writes the duration as an ISO-8601 string such as "PT1H30M5.5S".
   @Override
   public final void attach(BundleEncoder encoder, Object value) {
      long rawValue = ((DurationValue) value).rawValue;
      DurationCompanion companion = DurationValue.companion;
      StringBuilder builder = new StringBuilder();
      if (rawValue < 0L) {
         builder.append('-');
      }
      builder.append("PT");
      long absolute;
      if (rawValue < 0L) {
         absolute = DurationValue.negate(rawValue);
      } else {
         absolute = rawValue;
      }
      long hours = DurationValue.toLong(absolute, DurationTimeUnit.HOURS);
      int minutes;
      // Infinite values keep only the hours field, which is replaced by a fixed large count
      // further down.
      if (DurationValue.isInfinite(absolute)) {
         minutes = 0;
      } else {
         minutes = (int) (DurationValue.toLong(absolute, DurationTimeUnit.MINUTES) % 60L);
      }
      int seconds;
      if (DurationValue.isInfinite(absolute)) {
         seconds = 0;
      } else {
         seconds = (int) (DurationValue.toLong(absolute, DurationTimeUnit.SECONDS) % 60L);
      }
      int nanoseconds = DurationValue.nanosComponent(absolute);
      if (DurationValue.isInfinite(rawValue)) {
         hours = 9999999999999L;
      }
      boolean hasHours = hours != 0L;
      boolean hasSeconds = seconds != 0 || nanoseconds != 0;
      // Minutes are written even when zero if both hours and seconds appear: 1 hour and 5 seconds
      // gives PT1H0M5S.
      boolean hasMinutes = minutes != 0 || hasSeconds && hasHours;
      if (hasHours) {
         builder.append(hours);
         builder.append('H');
      }
      if (hasMinutes) {
         builder.append(minutes);
         builder.append('M');
      }
      // When every part is zero, the seconds part is still written, so a zero duration never
      // becomes a bare PT.
      if (hasSeconds || !hasHours && !hasMinutes) {
         DurationValue.appendFractional(builder, seconds, nanoseconds, 9, "S", true);
      }
      encoder.encodeString(builder.toString());
   }

   @Override
   public final Object resolve(BundleDecoder decoder) {
      DurationCompanion companion = DurationValue.companion;
      String text = decoder.decodeString();
      long rawValue;
      try {
         rawValue = BundleDecoder.parseIsoDuration(text);
         // The invalid sentinel raises IllegalStateException, which the catch below does not wrap.
         if (rawValue == DurationValue.INVALID_RAW_VALUE) {
            throw new IllegalStateException("invariant failed");
         }
      } catch (IllegalArgumentException e) {
         throw new IllegalArgumentException(TextUtil.concat("Invalid ISO duration string format: '", text, "'."), e);
      }
      return new DurationValue(rawValue);
   }

   @Override
   public final SerialKind getFlow() {
      return descriptor;
   }
}
