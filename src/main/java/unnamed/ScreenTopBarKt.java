/*
 * Draws a top bar as a column holding an optional title text above a row of two labelled toggle
 * switches. ScreenTopBar packs per-argument change flags, skips when nothing changed, emits the
 * column and row nodes, and calls ToggleSection once per switch with flags re-packed for that
 * call. ToggleSection remembers an interaction source, press state and a handled flag. It launches
 * a press effect tied to the press state, the checked value and the long-press timeout, and
 * renders a switch row whose semantics and click handler come from remembered objects. Both
 * functions attach update blocks that rerun them with their original arguments.
 */
package unnamed;

public abstract class ScreenTopBarKt {
    /**
     * Built once when the class loads and used for the title text.
     */
    public static final TextStyle DefaultStyle = new TextStyle(0L, UiUtils.sp(11), null, 0L, 0, UiUtils.sp(14), null, 16646141);

    public static final void ScreenTopBar(String str, boolean z, boolean z2, Callback_Style callback_Style, Callback_Style secondCallback, ValueProducer valueProducer, String str2, String str3, Modifier modifier, boolean z3, Composer composer, int i, int i2) {
        // Each getClass() call throws NullPointerException for a null required argument before any
        // composition work starts.
        str.getClass();
        callback_Style.getClass();
        secondCallback.getClass();
        valueProducer.getClass();
        str2.getClass();
        str3.getClass();
        composer.startRestartGroup(1672712565);
        // Each argument gets a 3-bit slot: str at the bottom, then z, z2 and so on upward. The
        // slot takes the higher of two values when the composer reports a change; for example a
        // changed z adds 32 and an unchanged z adds 16. The callbacks are compared with
        // changedInstance.
        int i3 = i | (composer.changed(str) ? 4 : 2) | (composer.changed(z) ? 32 : 16) | (composer.changed(z2) ? 256 : 128) | (composer.changedInstance(callback_Style) ? 2048 : 1024) | (composer.changedInstance(secondCallback) ? 16384 : 8192) | (composer.changedInstance(valueProducer) ? 131072 : 65536) | (composer.changed(str2) ? 1048576 : 524288) | (composer.changed(str3) ? 8388608 : 4194304);
        // The modifier's slot is filled with a fixed value rather than compared.
        int i5 = 0x6000000 | i3;
        // Bit 0x200 of i2 means z3 was not supplied: its slot is then fixed, and z3 becomes true
        // inside the body. Otherwise z3 is compared unless the caller already set its slot.
        int i4 = i2 & 0x200;
        if (i4 != 0) {
            i5 = 0x36000000 | i3;
        } else if ((i & 0x30000000) == 0) {
            i5 |= composer.changed(z3) ? 536870912 : 268435456;
        }
        Modifier modifier2;
        if (composer.shouldExecute(i5 & 1, (i5 & 0x12492493) != 306783378)) {
            if (i4 != 0) {
                z3 = true;
            }
            HorizontalAlignment horizontalAlignment = Alignments.centerHorizontally;
            // The column centres its children horizontally, and its policy is obtained through
            // rememberColumnPolicy.
            ColumnMeasurePolicy rememberColumnPolicy = ColumnPolicyFactory.rememberColumnPolicy(new ColumnArrangement(6.0f, true, new ErrorReporter(6)), horizontalAlignment, composer, 54);
            int i6 = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentCompositionLocalMap();
            Dimens dimens = Dimens.INSTANCE;
            Modifier materialized = AnimationSpecKt.materializeModifier(composer, dimens);
            NodeFactory.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdates.updateNode(setMeasurePolicy, composer, rememberColumnPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            NodeUpdates.updateNode(setLocalMap, composer, localMap);
            NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            NodeUpdates.updateNode(setCompositeKeyHash, composer, Integer.valueOf(i6));
            NodeAction onKeyHashSet = NodeSetters.onKeyHashSet;
            NodeUpdates.runAction(composer, onKeyHashSet);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdates.updateNode(setModifier, composer, materialized);
            // The title is shown only when z3 is true. The other branch opens an empty group under
            // a different key, so the two layouts are kept apart.
            if (z3) {
                composer.startReplaceGroup(-1902892364);
                // i5 & 0xe passes str's slot on to Text.
                Text.text(str, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, DefaultStyle, composer, i5 & 0xe, 12582912, 131070);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1902827977);
                composer.endGroup(false);
            }
            MeasurePolicy rowPolicy = Rows.rowMeasurePolicy(new ColumnArrangement(8.0f, true, new ErrorReporter(6)), Alignments.centerVertically, composer, 6);
            int i7 = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap2 = composer.currentCompositionLocalMap();
            Modifier materialized2 = AnimationSpecKt.materializeModifier(composer, dimens);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.updateNode(setMeasurePolicy, composer, rowPolicy);
            NodeUpdates.updateNode(setLocalMap, composer, localMap2);
            // applyKeyHash performs the key-hash update and the onKeyHashSet action, which the
            // column did in two separate calls.
            NodeKeyHelpers.applyKeyHash(i7, composer, setCompositeKeyHash, composer, onKeyHashSet);
            NodeUpdates.updateNode(setModifier, composer, materialized2);
            ComposableLambda2 firstLabel = TopBarSingletons.firstLabel;
            // i8 and i9 shift i5 so that each argument's slot lands where ToggleSection expects
            // it. For example z's slot at 0x70 shifted right by 3 ends at 0xe, and i10 carries the
            // shared valueProducer's slot into 0x380. The label lambda's slot 0x6000 is fixed for
            // both calls.
            int i8 = i5 >> 6;
            int i9 = i5 >> 9;
            int i10 = i9 & 0x380;
            // Each section gets its own toggle, callback and label flags re-packed from the outer bitmask.
            ToggleSection(z, callback_Style, valueProducer, str2, firstLabel, composer, i5 >> 3 & 0xe | 0x6000 | i8 & 0x70 | i10 | i9 & 0x1c00);
            ToggleSection(z2, secondCallback, valueProducer, str3, TopBarSingletons.secondLabel, composer, i8 & 0xe | 0x6000 | i9 & 0x70 | i10 | i5 >> 12 & 0x1c00);
            composer.endGroup(true);
            composer.endGroup(true);
            // The rerun receives this: dimens after a full run, or the caller's modifier after a
            // skip.
            modifier2 = dimens;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        SessionHandle scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScreenTopBarUpdate(str, z, z2, callback_Style, secondCallback, valueProducer, str2, str3, modifier2, z3, i, i2);
        }
    }

