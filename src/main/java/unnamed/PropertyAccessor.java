/*
 * Abstract property accessor bound to PropertyHolder.INSTANCE with flag 0. It serves as its own
 * property descriptor and as a one-argument function that forwards to get.
 */
package unnamed;

public abstract class PropertyAccessor extends BaseProperty implements PropertyFunction {

  public PropertyAccessor(Class owner, String name, String type) {
    super(PropertyHolder.INSTANCE, owner, name, type, 0);
  }

  @Override public final PropertyDescriptor asProperty() {
    ClassKeys.INSTANCE.getClass();
    return this;
  }

  @Override public final Object invoke(Object obj) {
    return get(obj);
  }
}
