/*
 * Immutable set of four color values (primary, secondary, tertiary, disabled) with value-based
 * equality. copy builds a new instance and keeps each field whose argument is the marker 16.
 */
package unnamed;

public final class ButtonColors {
  public final long primary;
  public final long secondary;
  public final long tertiary;
  public final long disabled;
  
  public ButtonColors(long primary, long secondary, long tertiary, long disabled) {
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.disabled = disabled;
  }
  
  // a value of 16 keeps the current color
  public final ButtonColors copy(long newPrimary, long newSecondary, long newTertiary, long newDisabled) {
    long primary = newPrimary != 16 ? newPrimary : this.primary;
    long secondary = newSecondary != 16 ? newSecondary : this.secondary;
    long tertiary = newTertiary != 16 ? newTertiary : this.tertiary;
    long disabled = newDisabled != 16 ? newDisabled : this.disabled;
    return new ButtonColors(primary, secondary, tertiary, disabled);
  }
  
  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj == null || !(obj instanceof ButtonColors)) {
        return false;
      }
      ButtonColors mediaButtonColors = (ButtonColors) obj;
      int i = ColorValues.stability;
      // All four fields must match through LongValues.equal for two instances to be equal. A
      // same-reference check above returns true without reading any field.
      return LongValues.equal(primary, mediaButtonColors.primary) && LongValues.equal(secondary, mediaButtonColors.secondary) && LongValues.equal(tertiary, mediaButtonColors.tertiary) && LongValues.equal(disabled, mediaButtonColors.disabled);
    }
    return true;
  }
  
  @Override
  public final int hashCode() {
    int i = ColorValues.stability;
    // Primary's hash is multiplied by 31, then secondary and tertiary are folded in by combineHash
    // with multiplier 31, and disabled's hash is added last.
    return Long.hashCode(disabled) + MessageBuilder.combineHash(MessageBuilder.combineHash(Long.hashCode(primary) * 31, secondary, 31), tertiary, 31);
  }
}
