/*
 * Turns a line count and packed input constraints into new constraints whose minimum height fits
 * that many lines of text in the resolved style. Line metrics are measured on first use and cached
 * in offset and scale, which stay NaN until then. offset is the height of a one-line sample, and
 * scale is the height each extra line adds. The width bounds and maximum height pass through from
 * the input unchanged.
 */
package unnamed;

public final class ScaledPositionCalculator {
    public static ScaledPositionCalculator instance;
    public final LayoutDirection rateSource;
    public final TextStyle timeBase;
    public final DensityProvider provider;
    public final FontResolver resolver;
    public final TextStyle timeline;
    public float scale;
    public float offset;

    public ScaledPositionCalculator(LayoutDirection rateSource, TextStyle timeBase, DensityProvider provider, FontResolver resolver) {
        this.rateSource = rateSource;
        this.timeBase = timeBase;
        this.provider = provider;
        this.resolver = resolver;
        // Defaults are resolved against the layout direction once, here, and this style is used
        // for both sample measurements.
        this.timeline = TextStyleResolver.resolveDefaults(timeBase, rateSource);
        // NaN marks metrics that have not been measured yet.
        this.scale = Float.NaN;
        this.offset = Float.NaN;
    }

    /**
     * Example: offset 20, scale 18 and position 3 give 2 * 18 + 20 = 56. That is rounded and
     * clamped to the range 0 to maxHeight.
     */
    public final long toPosition(int position, long totalWidth) {
        float cachedOffset = this.offset;
        float cachedScale = this.scale;

        // Measure a one-line and a two-line sample once to get the first-line height and line step.
        if (Float.isNaN(cachedOffset) || Float.isNaN(cachedScale)) {
            String oneLine = MinLinesSamples.ONE_LINE;
            long constraints = LongValueFactory.create(0, 0, 0, 0, 15);
            TextStyle timeline = this.timeline;

            cachedOffset =
                    TextLayoutHelper.measureText(
                            oneLine,
                            timeline,
                            constraints,
                            this.provider,
                            this.resolver,
                            1,
                            96)
                            .getHeight();

            // Subtracting the one-line height leaves the height that one extra line adds.
            cachedScale =
                    TextLayoutHelper.measureText(
                            MinLinesSamples.TWO_LINES,
                            timeline,
                            LongValueFactory.create(0, 0, 0, 0, 15),
                            this.provider,
                            this.resolver,
                            2,
                            96)
                            .getHeight()
                            - cachedOffset;

            this.offset = cachedOffset;
            this.scale = cachedScale;
        }

        int calculatedHeight;

        // A single line keeps the input's own minimum height.
        if (position == 1) {
            calculatedHeight = LongValue.minHeight(totalWidth);
        } else {
            float scaledHeightFloat = (position - 1) * cachedScale + cachedOffset;
            calculatedHeight = Math.round(scaledHeightFloat);

            // The result is clamped to 0, so a negative computed height never reaches the
            // constraints.
            if (calculatedHeight < 0) {
                calculatedHeight = 0;
            }

            int maxAllowedHeight = LongValue.maxHeight(totalWidth);

            // This clamp keeps the new minimum height from exceeding the input maximum.
            if (calculatedHeight > maxAllowedHeight) {
                calculatedHeight = maxAllowedHeight;
            }
        }

        int maxHeight = LongValue.maxHeight(totalWidth);
        int minWidth = LongValue.minWidth(totalWidth);
        int maxWidth = LongValue.maxWidth(totalWidth);

        // The arguments are, in order: min width, max width, computed min height and max height.
        return LongValueFactory.of(minWidth, maxWidth, calculatedHeight, maxHeight);
    }
}
