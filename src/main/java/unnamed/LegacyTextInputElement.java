/*
 * A modifier element that builds and updates a ProcessorHost from an input service adapter, a
 * preference state and a selection binder. create makes a fresh host from the three fields. update
 * moves an existing host onto this element's values, detaching it from the old adapter and, when
 * it is attached, installing it as the new adapter's processor. Equality and hashing cover all
 * three fields.
 */
package unnamed;

final class LegacyTextInputElement extends NodeElement {
   public final InputServiceAdapter serviceAdapter;
   public final PreferenceState legacyState;
   public final LifecycleBinder selectionManager;

   public LegacyTextInputElement(InputServiceAdapter serviceAdapter, PreferenceState legacyState, LifecycleBinder selectionManager) {
      this.serviceAdapter = serviceAdapter;
      this.legacyState = legacyState;
      this.selectionManager = selectionManager;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof LegacyTextInputElement) {
            LegacyTextInputElement element = (LegacyTextInputElement)other;
            if(!MediaHelpers.objectsEqual(this.serviceAdapter, element.serviceAdapter) || this.legacyState != element.legacyState || this.selectionManager != element.selectionManager) {
               return false;
            }

            return true;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final BaseHandler create() {
      PreferenceState state = this.legacyState;
      LifecycleBinder manager = this.selectionManager;
      InputServiceAdapter adapter = this.serviceAdapter;
      return new ProcessorHost(adapter, state, manager);
   }

   @Override
   public final void update(BaseHandler node) {
      ProcessorHost host = (ProcessorHost)node;
      // An attached host is released and unregistered from its current adapter before that adapter
      // reference is overwritten below.
      if(host.attached) {
         host.serviceAdapter.release();
         host.serviceAdapter.unregister(host);
      }

      InputServiceAdapter adapter = this.serviceAdapter;
      host.serviceAdapter = adapter;
      // Only an attached host becomes the adapter's processor. An adapter that already has a
      // processor triggers a diagnostic report, but that processor is still replaced.
      if(host.attached) {
         if(adapter.processor != null) {
            Diagnostics.report("Expected textInputModifierNode to be null");
         }

         adapter.processor = host;
      }

      // These two fields are copied whether or not the host is attached.
      host.legacyState = this.legacyState;
      host.selectionManager = this.selectionManager;
   }

   @Override
   public final int hashCode() {
      // Combines the adapter, state and manager hashes with a multiply-by-31 chain, in that order.
      return this.selectionManager.hashCode() + (this.legacyState.hashCode() + this.serviceAdapter.hashCode() * 31) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LegacyAdaptingPlatformTextInputModifier(serviceAdapter=");
      builder.append(this.serviceAdapter);
      builder.append(", legacyTextFieldState=");
      builder.append(this.legacyState);
      builder.append(", textFieldSelectionManager=");
      builder.append(this.selectionManager);
      builder.append(")");
      return builder.toString();
   }
}
