/*
 * Replays showVideoActionButton with the captured index, enabled, selected, onClick and defaults
 * values whenever it is invoked with a composer, returning unit.
 */
package unnamed;

public final class ContentInvoker2 implements BinaryCallback {
    public final int index;
    public final int defaults;
    public final boolean enabled;
    public final boolean selected;
    public final ValueProducer onClick;

    public ContentInvoker2(int index, boolean enabled, boolean selected, ValueProducer onClick, int changed, int defaults) {
        this.index = index;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        // The flag argument is always updateChangedFlags(1), and defaults is passed through
        // exactly as it was stored.
        SerialDescriptors.showVideoActionButton(this.index, this.enabled, this.selected, this.onClick, composer, VoiceChangerFactory.updateChangedFlags(1), this.defaults);
        return UnitValue.INSTANCE;
    }
}
