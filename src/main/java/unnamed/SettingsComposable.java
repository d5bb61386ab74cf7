/*
 * Composable content lambda with two shapes chosen by kind: 0 draws a switch bound to a config
 * reader's checked state, and 1 draws a slider bound to a seek controller. Both constructors store
 * their three arguments in the shared payload, content and options fields, and invoke casts them
 * back according to kind. Each branch computes dirty flags for its scope argument and skips the
 * group when the composer allows it. Otherwise it remembers its callbacks in replace groups, so
 * they are rebuilt only when their inputs change.
 */
package unnamed;

import java.util.List;

public final class SettingsComposable implements ComposeContentFunction {
    public final int kind;
    public final Object payload;
    public final Object content;
    public final Object options;

    /**
     * Kind 1: payload holds the slider's TenValues, content its Alignment, and options the
     * Scroller.
     */
    public SettingsComposable(TenValues content, Alignment modifier, Scroller options) {
        this.kind = 1;
        this.payload = content;
        this.content = modifier;
        this.options = options;
    }

    /**
     * Kind 0: payload holds the list, content the modifier, and options the switch style.
     */
    public SettingsComposable(List list, Modifier modifier, SwitchStyle style) {
        this.kind = 0;
        this.payload = list;
        this.content = modifier;
        this.options = style;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object contentValue = this.content;
        Object payloadValue = this.payload;
        Object optionsValue = this.options;
        ComposeNullMarker empty = ComposerEmpties.EMPTY;
        switch (kind) {
            case 0:
                ConfigReader b = (ConfigReader) scope;
                Composer c = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                List list = (List) payloadValue;
                b.getClass();
                // If bits 2 and 4 of the flags are clear, the scope's change state is computed
                // (changedInstance when bit 8 is set) and 4 or 2 is ORed in; e.g. flags 16 with an
                // unchanged scope give 18.
                int dirty = (changedFlags & 6) == 0 ? changedFlags | (((changedFlags & 8) == 0 ? c.changed(b) : c.changedInstance(b)) ? 4 : 2) : changedFlags;
                // Masking with 19 leaves 18 only when bit 16 is set and the scope is unchanged, so
                // 18 skips the group while the composer is skipping; 20, from a changed scope,
                // masks to 16 and recomposes.
                if ((dirty & 19) == 18 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    boolean checked = ((Boolean) b.checkedState.getValue()).booleanValue();
                    c.startReplaceGroup(1638898106);
                    boolean listChanged = c.changedInstance(list);
                    // The action is rebuilt when the list instance or the scope changed, or when
                    // the slot still holds the empty marker on first composition.
                    boolean invalid = listChanged | ((dirty & 14) == 4 || (dirty & 8) != 0 && c.changedInstance(b));
                    Object cached = c.rememberedValue();
                    if (invalid || cached == empty) {
                        cached = new ActionInvoker2(13, list, b);
                        c.updateRememberedValue(cached);
                    }
                    ValueProducer action = (ValueProducer) cached;
                    c.endGroup(false);
                    SwitchComponent.Switch(action, (Modifier) contentValue, checked, null, (SwitchStyle) optionsValue, null, RecordingUtils.rememberLambda(-942283853, new ConfigLambda(1, b), c), c, 805306368, 232);
                }
                break;
            default:
                SeekController seekController = (SeekController) scope;
                Composer c2 = (Composer) composerArg;
                int dirty2 = ((Number) changedArg).intValue();
                // Same change-flag computation as in the switch branch.
                if ((dirty2 & 6) == 0) {
                    dirty2 |= ((dirty2 & 8) == 0 ? c2.changed(seekController) : c2.changedInstance(seekController)) ? 4 : 2;
                }
                if ((dirty2 & 19) == 18 && c2.getSkipping()) {
                    c2.skipToGroupEnd();
                } else {
                    c2.startReplaceGroup(1136290156);
                    // A boolean state starting false and a float state starting at 0 are each
                    // created once and kept across recompositions.
                    Object cachedFlag = c2.rememberedValue();
                    if (cachedFlag == empty) {
                        cachedFlag = Assertions.stateOf(Boolean.FALSE);
                        c2.updateRememberedValue(cachedFlag);
                    }
                    MutableState mutableState = (MutableState) cachedFlag;
                    c2.endGroup(false);
                    c2.startReplaceGroup(1136292046);
                    Object cachedFloat = c2.rememberedValue();
                    if (cachedFloat == empty) {
                        cachedFloat = new MutableFloatState(0.0f);
                        c2.updateRememberedValue(cachedFloat);
                    }
                    MutableFloatState mutableFloatState = (MutableFloatState) cachedFloat;
                    c2.endGroup(false);
                    // While the boolean state is true the slider shows the remembered float;
                    // otherwise it shows the controller's position.
                    float f = ((Boolean) mutableState.getValue()).booleanValue() ? mutableFloatState.getFloat() : seekController.positionState.getFloat();
                    c2.startReplaceGroup(1136325417);
                    Scroller scroller = (Scroller) optionsValue;
                    Object cachedCallback = c2.rememberedValue();
                    if (cachedCallback == empty) {
                        // Built once around the Scroller taken from options.
                        cachedCallback = new IntSetterLambda(scroller, 1);
                        c2.updateRememberedValue(cachedCallback);
                    }
                    Callback callback = (Callback) cachedCallback;
                    c2.endGroup(false);
                    Modifier modifier = MediaHelpers.withCallback(Dimens.BASE, callback);
                    boolean enabled = ((Boolean) seekController.enabledState.getValue()).booleanValue();
                    c2.startReplaceGroup(1136296794);
                    boolean nullChanged = c2.changed(null);
                    Object cachedChange = c2.rememberedValue();
                    // The change handler writes into the boolean and float states; changed(null)
                    // is part of its invalidation check.
                    if (nullChanged || cachedChange == empty) {
                        cachedChange = new LambdaHandler(14, mutableState, mutableFloatState);
                        c2.updateRememberedValue(cachedChange);
                    }
                    Callback callback2 = (Callback) cachedChange;
                    c2.endGroup(false);
                    c2.startReplaceGroup(1136302410);
                    // The finish action is rebuilt when the controller changes, because it closes
                    // over the controller together with both remembered states.
                    boolean invalid2 = ((dirty2 & 14) == 4 || (dirty2 & 8) != 0 && c2.changedInstance(seekController)) | c2.changed(null);
                    Object cachedFinish = c2.rememberedValue();
                    if (invalid2 || cachedFinish == empty) {
                        cachedFinish = new DispatchLambda4((Object) seekController, (Object) mutableFloatState, mutableState, 14);
                        c2.updateRememberedValue(cachedFinish);
                    }
                    ValueProducer finishAction = (ValueProducer) cachedFinish;
                    c2.endGroup(false);
                    // payload and content are cast back to the TenValues and Alignment stored by
                    // the kind 1 constructor.
                    SliderKt.Slider(f, callback2, modifier, enabled, null, finishAction, (TenValues) payloadValue, (Alignment) contentValue, c2, 0);
                }
                break;
        }
        return unit;
    }
}
