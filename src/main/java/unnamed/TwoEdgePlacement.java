/*
 * Places three items in a bar of height centerHeight, each centered vertically. The start item
 * sits at x 0 and bottomPlaceable sits flush with the right edge of maxWidth. endPlaceable gets
 * its x from the arrangement's placer, clamped so it stays between the start item and the right
 * item. The last two constructor ints are not stored.
 */
package unnamed;

public final class TwoEdgePlacement implements Callback {
    public final Dimension startPlaceable;
    public final int centerHeight;
    public final Dimension endPlaceable;
    public final Dimension bottomPlaceable;
    public final long constraints;
    public final Density layoutDirection;
    public final ArrangementSpec arrangement;

    public TwoEdgePlacement(Dimension startPlaceable, int centerHeight, Dimension endPlaceable, Dimension bottomPlaceable, long constraints, Density layoutDirection, ArrangementSpec arrangement, int unusedB, int unusedA) {
        this.startPlaceable = startPlaceable;
        this.centerHeight = centerHeight;
        this.endPlaceable = endPlaceable;
        this.bottomPlaceable = bottomPlaceable;
        this.constraints = constraints;
        this.layoutDirection = layoutDirection;
        this.arrangement = arrangement;
    }

    @Override
    public final Object invoke(Object scope) {
        LayoutScope layoutScope = (LayoutScope) scope;
        Dimension startPlaceable = this.startPlaceable;
        // Integer division centers vertically and rounds toward zero; for example, height 48 in 57
        // gives y = 4.
        LayoutScope.placeAt(layoutScope, startPlaceable, 0, (this.centerHeight - startPlaceable.height) / 2);
        float minItemSpacing = SpacingDefaults.spacing;
        Density density = this.layoutDirection;
        int minSpacingPx = density.roundToPx(minItemSpacing);
        int mid = centerHeight;
        int leftWidth = startPlaceable.width;
        // The left bound is whichever is larger, the start item's width or the minimum spacing
        // converted to pixels.
        int leftEdge = Math.max(minSpacingPx, leftWidth);
        int rightWidth = bottomPlaceable.width;
        Placer placer = this.arrangement.placer;
        Dimension endPlaceable = this.endPlaceable;
        int width = endPlaceable.width;
        long constraints = this.constraints;
        int x = placer.place(width, LongValue.maxWidth(constraints), LayoutDirection.Ltr);
        // Example: maxWidth 400, right width 48, end width 100, leftEdge 56. A placer result of 20
        // is raised to 56, while 280 ends at 380 > 352 and so drops by 28 to 252. If both limits
        // conflict, the left bound wins because it is checked first.
        if (x < leftEdge) {
            x += leftEdge - x;
        } else if (endPlaceable.width + x > LongValue.maxWidth(constraints) - rightWidth) {
            x += (LongValue.maxWidth(constraints) - rightWidth) - (endPlaceable.width + x);
        }
        LayoutScope.placeAt(layoutScope, endPlaceable, x, (mid - endPlaceable.height) / 2);
        Dimension bottomPlaceable = this.bottomPlaceable;
        LayoutScope.placeAt(layoutScope, bottomPlaceable, LongValue.maxWidth(constraints) - bottomPlaceable.width, (mid - bottomPlaceable.height) / 2);
        return Unit.INSTANCE;
    }
}
