/*
 * Function that takes an IterableSource and returns its iterator. ITERATOR is a shared instance
 * that records the method's name and descriptor.
 */
package unnamed;

public final class IteratorFunction extends TaskBase implements Callback {
    public static final IteratorFunction ITERATOR = new IteratorFunction(1, IterableSource.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    public IteratorFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        IterableSource iterableSource = (IterableSource) obj;
        iterableSource.getClass();
        return iterableSource.iterator();
    }
}
