/*
 * A growable float buffer in which position counts the used slots and toArray copies only those
 * slots.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayBuilder extends PrimitiveBuffer {
    public float[] buffer;
    public int position;

    @Override
    public final Object toArray() {
        return Arrays.copyOf(this.buffer, this.position);
    }

    @Override
    public final void ensureCapacity(int desiredInitialCapacity) {
        float[] current = this.buffer;
        // Grows to at least double the current length. From a length of 8, asking for 10 gives 16,
        // while asking for 40 gives 40.
        if (current.length < desiredInitialCapacity) {
            int length = current.length * 2;
            if (desiredInitialCapacity < length) {
                desiredInitialCapacity = length;
            }
            float[] grown = Arrays.copyOf(this.buffer, desiredInitialCapacity);
            this.buffer = grown;
        }
    }

    @Override
    public final int size() {
        return this.position;
    }
}
