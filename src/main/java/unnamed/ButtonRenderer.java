/*
 * Deferred call that re-runs DisplayScreens.render with one fixed set of arguments. The
 * constructor captures every render argument except the composer. invoke is called with a composer
 * and an Integer and forwards the captured values unchanged, except for the two change-flag words.
 * Fields are only read after construction, so each call replays the same text, state, style,
 * colours, callbacks and modifier, and only the composer can differ.
 */
package unnamed;

public final class ButtonRenderer implements Callback2 {
    public final String text;
    public final ItemHolder holder;
    public final boolean enabled;
    public final boolean selected;
    public final DisplayStyle style;
    public final DisplayOptions options;
    public final ColorSet colors;
    public final ValueProducer onClick;
    public final Callback2 label;
    public final Callback onPlayPause;
    public final Callback onSeek;
    public final Callback onSpeedChange;
    public final Callback onLock;
    public final Callback onRotate;
    public final Callback onOverflow;
    public final ValueProducer onBack;
    public final ValueProducer onMore;
    public final Callback onShare;
    public final Callback onVolumeChange;
    public final Callback onBrightnessChange;
    public final ValueProducer onDismiss;
    public final ValueProducer onRetry;
    public final UiModifier modifier;
    /**
     * changed and changed1 are raw change-flag words; invoke runs each through
     * ChangedFlags.updateChanged, so render never gets these stored values directly.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ButtonRenderer(
            String text,
            ItemHolder holder,
            boolean enabled,
            boolean selected,
            DisplayStyle style,
            DisplayOptions options,
            ColorSet colors,
            ValueProducer onClick,
            Callback2 label,
            Callback onPlayPause,
            Callback onSeek,
            Callback onSpeedChange,
            Callback onLock,
            Callback onRotate,
            Callback onOverflow,
            ValueProducer onBack,
            ValueProducer onMore,
            Callback onShare,
            Callback onVolumeChange,
            Callback onBrightnessChange,
            ValueProducer onDismiss,
            ValueProducer onRetry,
            UiModifier modifier,
            int changed,
            int changed1,
            int defaults) {
        this.text = text;
        this.holder = holder;
        this.enabled = enabled;
        this.selected = selected;
        this.style = style;
        this.options = options;
        this.colors = colors;
        this.onClick = onClick;
        this.label = label;
        this.onPlayPause = onPlayPause;
        this.onSeek = onSeek;
        this.onSpeedChange = onSpeedChange;
        this.onLock = onLock;
        this.onRotate = onRotate;
        this.onOverflow = onOverflow;
        this.onBack = onBack;
        this.onMore = onMore;
        this.onShare = onShare;
        this.onVolumeChange = onVolumeChange;
        this.onBrightnessChange = onBrightnessChange;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        UiComposer composer = (UiComposer) arg0;
        ((Integer) arg1).getClass();
        // Only changed has bit 1 forced on before updateChanged. changed1 goes through
        // updateChanged as captured; defaults is a defaults mask and is passed as given.
        int updatedChanged = ChangedFlags.updateChanged(changed | 1);
        int updatedChanged1 = ChangedFlags.updateChanged(changed1);
        DisplayScreens.render(
                text, holder, enabled, selected, style, options, colors, onClick, label, onPlayPause, onSeek, onSpeedChange,
                onLock, onRotate, onOverflow, onBack, onMore, onShare, onVolumeChange, onBrightnessChange, onDismiss, onRetry,
                modifier, composer, updatedChanged, updatedChanged1, defaults);
        // Returns the shared unit value, since the render call yields nothing.
        return UnitValue.INSTANCE;
    }
}
