/*
 * Captures every argument of one VideoSettingsUi.ValueSlider call, so the slider can be rendered
 * later as a Function2 that the Composer invokes.
 */
package unnamed;

import java.util.List;

public final class LabeledContent implements Function2 {
    public final List actions;
    public final Callback callback;
    public final ComposeContentFunction content;
    public final int count;
    public final float elevation;
    public final boolean enabled;
    public final long enter;
    /**
     * flags and mask hold the caller's two $changed masks. count is passed through untouched as
     * the final argument.
     */
    public final int flags;
    public final List items;
    public final int mask;
    public final int style;
    public final String subtitle;
    public final String title;
    public final float weight;

    public LabeledContent(String title, int style, List items, ComposeContentFunction content, Callback callback, String subtitle, float weight, List actions, float elevation, long enter, boolean enabled, int $changed, int $changed1, int count) {
        this.title = title;
        this.style = style;
        this.items = items;
        this.content = content;
        this.callback = callback;
        this.subtitle = subtitle;
        this.weight = weight;
        this.actions = actions;
        this.elevation = elevation;
        this.enter = enter;
        this.enabled = enabled;
        this.flags = $changed;
        this.mask = $changed1;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 is set on the first mask before it is normalized, while the second mask is
        // normalized as stored. Each invocation therefore replays identical arguments and masks.
        VideoSettingsUi.ValueSlider(this.title, this.style, this.items, this.content, this.callback, this.subtitle, this.weight, this.actions, this.elevation, this.enter, this.enabled, $composer, FlagUtils.normalize(this.flags | 1), FlagUtils.normalize(this.mask), this.count);
        return Unit.INSTANCE;
    }
}
