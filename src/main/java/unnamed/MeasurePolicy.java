/*
 * Lays out a list of children at the size of the largest child. The methods a, d, f and i each
 * return the largest value that one per-child query (t, m, c or U) gives for the size passed in,
 * or 0 when there are no children. c measures every child with the same constraints, takes the
 * widest width and the tallest height, writes that size into sizeState, and lays out at that size.
 * lookaheadDone is shared state: the first pass where Z() returns true sets it, and from then on
 * only such passes write to sizeState.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasurePolicy implements Scope {
    /**
     * Starts false and is never reset, so once a pass where Z() is true has run, passes where Z()
     * is false stop writing the size.
     */
    public boolean lookaheadDone;
    public final di sizeState;

    public MeasurePolicy(di diVar) {
        super();
        this.sizeState = diVar;
    }

    @Override
    public final int a(zo2 zo2Var, List list, int i) {
        // An empty list returns 0 here rather than reading index 0.
        if (list.isEmpty()) {
            return 0;
        }
        // The first child seeds the maximum and the loop starts at the second. With one child i2
        // is 0, so the loop is skipped. For values 10, 30, 20 the result is 30.
        int intValue = ((z73)list.get(0)).t(i);
        int i2 = list.size() - 1;
        if (1 <= i2) {
            int i3 = 1;
            while (true) {
                int i4 = ((z73)list.get(i3)).t(i);
                if (i4 > intValue) {
                    intValue = i4;
                }
                if (i3 == i2) {
                    break;
                }
                i3++;
            }
        }
        return intValue;
    }

    @Override
    public final f83 c(g83 g83Var, List list, long j) {
        // Each child's Dimension is kept in child order so that ec can use the measured list.
        ArrayList arrayList = new ArrayList(list.size());
        int count = list.size();
        int i1 = 0;
        int i2 = 0;
        for (int index = 0; index < count; index++) {
            Dimension dimension = ((z73)list.get(index)).x(j);
            // With no children both running maxima stay 0, so the layout size is 0 by 0.
            i1 = Math.max(i1, dimension.width);
            i2 = Math.max(i2, dimension.height);
            arrayList.add(dimension);
        }
        // width goes into the high 32 bits, height into the low 32 bits
        if (g83Var.Z()) {
            this.lookaheadDone = true;
            // Example: width 100 and height 50 pack to (100 << 32) | 50. The mask stops the sign
            // bits of a negative height from spilling into the width half.
            this.sizeState.a.setValue(new TimeValue((long)i2 & 0xFFFFFFFFL | (long)i1 << 32));
        } else if (!this.lookaheadDone) {
            this.sizeState.a.setValue(new TimeValue((long)i2 & 0xFFFFFFFFL | (long)i1 << 32));
        }
        ec ecVar = new ec(2, arrayList);
        // The layout gets the largest width and height, with ec wrapping the measured list.
        return g83Var.J(i1, i2, fo1.a, ecVar);
    }

    @Override
    public final int d(zo2 zo2Var, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        // Works like a, but takes the largest value from each child's m.
        int intValue = ((z73)list.get(0)).m(i);
        int i2 = list.size() - 1;
        if (1 <= i2) {
            int i3 = 1;
            while (true) {
                int i4 = ((z73)list.get(i3)).m(i);
                if (i4 > intValue) {
                    intValue = i4;
                }
                if (i3 == i2) {
                    break;
                }
                i3++;
            }
        }
        return intValue;
    }

    @Override
    public final int f(zo2 zo2Var, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        // Works like a, but takes the largest value from each child's c.
        int intValue = ((z73)list.get(0)).c(i);
        int i2 = list.size() - 1;
        if (1 <= i2) {
            int i3 = 1;
            while (true) {
                int i4 = ((z73)list.get(i3)).c(i);
                if (i4 > intValue) {
                    intValue = i4;
                }
                if (i3 == i2) {
                    break;
                }
                i3++;
            }
        }
        return intValue;
    }

    @Override
    public final int i(zo2 zo2Var, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        // Works like a, but takes the largest value from each child's U.
        int intValue = ((z73)list.get(0)).U(i);
        int i2 = list.size() - 1;
        if (1 <= i2) {
            int i3 = 1;
            while (true) {
                int i4 = ((z73)list.get(i3)).U(i);
                if (i4 > intValue) {
                    intValue = i4;
                }
                if (i3 == i2) {
                    break;
                }
                i3++;
            }
        }
        return intValue;
    }
}
