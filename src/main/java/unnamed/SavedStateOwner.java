/*
 * Wraps a ValueSource registry and serves as a saved-state and lifecycle owner on top of it. The
 * constructor consumes any Bundle stored under the saved-state key, restores a controller from it
 * and then registers its own provider under that same key. The lookup and registration methods
 * delegate straight to the wrapped registry. The controller and the lifecycle are each created on
 * first request if they do not exist yet.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class SavedStateOwner implements ValueRegistry, RegistryOwner {
   public OwnerLifecycle lifecycleRegistry;
   public final ValueSource registry;
   public AnimationHost controller;

   public SavedStateOwner(ValueSource registry) {
      this.registry = registry;
      Object restored = registry.consumeRestoredState("androidx.savedstate.SavedStateRegistry");
      Bundle bundle;
      // A missing or non-Bundle value leaves the controller null, to be created later with no
      // state.
      if(restored instanceof Bundle) {
         bundle = (Bundle)restored;
      } else {
         bundle = null;
      }

      if(bundle != null && this.controller == null) {
         RegistryHost host = new RegistryHost(this, new ProviderRef(4, this));
         this.controller = new AnimationHost(host);
         controller.performRestore(bundle);
      }

      // The restored entry for this key has already been consumed above before this owner's
      // provider is registered under it.
      registry.registerProvider("androidx.savedstate.SavedStateRegistry", new ProviderRef(2, this));
   }

   @Override
   public final Object consumeRestoredState(String key) {
      return this.registry.consumeRestoredState(key);
   }

   @Override
   public final Map getAll() {
      return this.registry.getAll();
   }

   @Override
   public final AnimationHost getSavedStateRegistry() {
      AnimationHost current = this.controller;
      if(current == null) {
         RegistryHost host = new RegistryHost(this, new ProviderRef(4, this));
         current = new AnimationHost(host);
         this.controller = current;
         // When nothing was restored, the controller is created here and restored from a null
         // bundle.
         current.performRestore((Bundle)null);
      }

      // Callers receive the controller's delegateHost, not the controller itself.
      return (AnimationHost)current.delegateHost;
   }

   @Override
   public final OwnerLifecycle getLifecycleRegistry() {
      OwnerLifecycle lifecycle = this.lifecycleRegistry;
      if(lifecycle == null) {
         // The lifecycle is created once and cached, so later calls return the same instance.
         lifecycle = new OwnerLifecycle(this, false);
         this.lifecycleRegistry = lifecycle;
      }

      return lifecycle;
   }

   @Override
   public final boolean containsKey(Object value) {
      return this.registry.containsKey(value);
   }

   @Override
   public final ValueEntry registerProvider(String key, ValueProducer provider) {
      return this.registry.registerProvider(key, provider);
   }
}
