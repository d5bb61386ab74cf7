/*
 * Holds one key seen with two values and turns it into an IllegalArgumentException that describes
 * both entries.
 */
package unnamed;

public final class DuplicateKeyEntry {
   public final Object key;
   public final Object firstValue;
   public final Object secondValue;

   public DuplicateKeyEntry(Object key, Object firstValue, Object secondValue) {
      this.key = key;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   /**
    * Returns the exception instead of throwing it; key "a" with values 1 and 2 yields "Multiple
    * entries with same key: a=1 and a=2".
    */
   public final IllegalArgumentException toException() {
      StringBuilder builder = new StringBuilder();
      builder.append("Multiple entries with same key: ");
      builder.append(this.key);
      builder.append('=');
      builder.append(this.firstValue);
      builder.append(" and ");
      builder.append(this.key);
      builder.append('=');
      builder.append(this.secondValue);
      return new IllegalArgumentException(builder.toString());
   }
}
