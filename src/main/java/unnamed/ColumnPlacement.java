/*
 * Places up to five measured items in a row. An optional header sits at x = topPadding, a vertical
 * stack of three optional items sits just right of it, and an optional footer sits against the
 * right edge. When centered is true, every vertical position is spacing; otherwise each piece is
 * centered in totalHeight. invoke reads the captured fields on each call, places items through
 * LayoutScope.placeAt and returns Unit.
 */
package unnamed;

public final class ColumnPlacement implements Callback {
    public final Dimension header;
    public final int topPadding;
    public final boolean centered;
    public final int spacing;
    public final Dimension first;
    public final Dimension second;
    public final Dimension third;
    public final int totalHeight;
    public final Dimension footer;
    public final int totalWidth;
    public final int endPadding;

    public ColumnPlacement(Dimension header, int topPadding, boolean centered, int spacing, Dimension first, Dimension second, Dimension third, int totalHeight, Dimension footer, int totalWidth, int endPadding) {
        this.header = header;
        this.topPadding = topPadding;
        this.centered = centered;
        this.spacing = spacing;
        this.first = first;
        this.second = second;
        this.third = third;
        this.totalHeight = totalHeight;
        this.footer = footer;
        this.totalWidth = totalWidth;
        this.endPadding = endPadding;
    }

    @Override
    public final Object invoke(Object scope) {
        LayoutScope layoutScope = (LayoutScope) scope;
        Dimension header = this.header;
        int topPadding = this.topPadding;
        boolean centered = this.centered;
        int spacing = this.spacing;
        int height = this.totalHeight;
        if (header != null) {
            // Example with centered false: totalHeight 100 and header height 40 give y = round(60
            // / 2.0) = 30.
            int y = centered ? spacing : Math.round(((height - header.height) / 2.0f) * 1.0f);
            LayoutScope.placeAt(layoutScope, header, topPadding, y);
        }
        // A missing header takes no width, so the stack then starts at x = topPadding.
        int headerWidth = header != null ? header.width : 0;
        int x = topPadding + headerWidth;
        Dimension first = this.first;
        Dimension second = this.second;
        Dimension third = this.third;
        int currentY;
        // In the non-centered branch, the stack's combined height is centered and absent items
        // count as 0. For example, heights 20, 30 and none in 100 start at round(50 / 2.0) = 25.
        if (centered) {
            currentY = spacing;
        } else {
            int firstH = first != null ? first.height : 0;
            int secondH = second != null ? second.height : 0;
            int thirdH = third != null ? third.height : 0;
            int totalH = firstH + secondH + thirdH;
            currentY = Math.round(((height - totalH) / 2.0f) * 1.0f);
        }
        // Stack order is second, then first, then third, each starting where the previous one
        // ended; a null item adds no height, so the next one moves up into its place.
        if (second != null) {
            LayoutScope.placeAt(layoutScope, second, x, currentY);
        }
        currentY += second != null ? second.height : 0;
        if (first != null) {
            LayoutScope.placeAt(layoutScope, first, x, currentY);
        }
        currentY += first != null ? first.height : 0;
        if (third != null) {
            LayoutScope.placeAt(layoutScope, third, x, currentY);
        }
        Dimension footer = this.footer;
        if (footer != null) {
            int footerY = !centered ? Math.round(((height - footer.height) / 2.0f) * 1.0f) : spacing;
            // The footer's right edge sits endPadding in from totalWidth. For example, totalWidth
            // 300, endPadding 16 and footer width 50 give x = 234.
            LayoutScope.placeAt(layoutScope, footer, (totalWidth - endPadding) - footer.width, footerY);
        }
        return Unit.INSTANCE;
    }
}
