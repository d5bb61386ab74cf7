/*
 * Four shared ComposableLambda2 instances, Small, Medium, Large and Dense, are built once when the
 * class loads. Each pairs a different ColorSources constant with the flag false and its own
 * integer key.
 */
package unnamed;

public abstract class LambdaSlots {
    public static final ComposableLambda2 Small;
    public static final ComposableLambda2 Medium;
    public static final ComposableLambda2 Large;
    public static final ComposableLambda2 Dense;

    static {
        ColorSources sliderColorSource1 = ColorSources.surface;
        // Every slot passes false as the second argument. Only the colour source and the key
        // differ from one slot to the next.
        Small = new ComposableLambda2(sliderColorSource1, false, -39202156);
        ColorSources sliderColorSource2 = ColorSources.onSurface;
        Medium = new ComposableLambda2(sliderColorSource2, false, 1582488484);
        ColorSources sliderColorSource3 = ColorSources.container;
        Large = new ComposableLambda2(sliderColorSource3, false, 414328099);
        ColorSources sliderColorSource4 = ColorSources.outline;
        Dense = new ComposableLambda2(sliderColorSource4, false, -1514016380);
    }
}
