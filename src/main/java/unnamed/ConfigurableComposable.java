/*
 * Restart lambda that calls ListUtils.annotatedText again with the arguments captured when it was
 * built. The int passed to invoke is unboxed and ignored. paddingBottom, with its lowest bit
 * forced on, and flags are each passed through FlagUtils.updateChangedFlags to become the two
 * trailing flag arguments.
 */
package unnamed;

import java.util.Map;

public final class ConfigurableComposable implements Function2 {

    public final MessageText state;
    public final Modifier modifier;
    public final TextStyle scrollState;
    public final Callback colors;
    public final int paddingStart;
    public final boolean enabled;
    public final int paddingEnd;
    public final int paddingTop;
    public final Map extras;
    public final int paddingBottom;
    public final int flags;

    public ConfigurableComposable(MessageText state, Modifier modifier, TextStyle scrollState, Callback colors, int paddingStart, boolean enabled, int paddingEnd, int paddingTop, Map extras, int paddingBottom, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.colors = colors;
        this.paddingStart = paddingStart;
        this.enabled = enabled;
        this.paddingEnd = paddingEnd;
        this.paddingTop = paddingTop;
        this.extras = extras;
        this.paddingBottom = paddingBottom;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer c = (Composer) o;
        ((Integer) o2).intValue();
        // OR-ing in 1 sets the lowest flag bit, the bit that the screens in this document pass to
        // shouldExecute as the force argument.
        int u = FlagUtils.updateChangedFlags(this.paddingBottom | 1);
        int u2 = FlagUtils.updateChangedFlags(this.flags);
        ListUtils.annotatedText(this.state, this.modifier, this.scrollState, this.colors, this.paddingStart, this.enabled, this.paddingEnd, this.paddingTop, this.extras, c, u, u2);
        return Unit.INSTANCE;
    }
}
