/*
 * Stores every argument of one InputFields.InputField call so that the call can later be replayed
 * with only a Composer. invoke passes the stored values back in the same order they were captured,
 * takes the composer from its first argument and ignores the second. Field names need not match
 * the parameter each value fills: appName is the first argument, and theme holds a Modifier.
 */
package unnamed;

public final class OverlayScreenContent implements Function2 {
    public final String appName;
    public final Callback onClose;
    public final Modifier theme;
    public final boolean dismissible;
    public final TextStyle animation;
    public final Function2 header;
    public final Function2 body;
    public final Function2 footer;
    public final Function2 actions;
    public final boolean showIcon;
    public final FieldShape shape;
    public final Inspectable colors;
    public final ClipSpec typography;
    public final boolean visible;
    public final int maxLines;
    public final int minLines;
    public final InputInteractions contentPadding;
    public final FieldBorder border;
    /**
     * The three trailing ints feed InputField's masks. flags has its lowest bit set before
     * updateChangedFlags. keyCode goes through updateChangedFlags unchanged. defaults is passed as
     * it is.
     */
    public final int flags;
    public final int keyCode;
    public final int defaults;

    /**
     * Each argument is copied into the field of matching position, one for one.
     */
    public OverlayScreenContent(String text, Callback callback, Modifier modifier, boolean z, TextStyle textStyle, Function2 function2, Function2 function22, Function2 function23, Function2 function24, boolean z2, FieldShape shape, Inspectable colors, ClipSpec clipSpec, boolean z3, int i, int i2, InputInteractions interactions, FieldBorder fieldBorder, int i3, int i4, int i5) {
        this.appName = text;
        this.onClose = callback;
        this.theme = modifier;
        this.dismissible = z;
        this.animation = textStyle;
        this.header = function2;
        this.body = function22;
        this.footer = function23;
        this.actions = function24;
        this.showIcon = z2;
        this.shape = shape;
        this.colors = colors;
        this.typography = clipSpec;
        this.visible = z3;
        this.maxLines = i;
        this.minLines = i2;
        this.contentPadding = interactions;
        this.border = fieldBorder;
        this.flags = i3;
        this.keyCode = i4;
        this.defaults = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InputFields.InputField(this.appName, this.onClose, this.theme, this.dismissible, this.animation, this.header, this.body, this.footer, this.actions, this.showIcon, this.shape, this.colors, this.typography, this.visible, this.maxLines, this.minLines, this.contentPadding, this.border, (Composer) obj, VoiceChangerFactory.updateChangedFlags(this.flags | 1), VoiceChangerFactory.updateChangedFlags(this.keyCode), this.defaults);
        return Unit.INSTANCE;
    }
}
