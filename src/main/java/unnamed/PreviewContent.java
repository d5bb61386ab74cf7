/*
 * Stores the arguments for a drop-down menu and, when called as composable content, passes them to
 * UiHelpersKt.DropDownMenu with the fixed flag value 385 run through FlagUtils.updateChangedFlags.
 */
package unnamed;

public final class PreviewContent implements Function2 {
    public final ActionOptions onClick;
    public final Modifier onDismissRequest;
    public final MenuItems menuItems;
    public final MutableState state;
    public final MenuSelection selection;
    public final Measurable measurable;
    public final long offset;
    public final float elevation;

    // The last parameter is accepted but not stored.
    public PreviewContent(Modifier modifier, MenuItems menuItems, MutableState mutableState, MenuSelection menuSelection, Measurable measurable, long j, float f, ActionOptions actionOptions, int i) {
        this.menuItems = menuItems;
        this.state = mutableState;
        this.selection = menuSelection;
        this.measurable = measurable;
        this.offset = j;
        this.elevation = f;
        this.onClick = actionOptions;
        // The Modifier is stored under onDismissRequest and goes as DropDownMenu's first argument.
        this.onDismissRequest = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is ignored; the change flags come only from the constant.
        UiHelpersKt.DropDownMenu(this.onDismissRequest, this.menuItems, this.state, this.selection, this.measurable, this.offset, this.elevation, this.onClick, composer, FlagUtils.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
