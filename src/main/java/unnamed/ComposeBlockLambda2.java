/*
 * Implements a three-argument content function whose behaviour is picked by the integer given at
 * construction: most values emit one piece of UI through the composer, a few measure and place a
 * single child, and one returns a label string. The composable branches share one shape: cast the
 * arguments, fold change information into the flags integer, ask the composer whether to run, then
 * either emit nodes and text or skip to the group end. Layout branches return whatever the
 * measuring scope's layout call builds, and the emitting branches return the shared unit instance.
 * Any id outside 0 to 28 falls through to the last text branch.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class ComposeBlockLambda2 implements ComposeContentFunction {
    /**
     * Set once per instance and never changed, so a given instance always takes the same branch of
     * invoke.
     */
    public final int screenId;

    public ComposeBlockLambda2(int screenId) {
        this.screenId = screenId;
    }

    /**
     * The three arguments are untyped and each branch casts them to the types it expects, so an
     * argument of another type throws ClassCastException at the cast, before anything is emitted.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int screenId = this.screenId;
        // These shared values are read before the switch; f is used only by branch 4, where it
        // acts as the zero lower bound for the height.
        EmptyLinesMap emptyMap = EmptyLinesMap.INSTANCE;
        ComposeLayoutTheme layoutTheme = ComposeLayoutTheme.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        float f = 0.0f;
        switch (screenId) {
            case 0:
                FloatProvider floatProvider = (FloatProvider) obj;
                UiComposer composer = (UiComposer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Calling getClass serves only as a null check: a null floatProvider throws
                // NullPointerException before anything is emitted.
                floatProvider.getClass();
                // Bits 2 and 4 (mask 6) carry whether the parameter changed; when the caller left
                // both clear, the composer is asked and 4 (changed) or 2 (unchanged) is merged in,
                // so flags of 0 become 4 or 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(floatProvider) ? 4 : 2;
                }
                // The second argument is false only when the masked bits equal 18, meaning bits 16
                // and 2 are set and bit 1 is clear; flags of 18 give false, while 20 (parameter
                // changed) or 19 give true.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // Padding and binding both take the same floatProvider, so the node's modifier
                    // reads from one provider in both steps.
                    UiModifier modifier = ModifierUtils.boundTo(RecordingComposables.applyPadding(SizeModifiers.fillModifier, floatProvider), floatProvider);
                    // Uses the LOADING kind; branch 1 builds the same outer node with LOADED and
                    // then adds its own column.
                    LayoutPolicy rememberScope = Remember.rememberScope(ConfigKind.LOADING, false);
                    // Long.hashCode folds the 64-bit context hash into an int by XOR-ing its high
                    // and low halves; the result is stored on the node under Keys.hash.
                    int hashCode = Long.hashCode(composer.contextHash);
                    ContentState currentState = composer.currentState();
                    UiModifier modifier2 = NodeModifiers.attach(composer, modifier);
                    ThemeColors.defaults.getClass();
                    EmptyContext emptyContext = Keys.factory;
                    composer.startNode();
                    // A node is created only while the composer is inserting new content;
                    // otherwise the existing node is reused, and the updates that follow apply to
                    // whichever node is current.
                    if (composer.inserting) {
                        composer.createNode(emptyContext);
                    } else {
                        composer.useNode();
                    }
                    // Scope, state, hash and modifier are written in this order after the node is
                    // started, and the side effect on Keys.empty is registered between hash and
                    // modifier.
                    CommonUtils.updateComposerValue(Keys.scope, composer, rememberScope);
                    CommonUtils.updateComposerValue(Keys.state, composer, currentState);
                    Integer valueOf = Integer.valueOf(hashCode);
                    CommonUtils.updateComposerValue(Keys.hash, composer, valueOf);
                    CommonUtils.registerSideEffect(composer, Keys.empty);
                    CommonUtils.updateComposerValue(Keys.modifier, composer, modifier2);
                    LoadingIndicators.show(Toggle.labelOf(layoutTheme, "settings_loading"), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
                    // Closes the node opened by startNode; leaving it out would unbalance the
                    // composer's group nesting.
                    composer.endGroup(true);
                } else {
                    // When the composer says not to run, skipping to the group end leaves the
                    // content emitted earlier in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                FloatProvider floatProvider2 = (FloatProvider) obj;
                UiComposer composer2 = (UiComposer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                floatProvider2.getClass();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(floatProvider2) ? 4 : 2;
                }
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    UiModifier modifier3 = ModifierUtils.boundTo(RecordingComposables.applyPadding(SizeModifiers.fillModifier, floatProvider2), floatProvider2);
                    LayoutPolicy rememberScope2 = Remember.rememberScope(ConfigKind.LOADED, false);
                    int hashCode2 = Long.hashCode(composer2.contextHash);
                    ContentState currentState2 = composer2.currentState();
                    UiModifier modifier4 = NodeModifiers.attach(composer2, modifier3);
                    ThemeColors.defaults.getClass();
                    EmptyContext emptyContext2 = Keys.factory;
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(emptyContext2);
                    } else {
                        composer2.useNode();
                    }
                    CommonUtils.updateComposerValue(Keys.scope, composer2, rememberScope2);
                    CommonUtils.updateComposerValue(Keys.state, composer2, currentState2);
                    Integer valueOf2 = Integer.valueOf(hashCode2);
                    CommonUtils.updateComposerValue(Keys.hash, composer2, valueOf2);
                    CommonUtils.registerSideEffect(composer2, Keys.empty);
                    CommonUtils.updateComposerValue(Keys.modifier, composer2, modifier4);
                    // The column's modifier starts from the theme, applies a width bound with 840
                    // and a weight of 1, makes it scrollable with remembered scroll state, then
                    // adds symmetric padding with 12 as its second value.
                    UiModifier paddingSymmetricDefault = RecordingComposables.paddingSymmetricDefault(ScrollModifiers.weighted(SizeModifiers.weight$default(SizeModifiers.widthIn(layoutTheme, 840.0f, 1), 1.0f), ScrollModifiers.rememberScrollable(composer2), true), 0.0f, 12.0f, 1);
                    // This arrangement spaces the column's children 4 apart and is passed to
                    // rememberColumnPolicy together with ConfigKind.ROW.
                    SpacingArrangement spacingArrangement = new SpacingArrangement(4.0f, true, new ErrorReporter(6));
                    ColumnPolicy rememberColumnPolicy = ColumnLayouts.rememberColumnPolicy(spacingArrangement, ConfigKind.ROW, composer2, 6);
                    // The inner node reads the hash and state again after the outer node has
                    // started, rather than reusing the values taken for the outer node.
                    int hashCode3 = Long.hashCode(composer2.contextHash);
                    ContentState currentState3 = composer2.currentState();
                    UiModifier attach = NodeModifiers.attach(composer2, paddingSymmetricDefault);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(emptyContext2);
                    } else {
                        composer2.useNode();
                    }
                    CommonUtils.updateComposerValue(Keys.scope, composer2, rememberColumnPolicy);
                    CommonUtils.updateComposerValue(Keys.state, composer2, currentState3);
                    // The hash and the side effect on Keys.empty are applied here in one call,
                    // unlike the separate steps used for the outer node.
                    NodeUpdates.applyKeyHash(hashCode3, composer2, Keys.hash, composer2, Keys.empty);
                    CommonUtils.updateComposerValue(Keys.modifier, composer2, attach);
                    // An empty replaceable group is opened and closed at once, so the column emits
                    // no children.
                    composer2.startReplaceableGroup(-650540159);
                    composer2.endGroup(false);
                    // These two calls close the inner column node and then the outer node, in
                    // reverse order of opening; dropping one would leave the composer inside an
                    // open node.
                    composer2.endGroup(true);
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                MeasuringScope measureScope = (MeasuringScope) obj;
                MeasurableItem measurable = (MeasurableItem) obj2;
                // The 10-unit inset is converted to pixels once and used both for the child's
                // constraints and to shrink the reported width.
                int px = measureScope.toPx(10.0f);
                long constraints = ((LongValue) obj3).value;
                // The child is measured under constraints built with twice the inset as the first
                // argument and zero as the last.
                MeasuredSize measureChild = measurable.measureChild(ConstraintUtils.createConstraints(px * 2, constraints, 0));
                int height = measureChild.height;
                // The reported width is the child's width minus both insets: an inset of 25 px and
                // a 300 px child give 250 px, while the height stays the child's own;
                // PaddedCallback receives the inset, the value 1 and the measured child.
                return measureScope.layout(measureChild.width - (px * 2), height, emptyMap, new PaddedCallback(px, 1, measureChild));
            case 3:
                MeasuringScope measureScope2 = (MeasuringScope) obj;
                MeasurableItem measurable2 = (MeasurableItem) obj2;
                int px2 = measureScope2.toPx(10.0f);
                long constraints2 = ((LongValue) obj3).value;
                // Mirrors branch 2 on the other axis: twice the inset goes to the last argument
                // instead of the first.
                MeasuredSize measureChild2 = measurable2.measureChild(ConstraintUtils.createConstraints(0, constraints2, px2 * 2));
                // A 25 px inset and a 200 px tall child report 150 px, with the width unchanged;
                // PaddedCallback receives the value 0 here.
                int reducedHeight = measureChild2.height - (px2 * 2);
                return measureScope2.layout(measureChild2.width, reducedHeight, emptyMap, new PaddedCallback(px2, 0, measureChild2));
            case 4:
                MeasuringScope measureScope3 = (MeasuringScope) obj;
                MeasuredSize measureChild3 = ((MeasurableItem) obj2).measureChild(((LongValue) obj3).value);
                float f2 = measureChild3.height + f;
                // Clamps the child height at the zero lower bound held in f: a height of 37 gives
                // 37, and a result below zero would leave f at 0.
                if (!(f2 < f)) {
                    f = f2;
                }
                // The height is rounded up to a whole pixel before layout, and the child is placed
                // through ItemCallback with mode 0.
                return measureScope3.layout(measureChild3.width, FloatUtils.roundUpToInt(f), emptyMap, new ItemCallback(measureChild3, 0));
            case 5:
                AutomaticMode automaticMode = (AutomaticMode) obj;
                UiComposer composer3 = (UiComposer) obj2;
                ((Integer) obj3).intValue();
                automaticMode.getClass();
                // The label lookup gets its own replaceable group. Unlike the other composable
                // branches, this one returns the String produced for the given mode rather than
                // the unit value, and the unboxed flags are not used.
                composer3.startReplaceableGroup(-1207605178);
                String microphoneInputLabel = AudioSettingsKt.microphoneInputLabel(automaticMode, composer3);
                composer3.endGroup(false);
                return microphoneInputLabel;
            case 6:
                LabelHolder labelHolder = (LabelHolder) obj;
                UiComposer composer4 = (UiComposer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                labelHolder.getClass();
                // These text branches track no change bits for their parameter, so only bits 16
                // and 1 count: the second argument is false when bit 16 is set and bit 1 is clear,
                // as with 16, and true for 17 or 0.
                if (composer4.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    Text.render(StringResources.resolve(R.string.background_runtime_open_settings, composer4), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 7:
                LabelHolder labelHolder2 = (LabelHolder) obj;
                UiComposer composer5 = (UiComposer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                labelHolder2.getClass();
                if (composer5.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    Text.render(StringResources.resolve(R.string.background_runtime_later, composer5), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 8:
                MeasuringScope measureScope4 = (MeasuringScope) obj;
                MeasuredSize measureChild4 = ((MeasurableItem) obj2).measureChild(((LongValue) obj3).value);
                int childWidth = measureChild4.width;
                int childHeight = measureChild4.height;
                // The reported size is exactly the child's size; Callback with 5 and ItemCallback
                // with mode 2 go to layoutWithChildren together with the empty lines map.
                Callback callback = new Callback(5);
                ItemCallback itemCallback = new ItemCallback(measureChild4, 2);
                return measureScope4.layoutWithChildren(childWidth, childHeight, EmptyLinesMap.INSTANCE, callback, itemCallback);
            case 9:
                LabelHolder labelHolder3 = (LabelHolder) obj;
                UiComposer composer6 = (UiComposer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                labelHolder3.getClass();
                // Branch 9 emits nothing when it runs; the composer is called only on the skip
                // path.
                if (!composer6.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 10:
                LabelHolder labelHolder4 = (LabelHolder) obj;
                UiComposer composer7 = (UiComposer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                labelHolder4.getClass();
                if (composer7.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    Text.render(StringResources.resolve(R.string.recording_open_permission_settings, composer7), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 11:
                LabelHolder labelHolder5 = (LabelHolder) obj;
                UiComposer composer8 = (UiComposer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                labelHolder5.getClass();
                if (composer8.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16)) {
                    // android.R.string.cancel comes from the platform's resources rather than the
                    // app's; branch 23 emits the same text.
                    Text.render(StringResources.resolve(android.R.string.cancel, composer8), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 12:
                ListItemScope lazyItemScope = (ListItemScope) obj;
                UiComposer composer9 = (UiComposer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                lazyItemScope.getClass();
                if (composer9.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16)) {
                    // Only records composition keys for a modifier of size 24 built from the
                    // theme; no other content is emitted for the list item.
                    CommonUtils.recordCompositionKeys(composer9, SizeModifiers.size(layoutTheme, 24.0f));
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 13:
                LabelHolder labelHolder6 = (LabelHolder) obj;
                UiComposer composer10 = (UiComposer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                labelHolder6.getClass();
                if (composer10.shouldExecute(intValue9 & 1, (intValue9 & 17) != 16)) {
                    Text.render(StringResources.resolve(R.string.audio_mix_done, composer10), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 14:
                ComposeModifiers composeModifiers = (ComposeModifiers) obj;
                UiComposer composer11 = (UiComposer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                composeModifiers.getClass();
                // Uses the same change-bit handling as branches 0 and 1, because this branch reads
                // its parameter to build the icon modifier.
                if ((intValue10 & 6) == 0) {
                    intValue10 |= composer11.changed(composeModifiers) ? 4 : 2;
                }
                if (composer11.shouldExecute(intValue10 & 1, (intValue10 & 19) != 18)) {
                    IconPainter loadPainter = PainterResources.loadPainter(R.drawable.ic_tool_mute, 0, composer11);
                    long accentColor = Palette.accent;
                    // The mute icon is tinted with the accent color and sized from the parameter's
                    // icon modifier with 40; the explanation text after it takes a weight of 1.
                    ThemedTextKt.ThemedTextImpl(loadPainter, null, SizeModifiers.sizeIn(composeModifiers.applyTo(layoutTheme, ConfigKind.ICON), 40.0f), accentColor, composer11, 56, 0);
                    String resolve = StringResources.resolve(R.string.audio_mute_explanation, composer11);
                    UiModifier fillWidth = SizeModifiers.weight$default(layoutTheme, 1.0f);
                    TextAppearance bodyStyle = Palette.bodyStyle;
                    // The text color is the primary color of the scheme read from
                    // ColorLocals.colors, and TextAction(3) and the body style are the only other
                    // non-default settings.
                    Text.render(resolve, fillWidth, ((AppColorScheme) composer11.consume(ColorLocals.colors)).primary, 0L, null, null, 0L, null, new TextAction(3), 0L, 0, false, 0, 0, bodyStyle, composer11, 48, 0, 130040);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 15:
                LabelHolder labelHolder7 = (LabelHolder) obj;
                UiComposer composer12 = (UiComposer) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                labelHolder7.getClass();
                if (composer12.shouldExecute(intValue11 & 1, (intValue11 & 17) != 16)) {
                    // The screen host's body style is copied with its size replaced by 13 sp, and
                    // the text is colored with AudioSettingsKt.descriptionColor.
                    Text.render(StringResources.resolve(R.string.audio_restore_defaults, composer12), null, AudioSettingsKt.descriptionColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextAppearance.copyStyle(((ScreenHost) composer12.consume(Ambient.screenHost)).bodyStyle, 0L, UiUtils.packIntAsSp(13), null, null, 0L, 0L, null, null, 16777213), composer12, 384, 0, 131066);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 16:
                LabelHolder labelHolder8 = (LabelHolder) obj;
                UiComposer composer13 = (UiComposer) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                labelHolder8.getClass();
                if (composer13.shouldExecute(intValue12 & 1, (intValue12 & 17) != 16)) {
                    Text.render(StringResources.resolve(R.string.background_activity_guide_open_app_settings_fallback, composer13), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 17:
                LabelHolder labelHolder9 = (LabelHolder) obj;
                UiComposer composer14 = (UiComposer) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                labelHolder9.getClass();
                if (composer14.shouldExecute(intValue13 & 1, (intValue13 & 17) != 16)) {
                    Text.render(StringResources.resolve(R.string.background_activity_launch_view_solution, composer14), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 18:
                LabelHolder labelHolder10 = (LabelHolder) obj;
                UiComposer composer15 = (UiComposer) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                labelHolder10.getClass();
                if (composer15.shouldExecute(intValue14 & 1, (intValue14 & 17) != 16)) {
                    Text.render(StringResources.resolve(R.string.background_activity_launch_dismiss, composer15), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 19:
                LabelHolder labelHolder11 = (LabelHolder) obj;
                UiComposer composer16 = (UiComposer) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                labelHolder11.getClass();
                if (composer16.shouldExecute(intValue15 & 1, (intValue15 & 17) != 16)) {
                    Text.render(StringResources.resolve(R.string.membership_page_refresh, composer16), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 20:
                LabelHolder labelHolder12 = (LabelHolder) obj;
                UiComposer composer17 = (UiComposer) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                labelHolder12.getClass();
                if (composer17.shouldExecute(intValue16 & 1, (intValue16 & 17) != 16)) {
                    Text.render(StringResources.resolve(R.string.goto_feedback, composer17), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 21:
                ButtonProps buttonProps = (ButtonProps) obj;
                UiComposer composer18 = (UiComposer) obj2;
                int intValue17 = ((Integer) obj3).intValue();
                // No null check is made on buttonProps here, but its change bit is still folded in
                // because buttonProps.color feeds the background.
                if ((intValue17 & 6) == 0) {
                    intValue17 |= composer18.changed(buttonProps) ? 4 : 2;
                }
                if (composer18.shouldExecute(intValue17 & 1, (intValue17 & 19) != 18)) {
                    // A bar padded with Spacing.large, weighted 1 and sized by Spacing.compact
                    // gets a background from buttonProps.color with the default enter spec, then
                    // is shown.
                    Remember.show(BackgroundModifiers.combine(SizeModifiers.size(SizeModifiers.weight$default(RecordingComposables.paddingSymmetricDefault(layoutTheme, 0.0f, Spacing.large, 1), 1.0f), Spacing.compact), buttonProps.color, ComposeHelpersKt.defaultEnterSpec), composer18, 0);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 22:
                LabelHolder labelHolder13 = (LabelHolder) obj;
                UiComposer composer19 = (UiComposer) obj2;
                int intValue18 = ((Integer) obj3).intValue();
                labelHolder13.getClass();
                if (composer19.shouldExecute(intValue18 & 1, (intValue18 & 17) != 16)) {
                    Text.render(StringResources.resolve(R.string.diagnostic_logs_clear_confirm_action, composer19), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 23:
                LabelHolder labelHolder14 = (LabelHolder) obj;
                UiComposer composer20 = (UiComposer) obj2;
                int intValue19 = ((Integer) obj3).intValue();
                labelHolder14.getClass();
                if (composer20.shouldExecute(intValue19 & 1, (intValue19 & 17) != 16)) {
                    Text.render(StringResources.resolve(android.R.string.cancel, composer20), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 24:
                LabelHolder labelHolder15 = (LabelHolder) obj;
                UiComposer composer21 = (UiComposer) obj2;
                int intValue20 = ((Integer) obj3).intValue();
                labelHolder15.getClass();
                if (composer21.shouldExecute(intValue20 & 1, (intValue20 & 17) != 16)) {
                    Text.render(StringResources.resolve(R.string.diagnostic_logs_share_all, composer21), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 25:
                LabelHolder labelHolder16 = (LabelHolder) obj;
                UiComposer composer22 = (UiComposer) obj2;
                int intValue21 = ((Integer) obj3).intValue();
                labelHolder16.getClass();
                if (composer22.shouldExecute(intValue21 & 1, (intValue21 & 17) != 16)) {
                    Text.render(StringResources.resolve(R.string.diagnostic_information_copy, composer22), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 26:
                LabelHolder labelHolder17 = (LabelHolder) obj;
                UiComposer composer23 = (UiComposer) obj2;
                int intValue22 = ((Integer) obj3).intValue();
                labelHolder17.getClass();
                if (composer23.shouldExecute(intValue22 & 1, (intValue22 & 17) != 16)) {
                    Text.render(StringResources.resolve(R.string.member_logout, composer23), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 27:
                LabelHolder labelHolder18 = (LabelHolder) obj;
                UiComposer composer24 = (UiComposer) obj2;
                int intValue23 = ((Integer) obj3).intValue();
                labelHolder18.getClass();
                if (composer24.shouldExecute(intValue23 & 1, (intValue23 & 17) != 16)) {
                    // Title-styled variant: the title style is read from the screen host at call
                    // time, and branch 28 renders member_logout with the same style.
                    Text.render(StringResources.resolve(R.string.member_page_title, composer24), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ScreenHost) composer24.consume(Ambient.screenHost)).titleStyle, composer24, 0, 0, 131070);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 28:
                LabelHolder labelHolder19 = (LabelHolder) obj;
                UiComposer composer25 = (UiComposer) obj2;
                int intValue24 = ((Integer) obj3).intValue();
                labelHolder19.getClass();
                if (composer25.shouldExecute(intValue24 & 1, (intValue24 & 17) != 16)) {
                    Text.render(StringResources.resolve(R.string.member_logout, composer25), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ScreenHost) composer25.consume(Ambient.screenHost)).titleStyle, composer25, 0, 0, 131070);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            default:
                LabelHolder labelHolder20 = (LabelHolder) obj;
                UiComposer composer26 = (UiComposer) obj2;
                int intValue25 = ((Integer) obj3).intValue();
                labelHolder20.getClass();
                if (composer26.shouldExecute(intValue25 & 1, (intValue25 & 17) != 16)) {
                    // Every id not matched above lands here, including negative ids and ids above
                    // 28, and renders the cancel-account text in the primary color with the title
                    // style.
                    Text.render(StringResources.resolve(R.string.member_cancel_account, composer26), null, ((AppColorScheme) composer26.consume(ColorLocals.colors)).primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ScreenHost) composer26.consume(Ambient.screenHost)).titleStyle, composer26, 0, 0, 131066);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
        }
    }
}
