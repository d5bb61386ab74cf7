/*
 * An overlay that refreshes its spinner display. Spinner changes and text changes both schedule
 * the same refresh action under observation.
 */
package unnamed;

public final class SpinnerOverlay extends BaseOverlay implements LayoutRefreshListener, SpinnerRefreshable {
    public final SpinnerHost host;
    public final boolean animated;
    public final float scale;
    public final SpinnerConfig config;
    /**
     * The one field that can be reassigned after construction; all the others are final.
     */
    public SpinnerListener listener;

    public SpinnerOverlay(SpinnerHost host, boolean animated, float scale, SpinnerConfig config) {
        this.host = host;
        this.animated = animated;
        this.scale = scale;
        this.config = config;
    }

    @Override
    public final void onSpinnerChanged() {
        // Uses RefreshAction variant 0, the same action onTextChanged runs.
        Strings.runObserving(this, new RefreshAction(this, 0));
    }

    @Override
    public final void onTextChanged() {
        Strings.runObserving(this, new RefreshAction(this, 0));
    }
}
