/*
 * Growable int buffer: ensureCapacity grows values to the larger of double its length and the
 * request (length 4: request 5 gives 8, request 20 gives 20), and build copies the first size
 * values into an IntArrayHolder.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends PrimitiveArrayBuilder {
    public int[] values;
    public int size;

    @Override
    public final Object build() {
        int[] copyOf = Arrays.copyOf(this.values, this.size);
        return new IntArrayHolder(copyOf);
    }

    @Override
    public final void ensureCapacity(int i) {
        int[] iArr = this.values;
        if (iArr.length < i) {
            int length = iArr.length * 2;
            if (i >= length) {
                length = i;
            }
            this.values = Arrays.copyOf(iArr, length);
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
