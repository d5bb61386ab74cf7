/*
 * Char array plus a count of used slots: a returns a copy trimmed to length, b grows capacity, and
 * d reports length; b never changes length.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableCharBuffer extends db4 {

    public char[] buffer;
    public int length;

    @Override
    public final Object a() {
        return Arrays.copyOf(this.buffer, this.length);
    }

    @Override
    public final void b(int requiredCapacity) {
        char[] current = this.buffer;
        // Only grows. Example: capacity 8 and required 20 gives 20, since doubling to 16 is too
        // small; required 10 gives 16; an empty array doubles to 0, so the required size wins.
        if (current.length < requiredCapacity) {
            // Double the buffer, or grow straight to the required size if that is larger.
            int newCapacity = current.length * 2;
            if (requiredCapacity >= newCapacity) {
                newCapacity = requiredCapacity;
            }

            this.buffer = Arrays.copyOf(current, newCapacity);
        }
    }

    @Override
    public final int d() {
        return this.length;
    }
}
