/*
 * Stateless singleton destination. Every AboutDestination equals every other, so hashCode returns
 * one fixed constant and toString returns the class name. serializer() casts the value held by
 * serializerLazy to BundleTypeAdapter.
 */
package unnamed;

@SerializableClass
public final class AboutDestination implements Destination {
   public static final AboutDestination INSTANCE = new AboutDestination();
   public static final LazyValue serializerLazy;

   static {
      DestinationSerializerInitializer initializer = new DestinationSerializerInitializer(0);
      // The serializer is not built here; serializerLazy holds the
      // DestinationSerializerInitializer, and the first serializer() call reads it through
      // getValue().
      serializerLazy = UiHelpersKt.createDismissState(LazyInitMode.PUBLICATION, initializer);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other)
         return true;
      if (!(other instanceof AboutDestination))
         return false;
      return true;
   }

   @Override
   public int hashCode() {
      return 1623100848;
   }

   public BundleTypeAdapter serializer() {
      return (BundleTypeAdapter) serializerLazy.getValue();
   }

   @Override
   public String toString() {
      return "AboutDestination";
   }
}
