/*
 * Wraps another inset source and passes through only the sides whose bits are set in a flag mask,
 * returning 0 for every other side. Left and right read different bits depending on layout
 * direction, so start and end flags resolve per direction. equals and hashCode both use the
 * delegate and the mask.
 */
package unnamed;

public final class FilteredInsets implements Aligner {
    public final Aligner alignerDelegate;
    /**
     * Bits read: 16 for top and 32 for bottom. Left reads 4 in Ltr and 1 otherwise; right reads 8
     * in Ltr and 2 otherwise.
     */
    public final int alignmentFlags;

    public FilteredInsets(Aligner delegate, int alignmentFlags) {
        this.alignerDelegate = delegate;
        this.alignmentFlags = alignmentFlags;
    }

    @Override
    public final int getTop(DensityConverter density) {
        int top = 0;
        if ((alignmentFlags & 16) != 0) {
            top = alignerDelegate.getTop(density);
        }
        return top;
    }

    @Override
    public final int getLeft(DensityConverter density, LayoutDirection dir) {
        int mask;
        int left;
        // Example: flags 20 (4 | 16) in Ltr return the delegate's left and top but 0 for right. In
        // Rtl, left reads bit 1 and returns 0.
        if (dir == LayoutDirection.Ltr) {
            mask = 4;
        } else {
            mask = 1;
        }
        left = 0;
        if ((mask & alignmentFlags) != 0) {
            left = alignerDelegate.getLeft(density, dir);
        }
        return left;
    }

    @Override
    public final int getBottom(DensityConverter density) {
        int bottom = 0;
        if ((alignmentFlags & 32) != 0) {
            bottom = alignerDelegate.getBottom(density);
        }
        return bottom;
    }

    @Override
    public final int getRight(DensityConverter density, LayoutDirection dir) {
        int mask;
        int right;
        // Any direction other than Ltr reads bit 2 instead of 8.
        if (dir == LayoutDirection.Ltr) {
            mask = 8;
        } else {
            mask = 2;
        }
        right = 0;
        if ((mask & alignmentFlags) != 0) {
            right = alignerDelegate.getRight(density, dir);
        }
        return right;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilteredInsets)) {
            return false;
        }
        FilteredInsets filter = (FilteredInsets) other;
        return MediaHelpers.objectsEqual(this.alignerDelegate, filter.alignerDelegate) &&
               this.alignmentFlags == filter.alignmentFlags;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal filters hash alike. It calls the delegate's
        // hashCode directly, so a null delegate throws here.
        int result = alignerDelegate.hashCode();
        result *= 31;
        return result + Integer.hashCode(alignmentFlags);
    }

    @Override
    public final String toString() {
        StringBuilder out = new StringBuilder("(");
        out.append(alignerDelegate);
        out.append(" only ");

        StringBuilder wrapper = new StringBuilder("WindowInsetsSides(");
        StringBuilder flags = new StringBuilder();

        // Sides are listed in the fixed order Start, Left, Top, End, Right, Bottom. Each is listed
        // only when all bits of its constant are set.
        if ((alignmentFlags & MathUtils.START_SIDE) == MathUtils.START_SIDE) {
            MathUtils.appendWithSeparator("Start", flags);
        }
        if ((alignmentFlags & MathUtils.LEFT_SIDE) == MathUtils.LEFT_SIDE) {
            MathUtils.appendWithSeparator("Left", flags);
        }
        if ((alignmentFlags & 16) == 16) {
            MathUtils.appendWithSeparator("Top", flags);
        }
        if ((alignmentFlags & MathUtils.END_SIDE) == MathUtils.END_SIDE) {
            MathUtils.appendWithSeparator("End", flags);
        }
        if ((alignmentFlags & MathUtils.RIGHT_SIDE) == MathUtils.RIGHT_SIDE) {
            MathUtils.appendWithSeparator("Right", flags);
        }
        if ((alignmentFlags & 32) == 32) {
            MathUtils.appendWithSeparator("Bottom", flags);
        }

        wrapper.append(flags.toString());
        wrapper.append(')');

        out.append(wrapper.toString());
        out.append(')');

        return out.toString();
    }
}
