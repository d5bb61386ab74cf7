/*
 * Positions the measured children of one layout pass inside a LayoutScope when invoked. Two side
 * elements go at the origin. A mode element is centred in the width left after insets, and a
 * duration element is aligned to a shared bottom line. An optional icon also sits against that
 * line. Every size and offset is captured by the constructor, so invoke only reads that state and
 * returns EmptyResult.value.
 */
package unnamed;

public final class LayoutAction implements Invokable {
    public final Aligner $alignments;
    public final int $bottomPadding;
    public final Container $container;
    public final Integer $iconOffset;
    public final IconSpec $iconSpec;
    public final Dimension $leftPlaceable;
    public final int $recordingDurationPaddingBottom;
    public final Dimension $recordingDurationPlaceable;
    public final Dimension $recordingModePlaceable;
    public final Dimension $rightIconPlaceable;
    public final Dimension $rightPlaceable;
    public final int $totalWidth;

    public LayoutAction(Dimension rightPlaceable, Dimension leftPlaceable, Dimension recordingModePlaceable, int totalWidth, Aligner alignments, Container container, int recordingDurationPaddingBottom, int bottomPadding, Dimension recordingDurationPlaceable, IconSpec iconSpec, Dimension rightIconPlaceable, Integer iconOffset) {
        this.$rightPlaceable = rightPlaceable;
        this.$leftPlaceable = leftPlaceable;
        this.$recordingModePlaceable = recordingModePlaceable;
        this.$totalWidth = totalWidth;
        this.$alignments = alignments;
        this.$container = container;
        this.$recordingDurationPaddingBottom = recordingDurationPaddingBottom;
        this.$bottomPadding = bottomPadding;
        this.$recordingDurationPlaceable = recordingDurationPlaceable;
        this.$iconSpec = iconSpec;
        this.$rightIconPlaceable = rightIconPlaceable;
        this.$iconOffset = iconOffset;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutScope layoutScope = (LayoutScope) obj;
        LayoutScope.place(layoutScope, this.$rightPlaceable, 0, 0);
        layoutScope.position(this.$leftPlaceable, 0, 0, 0.0f);
        Dimension dimension = this.$recordingModePlaceable;
        // Width left over once the mode element is placed; e.g. a total of 1080 with a 200-wide
        // element leaves 880.
        int freeWidth = this.$totalWidth - dimension.width;
        LayoutHost layoutHost = this.$container;
        DirectionMode layoutDirection = layoutHost.getLayoutDirection();
        Aligner aligner = this.$alignments;
        // Free space between the insets; the mode element is centered in it.
        int horizontalSpace = (aligner.leadingInset(layoutHost, layoutDirection) + freeWidth) - aligner.trailingInset(layoutHost, layoutHost.getLayoutDirection());
        int durationBottom = this.$recordingDurationPaddingBottom;
        int bottomPadding = this.$bottomPadding;
        // Halving gives the mode element's x. With a leading inset of 40, free width 880 and
        // trailing inset 0, horizontalSpace is 920 and x is 460. Its y is the duration bottom line
        // minus bottomPadding.
        layoutScope.position(dimension, horizontalSpace / 2, durationBottom - bottomPadding, 0.0f);
        Dimension durationPlaceable = this.$recordingDurationPlaceable;
        // Subtracting the element's own height puts its bottom edge on durationBottom; e.g. a
        // bottom of 120 and a height of 30 give y 90.
        layoutScope.position(durationPlaceable, 0, durationBottom - durationPlaceable.height, 0.0f);
        IconSpec iconSpec = this.$iconSpec;
        if (iconSpec != null) {
            int iconX = iconSpec.offset;
            Integer num = this.$iconOffset;
            // getClass throws NullPointerException on null, so an icon offset must be supplied
            // whenever an icon spec is present.
            num.getClass();
            layoutScope.position(this.$rightIconPlaceable, iconX, durationBottom - num.intValue(), 0.0f);
        }
        return EmptyResult.value;
    }
}
