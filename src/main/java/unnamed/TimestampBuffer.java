/*
 * Mutable holder of an untyped list and two long values that both start at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class TimestampBuffer {
    public final ArrayList items = new ArrayList();
    public long startNanos = 0;
    public long endNanos = 0;
}
