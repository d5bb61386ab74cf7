/*
 * Captures every argument of one ContentLayout.Content call. When invoked with a Composer, it
 * calls Content again with those same captured values and that composer, and returns Unit.
 */
package unnamed;

public final class ContentInvoker extends Lambda implements Function2 {
    public final StateHolder state;
    public final Callback callback;
    public final Modifier modifier;
    public final ZoneState zoneState;
    public final PointerState pointerState;
    public final Function2 content;
    public final ActionOptions options;
    public final int changed;

    public ContentInvoker(StateHolder state, Callback callback, Modifier modifier, ZoneState zoneState, PointerState pointerState, Function2 content, ActionOptions options, int changed) {
        super(2);
        this.state = state;
        this.callback = callback;
        this.modifier = modifier;
        this.zoneState = zoneState;
        this.pointerState = pointerState;
        this.content = content;
        this.options = options;
        this.changed = changed;
    }

    /**
     * The flags passed on come from the captured changed field with bit 0 set, then run through
     * FlagUtils.computeChanged; the second argument's value does not enter the call.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        ContentLayout.Content(this.state, this.callback, this.modifier, this.zoneState, this.pointerState, this.content, this.options, composer, FlagUtils.computeChanged(this.changed | 1));
        return Unit.INSTANCE;
    }
}
