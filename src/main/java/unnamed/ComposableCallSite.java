/*
 * Holds the arguments of a UI call so they can be replayed. On invoke it receives a composer and
 * an Integer, and passes every stored value to WindowViewGroup.render with that composer and
 * adjusted flags. It then returns the unit value.
 */
package unnamed;

public final class ComposableCallSite implements BiCallback {
    public final ItemHolder text;
    public final TextStyleSpec style;
    public final Callback onValueChange;
    public final UiModifier visualTransformation;
    public final boolean enabled;
    public final String label;
    public final float fontSize;
    public final LayoutMeasurable colorSpec;
    public final ShapeSpec shape;
    public final int extraFlags;
    public final int flags;

    public ComposableCallSite(ItemHolder text, TextStyleSpec style, Callback onValueChange, UiModifier visualTransformation,
                              boolean enabled, String label, float fontSize, LayoutMeasurable colorSpec, ShapeSpec shape, int flags,
                              int extraFlags) {
        this.text = text;
        this.style = style;
        this.onValueChange = onValueChange;
        this.visualTransformation = visualTransformation;
        this.enabled = enabled;
        this.label = label;
        this.fontSize = fontSize;
        this.colorSpec = colorSpec;
        this.shape = shape;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a UiComposer. The Integer is cast and null-checked, but its
        // value is never used.
        UiComposer composer = (UiComposer) object;
        ((Integer) object2).getClass();
        // Bit 0 is forced on before FlagUtils.updateFlags transforms the flags. For example,
        // stored flags 6 become 7 before the update, while extraFlags passes through unchanged.
        int n = FlagUtils.updateFlags(this.flags | 1);
        int n2 = this.extraFlags;
        WindowViewGroup.render(this.text, this.style, this.onValueChange, this.visualTransformation, this.enabled,
                this.label, this.fontSize, this.colorSpec, this.shape, composer, n, n2);
        return UnitValue.INSTANCE;
    }
}