    /**
     * Renders one labelled switch. A flag slot is computed here only when the caller left it zero:
     * z at 0x6, the callback at 0x30, the producer at 0x180, the label string at 0xc00 and the
     * content at 0x6000.
     */
    public static final void ToggleSection(boolean z, Callback_Style callback_Style, ValueProducer valueProducer, String str, ComposableLambda2 composableLambda2, Composer composer, int i) {
        composer.startRestartGroup(1035244454);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(z) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composer.changedInstance(callback_Style) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composer.changedInstance(valueProducer) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i2 |= composer.changed(str) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i2 |= composer.changedInstance(composableLambda2) ? 16384 : 8192;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 0x2493) != 9362)) {
            Object remembered = composer.rememberedValue();
            ComposeNullMarker composeNullMarker = ComposerEmpties.EMPTY;
            // Uses the remembered interaction source, or obtains one from
            // InteractionSources.remember when nothing is stored yet.
            InteractionSource interactionSource = (InteractionSource) (remembered == composeNullMarker ? InteractionSources.remember(composer) : remembered);
            MutableState pressedState = FlowBuilderKt.pressedState(interactionSource, composer);
            // rememberUpdatedState lets the press effect and the click handler read the latest
            // callback and producer without being recreated.
            MutableState callbackState = PainterResources.rememberUpdatedState(callback_Style, composer);
            MutableState producerState = PainterResources.rememberUpdatedState(valueProducer, composer);
            // A change in the long-press timeout recreates the press effect below.
            long timeout = ((TouchConfig) composer.consume(UiLocals.localTouchConfig)).longPressTimeout();
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == composeNullMarker) {
                // handledState starts as false and is handed to both PressEffect and ToggleClick.
                remembered2 = PainterResources.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered2);
            }
            MutableState handledState = (MutableState) remembered2;
            Boolean pressed = (Boolean) pressedState.getValue();
            pressed.getClass();
            Boolean valueOf = Boolean.valueOf(z);
            Long valueOf2 = Long.valueOf(timeout);
            // (i2 & 0xe) == 4 is true when z changed.
            boolean changed = composer.changed(pressedState) | (i2 & 0xe) == 4 | composer.changed(producerState) | composer.changed(timeout) | composer.changed(callbackState);
            Object remembered3 = composer.rememberedValue();
            if (changed || remembered3 == composeNullMarker) {
                remembered3 = new PressEffect(z, timeout, pressedState, handledState, producerState, callbackState, null);
                composer.updateRememberedValue(remembered3);
            }
            // Receives the current pressed value, z and the timeout together with the remembered
            // effect.
            FloatUtils.launchedEffect(pressed, valueOf, valueOf2, (TwoArgCallback) remembered3, composer);
            // True when str's slot holds 2048, the value for changed.
            boolean labelChanged = (i2 & 0x1c00) == 2048;
            Object remembered4 = composer.rememberedValue();
            if (labelChanged || remembered4 == composeNullMarker) {
                remembered4 = new SemanticsText(str, 0);
                composer.updateRememberedValue(remembered4);
            }
            Modifier semantics = Semantics.semantics(Dimens.INSTANCE, false, (Callback_Style) remembered4);
            boolean changed2 = composer.changed(producerState) | composer.changed(callbackState);
            Object remembered5 = composer.rememberedValue();
            if (changed2 || remembered5 == composeNullMarker) {
                // The click handler is rebuilt when the producer or callback state changes, and it
                // shares handledState with the press effect.
                remembered5 = new ToggleClick((Object) handledState, (Object) producerState, (Object) callbackState, 0);
                composer.updateRememberedValue(remembered5);
            }
            // i2 << 6 & 0x380 moves z's slot into the third slot of switchRow's flags.
            CloseableKt.switchRow((ValueProducer) remembered5, semantics, z, null, interactionSource, null, ComposableLambda.rememberComposableLambda(311367112, new ContentSlot(composableLambda2, 1), composer), composer, i2 << 6 & 0x380 | 0x186000, 40);
        } else {
            composer.skipToGroupEnd();
        }
        SessionHandle scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToggleSectionUpdate(z, callback_Style, valueProducer, str, composableLambda2, i);
        }
    }
}
