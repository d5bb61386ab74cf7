/*
 * Holds one shared Flow2 whose five arguments are all the same DefaultElement instance.
 */
package unnamed;

public abstract class DefaultSpecs {

   public static final Flow2 defaultSpec;

   static {
      DefaultElement element = DefaultElement.INSTANCE;
      defaultSpec = new Flow2(element, element, element, element, element);
   }
}
