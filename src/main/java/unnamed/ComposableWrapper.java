/*
 * Captures the arguments of one clickable-item call so the composition can run it again later:
 * invoke takes the composer, ignores the integer beyond a null check, and forwards the stored
 * fields to ClickableItems.item.
 */
package unnamed;

public final class ComposableWrapper implements Function2 {
    public final ActionOptions action;
    public final FloatProvider colors;
    public final boolean enabled;
    public final int flags;
    public final int modifierId;
    public final ValueProducer content;
    public final SextetValues icon;
    public final Modifier title;

    public ComposableWrapper(ActionOptions action, ValueProducer content, Modifier title, boolean enabled, SextetValues icon, FloatProvider colors, int flags, int modifierId) {
        this.action = action;
        this.content = content;
        this.title = title;
        this.enabled = enabled;
        this.icon = icon;
        this.colors = colors;
        this.flags = flags;
        this.modifierId = modifierId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on before the flags are updated, whatever the stored flags held.
        int changedFlags = FlagUtils.updateChangedFlags(this.flags | 1);
        ClickableItems.item(this.action, this.content, this.title, this.enabled, this.icon, this.colors, composer, changedFlags, this.modifierId);
        return Unit.INSTANCE;
    }
}
