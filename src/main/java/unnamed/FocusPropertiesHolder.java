/*
 * Wraps a required FocusConfig so that two holders are equal, and hash alike, whenever their
 * wrapped configs are equal.
 */
package unnamed;

public final class FocusPropertiesHolder extends CoroutineConstants {
   public final FocusConfig focusProperties;

   public FocusPropertiesHolder(FocusConfig focusProperties) {
      // getClass throws NullPointerException on null, so a holder never stores a null config.
      focusProperties.getClass();
      this.focusProperties = focusProperties;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else {
         return other instanceof FocusPropertiesHolder && MediaHelpers.objectsEqual(((FocusPropertiesHolder)other).focusProperties, this.focusProperties);
      }
   }

   @Override
   public final int hashCode() {
      return this.focusProperties.hashCode();
   }
}
