/*
 * Growable short array; build copies out the first size slots.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends ArrayBuilderBase
{
    public short[] values;
    public int size;

    @Override
    public final Object build() {
        return Arrays.copyOf(values, size);
    }

    @Override
    public final void ensureCapacity(final int required) {
        if (values.length < required) {
            final int doubled = values.length * 2;
            // The new length is the larger of required and double the current length: length 4
            // needing 5 grows to 8, and needing 20 grows to 20.
            values = Arrays.copyOf(values, required < doubled ? doubled : required);
        }
    }

    @Override
    public final int getPosition() {
        return size;
    }
}
