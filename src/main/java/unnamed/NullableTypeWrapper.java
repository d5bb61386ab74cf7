/*
 * Wraps a TypeDescriptor as its nullable form: the name gains a "?" suffix and isNullable always
 * returns true, while type, count and every per-element query forward to the delegate. The
 * element-name set is computed once in the constructor and returned as is. Equality and hash
 * depend only on the delegate, so two wrappers of equal descriptors are equal.
 */
package unnamed;

import java.util.Set;

public final class NullableTypeWrapper implements TypeDescriptor, CachedSetProvider {
    public final TypeDescriptor delegate;
    public final String nameWithSuffix;
    public final Set cachedSet;

    public NullableTypeWrapper(TypeDescriptor descriptor) {
        // getClass() throws NullPointerException at once for a null descriptor.
        descriptor.getClass();
        this.delegate = descriptor;
        // For a delegate named "Int" the stored name is "Int?"; toString instead appends "?" to
        // the delegate's toString.
        this.nameWithSuffix = descriptor.getName() + '?';
        this.cachedSet = CoroutineConstants.elementNames(descriptor);
    }

    @Override
    public final String getName() {
        return this.nameWithSuffix;
    }

    @Override
    public final Set getCachedSet() {
        return this.cachedSet;
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final ImportContent getType() {
        return this.delegate.getType();
    }

    @Override
    public final int getCount() {
        return this.delegate.getCount();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullableTypeWrapper)) {
            return false;
        }
        return MediaHelpers.objectsEqual(this.delegate, ((NullableTypeWrapper) obj).delegate);
    }

    @Override
    public final String getElementName(int i) {
        return this.delegate.getElementName(i);
    }

    @Override
    public final TypeDescriptor getElement(int i) {
        return this.delegate.getElement(i);
    }

    @Override
    public final boolean isElementNullable(int i) {
        return this.delegate.isElementNullable(i);
    }

    public final int hashCode() {
        return this.delegate.hashCode() * 31;
    }

    public final String toString() {
        return this.delegate + "?";
    }
}
