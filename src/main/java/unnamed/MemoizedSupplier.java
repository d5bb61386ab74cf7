/*
 * Computes a delegate's value at most once, with double-checked locking. After the first get, the
 * delegate is replaced by a shared sentinel and only the stored value is returned.
 */
package unnamed;

public final class MemoizedSupplier implements ValueSource {
  public volatile ValueSource delegate;
  public final Object lock = new Object();
  public static final SentinelSource uninitializedSentinel = new SentinelSource(7);
  public Object value;

  public MemoizedSupplier(ValueSource delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // The volatile write of the sentinel comes after value is set, so a thread that sees the
    // sentinel also sees the value without taking the lock.
    if (this.delegate != uninitializedSentinel) {
      Object lock = this.lock;

      synchronized(lock) {
        if (this.delegate != uninitializedSentinel) {
          Object result = this.delegate.get();
          this.value = result;
          this.delegate = uninitializedSentinel;
          return result;
        }
      }
    }

    return this.value;
  }

  @Override
  public final String toString() {
    Object description = this.delegate;
    if (description == uninitializedSentinel) {
      description = "<supplier that returned " + this.value + ">";
    }

    return "Suppliers.memoize(" + description + ")";
  }
}
