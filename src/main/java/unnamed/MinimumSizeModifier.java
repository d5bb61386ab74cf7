/*
 * Applies optional minimum width and height, converted to pixels by scope.r0, to both measurement
 * and intrinsic sizes. A NaN field means that dimension has no minimum. c replaces a zero at0.j or
 * at0.i bound with the converted minimum, capped by at0.h or at0.g, measures with the new bounds
 * and reports the placeable's size. The four intrinsic methods each take the measurable's
 * intrinsic value and raise it to the converted minimum.
 */
package unnamed;

public final class MinimumSizeModifier extends oh3 implements at2 {
    /**
     * NaN turns off the height minimum. The field is read by c, Y and g0, and minWidth is read by
     * c, f and s0.
     */
    public float minHeight;
    public float minWidth;

    @Override
    public final int Y(x43 scope, z73 measurable, int size) {
        // Example: r0 converts minHeight to 40 and c(size) returns 25, so the result is 40; an
        // intrinsic of 50 is returned unchanged.
        int intrinsic = measurable.c(size);
        int minPx;
        if (!Float.isNaN(minHeight)) {
            minPx = scope.r0(minHeight);
        } else {
            minPx = 0;
        }
        if (intrinsic < minPx) {
            return minPx;
        }
        return intrinsic;
    }

    @Override
    public final f83 c(g83 scope, z73 measurable, long constraints) {
        boolean widthUnspecified = Float.isNaN(minWidth);
        int coercedHeight = 0;
        int resolvedMinWidth;
        // Only raise the minimum when the incoming constraints leave it at zero
        if (!widthUnspecified && at0.j(constraints) == 0) {
            int widthPx = scope.r0(minWidth);
            resolvedMinWidth = at0.h(constraints);
            if (widthPx < 0) {
                widthPx = 0;
            }
            if (widthPx <= resolvedMinWidth) {
                resolvedMinWidth = widthPx;
            }
        } else {
            resolvedMinWidth = at0.j(constraints);
        }
        int maxWidth = at0.h(constraints);
        int resolvedMinHeight;
        // Height follows the same rule: a zero at0.i is replaced by max(heightPx, 0) capped at
        // at0.g, and a nonzero at0.i is kept as it is.
        if (!Float.isNaN(minHeight) && at0.i(constraints) == 0) {
            int heightPx = scope.r0(minHeight);
            resolvedMinHeight = at0.g(constraints);
            if (heightPx >= 0) {
                coercedHeight = heightPx;
            }
            if (coercedHeight <= resolvedMinHeight) {
                resolvedMinHeight = coercedHeight;
            }
        } else {
            resolvedMinHeight = at0.i(constraints);
        }
        // The upper bounds at0.h and at0.g pass through unchanged, and each raised lower bound is
        // capped by them.
        m34 placeable = measurable.x(bt0.a(resolvedMinWidth, maxWidth, resolvedMinHeight, at0.g(constraints)));
        int width = placeable.a;
        int height = placeable.b_3;
        yj placeBlock = new yj(placeable, 16);
        return scope.J(width, height, fo1.a, placeBlock);
    }

    @Override
    public final int f(x43 scope, z73 measurable, int size) {
        // Same rule as Y, but with t and minWidth: an intrinsic below the converted minWidth is
        // raised to it.
        int intrinsic = measurable.t(size);
        int minPx;
        if (!Float.isNaN(minWidth)) {
            minPx = scope.r0(minWidth);
        } else {
            minPx = 0;
        }
        if (intrinsic < minPx) {
            return minPx;
        }
        return intrinsic;
    }

    @Override
    public final int g0(x43 scope, z73 measurable, int size) {
        int intrinsic = measurable.U(size);
        int minPx;
        if (!Float.isNaN(minHeight)) {
            minPx = scope.r0(minHeight);
        } else {
            minPx = 0;
        }
        if (intrinsic < minPx) {
            return minPx;
        }
        return intrinsic;
    }

    @Override
    public final int s0(x43 scope, z73 measurable, int size) {
        int intrinsic = measurable.m(size);
        int minPx;
        if (!Float.isNaN(minWidth)) {
            minPx = scope.r0(minWidth);
        } else {
            minPx = 0;
        }
        if (intrinsic < minPx) {
            return minPx;
        }
        return intrinsic;
    }
}
