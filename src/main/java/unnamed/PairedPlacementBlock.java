/*
 * Placement callback that positions up to two measured items inside a fixed width and height. When
 * both items exist, each is centred horizontally and the pair is stacked up from the bottom using
 * their baselines and density-converted spacing. When only one exists, it is placed at x 0 and
 * centred vertically. When neither exists, nothing is placed. The callback always returns Unit.
 */
package unnamed;

public final class PairedPlacementBlock implements Callback {
    public final Dimension first;
    public final Dimension second;
    public final MeasureScope density;
    public final int width;
    public final int height;
    public final Integer firstBaseline;
    public final Integer secondBaseline;

    public PairedPlacementBlock(Dimension dimension, Dimension dimension2, MeasureScope measureScope, int i, int i2, Integer num, Integer num2) {
        this.first = dimension;
        this.second = dimension2;
        this.density = measureScope;
        this.width = i;
        this.height = i2;
        this.firstBaseline = num;
        this.secondBaseline = num2;
    }

    @Override
    public final Object invoke(Object obj) {
        float padding;
        LayoutScope layoutScope = (LayoutScope) obj;
        Dimension dimension = this.first;
        Dimension dimension2 = this.second;
        int i = this.height;
        if (dimension != null && dimension2 != null) {
            Integer num = this.firstBaseline;
            // When both items exist, both baselines must be non-null; getClass throws
            // NullPointerException otherwise.
            num.getClass();
            int iIntValue = num;
            Integer num2 = this.secondBaseline;
            num2.getClass();
            int iIntValue2 = num2;
            // Equal baselines use VerticalPadding as the base gap; differing baselines use
            // SpacerWidth.
            if (iIntValue == iIntValue2) {
                padding = OverlayComponents.VerticalPadding;
            } else {
                padding = OverlayComponents.SpacerWidth;
            }
            Density scope = this.density;
            int iR0 = scope.roundToPx(padding);
            // The gap below the first item is the padding plus BASELINE_GAP, each rounded to
            // pixels.
            int iR02 = scope.roundToPx(LayoutConstants.BASELINE_GAP) + iR0;
            // Vertical distance from the first item's y to the second's: the second item's height
            // plus a text size in pixels, minus the first baseline.
            int iK0 = (scope.roundSpToPx(OverlayComponents.TextStyleSize) + dimension2.height) - iIntValue;
            // Centres horizontally; for example, a width of 100 and an item width of 40 give x =
            // 30.
            int i2 = (this.width - dimension.width) / 2;
            // The first item's y is the height minus the second baseline minus the gap; for
            // example, 200 - 30 - 20 = 150.
            int i3 = (i - iIntValue2) - iR02;
            LayoutScope.place(layoutScope, dimension, i2, i3);
            // The second item is placed iK0 pixels above the first and centred the same way.
            LayoutScope.place(layoutScope, dimension2, (this.width - dimension2.width) / 2, i3 - iK0);
        } else if (dimension != null) {
            float f = OverlayComponents.IconSize;
            // A lone item is centred vertically; for example, a height of 200 and an item 50 tall
            // give y = 75.
            LayoutScope.place(layoutScope, dimension, 0, (i - dimension.height) / 2);
        } else if (dimension2 != null) {
            float f2 = OverlayComponents.IconSize;
            LayoutScope.place(layoutScope, dimension2, 0, (i - dimension2.height) / 2);
        }
        return Unit.INSTANCE;
    }
}
