/*
 * Holds the arguments for one of four composable renderers and replays them when invoked with a
 * Composer. The incoming changed-flags int is only type-checked, and the stored changed value is
 * used instead.
 */
package unnamed;

public final class ComposeDispatch implements Function2 {
    public final int kind;
    public final ItemHolder model;
    public final boolean enabled;
    public final Callback handler;
    public final Modifier modifier;
    public final int changed;

    public ComposeDispatch(ItemHolder itemHolder, boolean z, Callback callback, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.model = itemHolder;
        this.enabled = z;
        this.handler = callback;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the stored flags before updateChangedFlags, so its input always has
        // that bit set; for example, a stored 4 becomes 5 before the update.
        int iUpdateChangedFlags = FlagUtils.updateChangedFlags(this.changed | 1);
        Unit unit = Unit.INSTANCE;
        // All four branches get the same arguments: kinds 0, 1 and 2 pick the first three
        // renderers, and any other value falls to renderMath.
        switch (this.kind) {
            case 0:
                ScreenActions.display(this.model, this.enabled, this.handler, this.modifier, composer, iUpdateChangedFlags);
                break;
            case 1:
                Strings.showStrings(this.model, this.enabled, this.handler, this.modifier, composer, iUpdateChangedFlags);
                break;
            case 2:
                ToggleActions.toggle(this.model, this.enabled, this.handler, this.modifier, composer, iUpdateChangedFlags);
                break;
            default:
                MathUtils.renderMath(this.model, this.enabled, this.handler, this.modifier, composer, iUpdateChangedFlags);
                break;
        }
        return unit;
    }
}
