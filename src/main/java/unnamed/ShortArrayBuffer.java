/*
 * Growable accumulator of short samples; ensureCapacity grows the array to at least double its
 * size, and build copies only the first length samples into a wrapper.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuffer extends ArrayAccumulator {
    public short[] samples;
    public int length;

    @Override
    public final Object build() {
        short[] ss = Arrays.copyOf(samples, length);
        return new ShortArrayWrapper(ss);
    }

    @Override
    public final void ensureCapacity(int i) {
        short[] ss = this.samples;
        if (ss.length < i) {
            // Grows to double the length or to the requested size, whichever is larger; for
            // example a length-4 array asked for 5 grows to 8, asked for 20 grows to 20.
            this.samples = Arrays.copyOf(ss, ss.length * 2 < i ? i : ss.length * 2);
        }
    }

    @Override
    public final int position() {
        return this.length;
    }
}
