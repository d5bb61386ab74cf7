/*
 * Holds one shared static Range whose lower and upper bounds are both zero.
 */
package unnamed;

import android.util.Range;

public abstract class ZeroRangeHolder {
    public static final Range zeroRange = new Range(0, 0);
}
