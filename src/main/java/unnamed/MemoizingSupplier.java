/*
 * Supplier that calls its delegate at most once and then returns the cached result. It uses
 * double-checked locking: the volatile flag is read without the lock, and the delegate runs under
 * the lock only if the flag is still false. Serialization keeps only the delegate, and readResolve
 * builds a fresh instance that has not computed anything.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements ValueSupplier, Serializable {
    public final ValueSupplier delegate;
    public final transient Object lock = new Object();
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    private Object readResolve() {
        return new MemoizingSupplier(this.delegate);
    }

    public final Object get() {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    Object obj = this.delegate.get();
                    // value is written before the volatile flag, so any thread that reads
                    // initialized as true also sees the stored value.
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    public final String toString() {
        Object obj;
        StringBuilder sb = new StringBuilder();
        sb.append("Suppliers.memoize(");
        if (this.initialized) {
            obj = "<supplier that returned " + this.value + ">";
        } else {
            obj = this.delegate;
        }
        return sb.append(obj).append(")").toString();
    }
}
