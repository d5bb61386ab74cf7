package unnamed;

import android.view.MotionEvent;

public final class TouchPointValidator {
    public static final TouchPointValidator INSTANCE = new TouchPointValidator();

    // both raw coordinates of the pointer must be finite (neither NaN nor infinite)
    public final boolean isFiniteAt(MotionEvent motionEvent, int pointerIndex) {
        // With the sign bit cleared, bit patterns below 0x7F800000 are finite; NaN and infinity
        // are at or above it.
        if (!((Float.floatToRawIntBits(motionEvent.getRawX(pointerIndex)) & Integer.MAX_VALUE) < 2139095040) || !((Float.floatToRawIntBits(motionEvent.getRawY(pointerIndex)) & Integer.MAX_VALUE) < 2139095040)) {
            return false;
        }
        return true;
    }
}
