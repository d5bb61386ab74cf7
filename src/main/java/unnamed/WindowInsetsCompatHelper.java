/*
 * Provides static pass-through helpers that build WindowInsetsAnimation objects and their bounds,
 * and set insets on a WindowInsets.Builder.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsCompatHelper {

    /**
     * types is a WindowInsets.Type bitmask, and the interpolator and duration pass through
     * unchanged.
     */
    public static WindowInsetsAnimation createAnimation(int types, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(types, interpolator, durationMillis);
    }

    public static void noop() {
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) { return new WindowInsetsAnimation.Bounds(lowerBound, upperBound); }

    /**
     * Sets the given insets for every type in the bitmask on the builder.
     */
    public static void setInsets(WindowInsets.Builder builder, int types, Insets insets) {
        builder.setInsets(types, insets);
    }
}
