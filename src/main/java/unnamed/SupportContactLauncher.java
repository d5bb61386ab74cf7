/*
 * Value object holding two ValueProducer actions, with a fixed title string and icon resource that
 * appear only in its hash and text form.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class SupportContactLauncher {

   @Override
   public final boolean equals(Object other) {
      // Equality looks only at the two producers; the resource ids are constants and cannot
      // differ.
      boolean same = true;
      if(this != other) {
         if(other instanceof SupportContactLauncher) {
            SupportContactLauncher launcher = (SupportContactLauncher)other;
            if(!MediaHelpers.objectsEqual(this.open, launcher.open) || !MediaHelpers.objectsEqual(this.openWithConfirmation, launcher.openWithConfirmation)) {
               return false;
            }
         } else {
            same = false;
         }
      }

      return same;
   }

   public SupportContactLauncher(ValueProducer open, ValueProducer openWithConfirmation) {
      this.open = open;
      this.openWithConfirmation = openWithConfirmation;
   }

   public final ValueProducer open;
   public final ValueProducer openWithConfirmation;

   @Override
   public final int hashCode() {
      // The constant resource ids are folded in first and shift every hash alike, so equal
      // instances still hash equally.
      int result = TextHelpers.combineObjectHash(TextHelpers.combineHash(R.drawable.ic_support_headset,
            Integer.hashCode(R.string.about_online_customer_service) * 31, 31), 31, this.open);
      return this.openWithConfirmation.hashCode() + result;
   }

   @Override
   public final String toString() {
      // Prints the constant resource ids as titleRes and iconRes even though no field stores them.
      return TextHelpers.appendIntPair(R.string.about_online_customer_service, R.drawable.ic_support_headset,
            "SupportContactLauncher(titleRes=", ", iconRes=", ", open=").append(this.open).append(", openWithConfirmation=")
            .append(this.openWithConfirmation).append(")").toString();
   }
}
