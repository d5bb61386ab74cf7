/*
 * Builds a watermark settings screen from composable functions that share one protocol: each opens
 * a restart group, folds its own argument checks into a dirty mask, either skips to the group end
 * or emits layout nodes, and registers a block built from its arguments when the composer returns
 * a scope. WatermarkSettingsPanel is the hub: it keeps a saveable working copy of the incoming
 * config plus a dialog flag, draws WatermarkPreview from that copy, passes both states into a card
 * surface and opens WatermarkImageView while the flag is set. The color constants are computed
 * once and shared.
 */
package unnamed;

import android.content.Context;

import com.garlerix.screen.record.R;

import java.util.Iterator;
import java.util.List;

public abstract class WatermarkComponentsKt {
    /**
     * Swatch values for ColorPickerRow in display order; each entry is compared to selectedColor
     * by int equality, converted with colorFromInt, and the entry -1 gets contrastCheckColor for
     * its check mark.
     */
    public static final List paletteColors = Action.asList(new Integer[]{-1, -16777216, -16745253, -2338744, -1594042, -7674030, -11037713, -9359128, -2410094});
    /**
     * Packed color values used below: titleColor for the two link labels, primaryColor and
     * yellowColor for the slider colors, scrimColor behind the settings panel and
     * contrastCheckColor for the check on the -1 swatch.
     */
    public static final long primaryColor = BundleDecoder.colorOf(4278222043L);
    public static final long titleColor = BundleDecoder.colorOf(4280249855L);
    public static final long scrimColor = BundleDecoder.colorFromInt(1711276032);
    public static final long orangeColor = BundleDecoder.colorOf(4294932518L);
    public static final long pinkColor = BundleDecoder.colorOf(4290295992L);
    public static final long yellowColor = BundleDecoder.colorOf(4290756543L);
    public static final long greenColor = BundleDecoder.colorOf(4290624957L);
    public static final long contrastCheckColor = BundleDecoder.colorOf(4285558896L);
    public static final long blueColor = BundleDecoder.colorOf(4281940024L);

    /**
     * Draws a full-width row with two clickable labels that call onUseHistoryClick and
     * onRestoreDefaultClick, followed by a nested row holding the section title and a switch bound
     * to enabled and onEnabledChange.
     */
    public static final void ShowWatermarkSection(int changed, ValueProducer onUseHistoryClick, ValueProducer onRestoreDefaultClick, Callback onEnabledChange, Composer composer, boolean enabled) {
        composer.startRestartGroup(885096351);
        // Change slots run in the order enabled, onUseHistoryClick, onRestoreDefaultClick,
        // onEnabledChange, not the Java parameter order; each slot adds its changed bit (4, 32,
        // 256, 2048) or its same bit (2, 16, 128, 1024), ORed onto the caller's bits.
        int dirty = changed | (composer.changedBoolean(enabled) ? 4 : 2) | (composer.changedInstance(onUseHistoryClick) ? 32 : 16) | (composer.changedInstance(onRestoreDefaultClick) ? 256 : 128) | (composer.changedInstance(onEnabledChange) ? 2048 : 1024);
        // Masking with 0x493 keeps bit 0 and the four same bits; with changed 0 and nothing new
        // the result is 2+16+128+1024 = 1170, so shouldExecute gets false as its second argument,
        // while a new enabled value sets 4 instead of 2, the masked value drops to 1168 and it
        // gets true.
        if (!composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.skipToGroupEnd();
        } else {
            // The title is resolved before the outer row so it can be drawn in the nested row and
            // also key the switch's remembered semantics callback.
            String title = Strings.stringResource(R.string.watermark_show_title, composer);
            Dimens dimens = Dimens.INSTANCE;
            Modifier rowModifier = Dp.fillMaxWidth(dimens, 1.0f);
            Alignment vertical = ConfigKind.centerVertically;
            Arrangement arrangement = Arrangements.start;
            MeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(arrangement, vertical, composer, 48);
            // The composite key hash is a long; Long.hashCode folds it to the int written to the
            // node.
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ContentState contentState = composer.currentContentState();
            Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            EmptyContext nodeFactory = Keys.nodeFactory;
            // A layout node is created only while the composer is inserting; on later passes the
            // existing node is reused, and in both cases the measure policy, locals, key hash,
            // side-effect hook and materialized modifier are written to it in this order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Setter measurePolicySetter = Keys.measurePolicySetter;
            CommonUtils.updateComposerValue(measurePolicySetter, composer, measurePolicy);
            Setter localMapSetter = Keys.localMapSetter;
            CommonUtils.updateComposerValue(localMapSetter, composer, contentState);
            Integer keyHashValue = keyHash;
            Setter keyHashSetter = Keys.keyHashSetter;
            CommonUtils.updateComposerValue(keyHashSetter, composer, keyHashValue);
            NodeHook sideEffectKey = Keys.sideEffectKey;
            CommonUtils.registerSideEffect(composer, sideEffectKey);
            Setter modifierSetter = Keys.modifierSetter;
            CommonUtils.updateComposerValue(modifierSetter, composer, materialized);
            String useHistory = Strings.stringResource(R.string.watermark_use_history, composer);
            long useHistorySize = ImportContent.sp(15);
            // The label gets its test tag before becoming clickable, and the clickable modifier
            // calls onUseHistoryClick.
            Modifier useHistoryModifier = ClickModifiers.clickable(Toggle.testTag(dimens, "watermark_use_history"), false, null, null, onUseHistoryClick, 15);
            long linkColor = titleColor;
            Text.text(useHistory, useHistoryModifier, linkColor, useHistorySize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262120);
            String restoreDefault = Strings.stringResource(R.string.watermark_restore_default, composer);
            long restoreDefaultSize = ImportContent.sp(15);
            // Same styling as the first label, with extra padding of 15 under its test tag and
            // onRestoreDefaultClick as the click action.
            Text.text(restoreDefault, ClickModifiers.clickable(Toggle.testTag(RecordingComposables.padding(dimens, 15.0f, 0.0f, 0.0f, 0.0f, 14), "watermark_restore_default"), false, null, null, onRestoreDefaultClick, 15), linkColor, restoreDefaultSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262120);
            CommonUtils.recordCompositionKeys(composer, new ScaleElement(1.0f, true));
            // The nested row repeats the node steps above with the same arrangement and alignment,
            // but materializes the bare Dimens modifier instead of a full-width one.
            MeasurePolicy switchRowPolicy = RowPolicies.rowMeasurePolicy(arrangement, vertical, composer, 48);
            int switchKeyHash = Long.hashCode(composer.compositeKeyHash);
            ContentState switchContentState = composer.currentContentState();
            Modifier switchMaterialized = ModifierMaterializer.materialize(composer, dimens);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(measurePolicySetter, composer, switchRowPolicy);
            CommonUtils.updateComposerValue(localMapSetter, composer, switchContentState);
            // One call receives both the key-hash setter and the side-effect key that the outer
            // row used in two separate steps.
            ComposeHelpers.applyCompositeKeyHash(switchKeyHash, composer, keyHashSetter, composer, sideEffectKey);
            CommonUtils.updateComposerValue(modifierSetter, composer, switchMaterialized);
            Text.text(title, null, Palette.primaryText, ImportContent.sp(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            Modifier switchModifier = Toggle.testTag(RecordingComposables.padding(dimens, 10.0f, 0.0f, 0.0f, 0.0f, 14), "watermark_enabled_switch");
            // The switch's semantics callback is remembered and rebuilt only when title changes or
            // nothing has been stored yet, so passes with the same title keep the same instance.
            boolean titleChanged = composer.changed(title);
            Object remembered = composer.rememberedValue();
            if (titleChanged || remembered == ComposeDefaults.EMPTY) {
                remembered = new FlagHandler(title, 29);
                composer.updateRememberedValue(remembered);
            }
            // dirty & 0xe passes the enabled slot unchanged, and dirty >> 6 & 0x70 moves the
            // onEnabledChange slot (bits 10 to 12) into the switch's second slot, e.g. a changed
            // 2048 becomes 32.
            RecordingComposables.switchControl(enabled, onEnabledChange, ClickableKt.semantics(switchModifier, false, (Callback) remembered), false, 0.0f, composer, dirty & 0xe | dirty >> 6 & 0x70, 24);
            // Two closes match the two nodes opened above: the first ends the nested row, the
            // second the outer row.
            composer.endGroup(true);
            composer.endGroup(true);
        }
        // A null scope registers nothing; otherwise its block is built from this call's arguments
        // and the caller's changed bits.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ShowWatermarkBlock(enabled, onUseHistoryClick, onRestoreDefaultClick, onEnabledChange, changed);
        }
    }

    /**
     * Draws a top-start box tagged watermark_preview; when config.visible is set it places a
     * rounded surface whose color comes from the config and whose content lambda captures the
     * config, otherwise the box stays empty.
     */
    public static final void WatermarkPreview(WatermarkConfig config, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(841466531);
        // Only config is compared here; the modifier slot tested by the 0x13 mask comes solely
        // from the caller's changed bits.
        int dirty = (composer.changed(config) ? 4 : 2) | changed;
        if (!composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.skipToGroupEnd();
        } else {
            Modifier previewModifier = Toggle.testTag(modifier, "watermark_preview");
            BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(ConfigKind.topStart, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ContentState contentState = composer.currentContentState();
            Modifier materialized = ModifierMaterializer.materialize(composer, previewModifier);
            EmptyContext nodeFactory = Keys.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.measurePolicySetter, composer, boxPolicy);
            CommonUtils.updateComposerValue(Keys.localMapSetter, composer, contentState);
            Integer keyHashValue = keyHash;
            CommonUtils.updateComposerValue(Keys.keyHashSetter, composer, keyHashValue);
            CommonUtils.registerSideEffect(composer, Keys.sideEffectKey);
            CommonUtils.updateComposerValue(Keys.modifierSetter, composer, materialized);
            // Each branch opens its own replaceable group with a distinct key, the hidden one
            // empty, so toggling visible swaps that group instead of shifting later slots.
            if (config.visible) {
                composer.startReplaceableGroup(1251992007);
                long background;
                if (config.backgroundEnabled) {
                    // backgroundAlpha is a percentage: 60 becomes 0.6f before it is applied to the
                    // color built from backgroundColor.
                    long color = BundleDecoder.colorFromInt(config.backgroundColor);
                    background = Palette.withAlpha(config.backgroundAlpha / 100.0f, color);
                } else {
                    // With the background off the surface is still drawn, using Palette.clear, so
                    // its shape and content remain.
                    background = Palette.clear;
                }
                // The corner radius comes straight from config.cornerRadius; the content is a
                // keyed composable lambda capturing config.
                SurfaceKt.surface(null, Shapes.roundedCorner(config.cornerRadius), background, 0L, 0.0f, 0.0f, null, ComposeMutation.composableLambda(1694249311, new Function2Dispatch(21, config), composer), composer, 12582912, 121);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1252849529);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new WatermarkPreviewBlock(config, modifier, changed, 10);
        }
    }

    /**
     * Draws a column with a title and a slider over range, showing value as a float position and
     * reporting through a remembered wrapper around onValueChange.
     */
    public static final void WatermarkSizeSlider(String title, int value, IntRange range, Callback onValueChange, Composer composer, int changed) {
        composer.startRestartGroup(600672177);
        // Four slots in parameter order, title, value, range, onValueChange, each ORed as changed
        // (4/32/256/2048) or same (2/16/128/1024).
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedInt(value) ? 32 : 16) | (composer.changedInstance(range) ? 256 : 128) | (composer.changedInstance(onValueChange) ? 2048 : 1024);
        if (!composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.skipToGroupEnd();
        } else {
            Dimens dimens = Dimens.INSTANCE;
            Modifier columnModifier = RecordingComposables.padding(dimens, 0.0f, 15.0f, 0.0f, 0.0f, 13);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, ConfigKind.start, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ContentState contentState = composer.currentContentState();
            Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            EmptyContext nodeFactory = Keys.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.measurePolicySetter, composer, columnPolicy);
            CommonUtils.updateComposerValue(Keys.localMapSetter, composer, contentState);
            Integer keyHashValue = keyHash;
            CommonUtils.updateComposerValue(Keys.keyHashSetter, composer, keyHashValue);
            CommonUtils.registerSideEffect(composer, Keys.sideEffectKey);
            CommonUtils.updateComposerValue(Keys.modifierSetter, composer, materialized);
            // dirty & 0xe forwards title's change slot as the text's first slot; 0x6180 equals the
            // 24960 used where the text is a local string.
            Text.text(title, null, Palette.primaryText, ImportContent.sp(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0x6180, 0, 262122);
            float position = value;
            int start = range.start;
            int end = range.end;
            SteppedRange steppedRange = new SteppedRange(start, end);
            // steps is the span minus one, e.g. range 10..50 gives 39; a range of one value gives
            // -1 and a reversed range goes lower, so the value is clamped to 0.
            int steps = end - start - 1;
            if (steps < 0) {
                steps = 0;
            }
            SliderStyle sliderStyle = SliderStyle.INSTANCE;
            long trackColor = primaryColor;
            // primaryColor fills the first two color arguments and yellowColor the third; the
            // remaining colors stay 0.
            TenValues sliderColors = SliderStyle.colors(trackColor, trackColor, yellowColor, 0L, 0L, 0L, composer, 1012);
            Modifier sliderModifier = RecordingComposables.padding(Dp.fillMaxWidth(dimens, 1.0f), 0.0f, 5.0f, 0.0f, 0.0f, 13);
            // Masking 0x1c00 isolates the onValueChange slot; it equals 2048 only when that slot
            // holds exactly the changed bit, which forces a new wrapper.
            boolean callbackChanged = (dirty & 0x1c00) == 2048;
            Object onChange = composer.rememberedValue();
            // The wrapper is also built on the first pass, when rememberedValue returns the EMPTY
            // marker.
            if (callbackChanged || onChange == ComposeDefaults.EMPTY) {
                onChange = new ValueChangeHandler(16, onValueChange);
                composer.updateRememberedValue(onChange);
            }
            SliderKt.slider(position, (Callback) onChange, sliderModifier, false, steppedRange, steps, null, sliderColors, 0L, 0.0f, 0.0f, null, composer, 384, 0, 3912);
            composer.endGroup(true);
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new SliderBlock(title, value, range, onValueChange, changed, 24);
        }
    }

    /**
     * Opens a dialog that dismisses through onDismiss; its content captures a saveable text state
     * seeded from text, the local Context and onConfirm.
     */
    public static final void WatermarkImageView(String text, Callback onConfirm, ValueProducer onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-283876790);
        // Slots run text, onConfirm, onDismiss; the 0x93 mask compared with 146 applies the same
        // skip rule as above to these three.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
        if (!composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            // text is both the input array handed to rememberSaveable and the seed captured by the
            // initializer, which is rebuilt when text's slot reads changed ((dirty & 0xe) == 4) or
            // on the first pass.
            Object[] inputs = {text};
            boolean textChanged = (dirty & 0xe) == 4;
            Object initializer = composer.rememberedValue();
            if (textChanged || initializer == ComposeDefaults.EMPTY) {
                initializer = new FlagInitializer(text, 1);
                composer.updateRememberedValue(initializer);
            }
            MutableState textState = (MutableState) MathUtils.rememberSaveable(inputs, (ValueProducer) initializer, composer, 0);
            // dirty >> 6 & 0xe moves onDismiss's slot (bits 7 to 9) into the dialog's first slot,
            // e.g. a changed 256 becomes 4.
            ChannelsKt.dialog(onDismiss, null, ComposeMutation.composableLambda(678401875, new ComposeContentFunction(textState, onDismiss, context, onConfirm, 1), composer), composer, dirty >> 6 & 0xe | 0x180, 2);
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ComposeLambdaDispatcher(text, onConfirm, onDismiss, changed, 28);
        }
    }

    /**
     * Full-size panel over scrimColor that stacks a 120-high preview and a rounded card; the card
     * content captures the saveable config state, the incoming config, the switch title, enabled,
     * onConfigChange and the dialog flag, and while the flag is true WatermarkImageView is shown
     * for the current text.
     */
    public static final void WatermarkSettingsPanel(WatermarkConfig config, String enabledSwitchTitle, Callback onConfigChange, boolean enabled, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1835617092);
        // Five slots in parameter order, config, enabledSwitchTitle, onConfigChange, enabled,
        // modifier; 0x2493 against 9362 applies the same skip rule across all five.
        int dirty = changed | (composer.changed(config) ? 4 : 2) | (composer.changed(enabledSwitchTitle) ? 32 : 16) | (composer.changedInstance(onConfigChange) ? 256 : 128) | (composer.changedBoolean(enabled) ? 2048 : 1024) | (composer.changed(modifier) ? 16384 : 8192);
        if (!composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.skipToGroupEnd();
        } else {
            Object[] configInputs = {config};
            // configState holds a working copy seeded from config; its initializer is rebuilt when
            // config's slot reads changed or on the first pass, and config is also the input array
            // for rememberSaveable.
            boolean configChanged = (dirty & 0xe) == 4;
            Object configInitializer = composer.rememberedValue();
            EmptyMarker empty = ComposeDefaults.EMPTY;
            if (configChanged || configInitializer == empty) {
                configInitializer = new ConfigInitializer(2, config);
                composer.updateRememberedValue(configInitializer);
            }
            MutableState configState = (MutableState) MathUtils.rememberSaveable(configInputs, (ValueProducer) configInitializer, composer, 0);
            // The dialog flag has no inputs, so its initializer is created once on the first pass
            // and never replaced.
            Object[] noInputs = new Object[0];
            Object dialogInitializer = composer.rememberedValue();
            if (dialogInitializer == empty) {
                dialogInitializer = new KeyInitializer(26);
                composer.updateRememberedValue(dialogInitializer);
            }
            MutableState dialogVisible = (MutableState) MathUtils.rememberSaveable(noInputs, (ValueProducer) dialogInitializer, composer, 48);
            // The caller's modifier comes first, then fill-max-size, then the scrim background
            // with a rectangle shape.
            Modifier panelModifier = BackgroundKt.background(modifier.then(Dp.FILL_MAX_SIZE), scrimColor, ListUtils.RECTANGLE);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, ConfigKind.start, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ContentState contentState = composer.currentContentState();
            Modifier materialized = ModifierMaterializer.materialize(composer, panelModifier);
            EmptyContext nodeFactory = Keys.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.measurePolicySetter, composer, columnPolicy);
            CommonUtils.updateComposerValue(Keys.localMapSetter, composer, contentState);
            Integer keyHashValue = keyHash;
            CommonUtils.updateComposerValue(Keys.keyHashSetter, composer, keyHashValue);
            CommonUtils.registerSideEffect(composer, Keys.sideEffectKey);
            CommonUtils.updateComposerValue(Keys.modifierSetter, composer, materialized);
            // The preview reads configState, not config, so it follows the working copy held by
            // this panel.
            WatermarkConfig currentConfig = (WatermarkConfig) configState.getValue();
            Dimens dimens = Dimens.INSTANCE;
            WatermarkPreview(currentConfig, Dp.height(Dp.fillMaxWidth(dimens, 1.0f), 120.0f), composer, 48);
            Modifier cardModifier = Dp.fillMaxWidth(dimens, 1.0f).then(new ScaleElement(1.0f, true));
            long cardColor = Palette.accent;
            // Both MutableState objects are captured by the card's content lambda together with
            // the original config and callbacks.
            SurfaceKt.surface(cardModifier, Shapes.roundedCorners(20.0f, 20.0f, 12), cardColor, 0L, 0.0f, 0.0f, null, ComposeMutation.composableLambda(-542841075, new WatermarkSettingsBlock(configState, config, enabledSwitchTitle, enabled, onConfigChange, dialogVisible), composer), composer, 12583296, 120);
            composer.endGroup(true);
            // The dialog branch sits after the column node is closed, so the dialog is not one of
            // the column's children.
            if ((Boolean) dialogVisible.getValue()) {
                composer.startReplaceableGroup(-1337903025);
                String text = ((WatermarkConfig) configState.getValue()).text;
                // The confirm callback captures both states and is rebuilt when either state
                // object differs from the one seen on the last pass.
                boolean statesChanged = composer.changed(configState) | composer.changed(dialogVisible);
                Object onConfirm = composer.rememberedValue();
                if (statesChanged || onConfirm == empty) {
                    onConfirm = new PathCallback(configState, dialogVisible, 4);
                    composer.updateRememberedValue(onConfirm);
                }
                Callback confirmCallback = (Callback) onConfirm;
                boolean visibleChanged = composer.changed(dialogVisible);
                Object onDismiss = composer.rememberedValue();
                if (visibleChanged || onDismiss == empty) {
                    onDismiss = new DismissHandler(9, dialogVisible);
                    composer.updateRememberedValue(onDismiss);
                }
                // Flags of 0 carry no change information, so the dialog function compares all
                // three arguments itself.
                WatermarkImageView(text, confirmCallback, (ValueProducer) onDismiss, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1337634906);
                composer.endGroup(false);
            }
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new WatermarkPanelBlock(config, enabledSwitchTitle, onConfigChange, enabled, modifier, changed);
        }
    }

    /**
     * Row with the border title and a tagged switch bound to checked and onCheckedChange; the
     * switch's semantics callback is remembered per title.
     */
    public static final void BorderSwitchRow(boolean checked, Callback onCheckedChange, Composer composer, int changed) {
        composer.startRestartGroup(1150968116);
        int dirty = changed | (composer.changedBoolean(checked) ? 4 : 2) | (composer.changedInstance(onCheckedChange) ? 32 : 16);
        if (!composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.skipToGroupEnd();
        } else {
            String title = Strings.stringResource(R.string.watermark_border_title, composer);
            Dimens dimens = Dimens.INSTANCE;
            Modifier rowModifier = RecordingComposables.padding(dimens, 0.0f, 15.0f, 0.0f, 0.0f, 13);
            Alignment vertical = ConfigKind.centerVertically;
            MeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, vertical, composer, 48);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ContentState contentState = composer.currentContentState();
            Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            EmptyContext nodeFactory = Keys.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.measurePolicySetter, composer, measurePolicy);
            CommonUtils.updateComposerValue(Keys.localMapSetter, composer, contentState);
            Integer keyHashValue = keyHash;
            CommonUtils.updateComposerValue(Keys.keyHashSetter, composer, keyHashValue);
            CommonUtils.registerSideEffect(composer, Keys.sideEffectKey);
            CommonUtils.updateComposerValue(Keys.modifierSetter, composer, materialized);
            Text.text(title, null, Palette.primaryText, ImportContent.sp(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            Modifier switchModifier = Toggle.testTag(RecordingComposables.padding(dimens, 10.0f, 0.0f, 0.0f, 0.0f, 14), "watermark_border_switch");
            boolean titleChanged = composer.changed(title);
            Object remembered = composer.rememberedValue();
            if (titleChanged || remembered == ComposeDefaults.EMPTY) {
                remembered = new FlagHandler(title, 28);
                composer.updateRememberedValue(remembered);
            }
            // dirty & 0x7e passes both slots unchanged, since checked and onCheckedChange are also
            // the switch's first two arguments.
            RecordingComposables.switchControl(checked, onCheckedChange, ClickableKt.semantics(switchModifier, false, (Callback) remembered), false, 0.0f, composer, dirty & 0x7e, 24);
            composer.endGroup(true);
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new SwitchRowBlock(checked, onCheckedChange, changed, 3);
        }
    }

    /**
     * Column with a title above a scrollable row of palette swatches; the swatch equal to
     * selectedColor shows a check icon, and each swatch gets a remembered click action built from
     * its color and onColorSelected.
     */
    public static final void ColorPickerRow(String title, int selectedColor, Callback onColorSelected, Composer composer, int changed) {
        composer.startRestartGroup(-731057921);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedInt(selectedColor) ? 32 : 16) | (composer.changedInstance(onColorSelected) ? 256 : 128);
        if (!composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.skipToGroupEnd();
        } else {
            Dimens dimens = Dimens.INSTANCE;
            Modifier columnModifier = RecordingComposables.padding(dimens, 0.0f, 15.0f, 0.0f, 0.0f, 13);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, ConfigKind.start, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ContentState contentState = composer.currentContentState();
            Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            EmptyContext nodeFactory = Keys.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Setter measurePolicySetter = Keys.measurePolicySetter;
            CommonUtils.updateComposerValue(measurePolicySetter, composer, columnPolicy);
            Setter localMapSetter = Keys.localMapSetter;
            CommonUtils.updateComposerValue(localMapSetter, composer, contentState);
            Integer keyHashValue = keyHash;
            Setter keyHashSetter = Keys.keyHashSetter;
            CommonUtils.updateComposerValue(keyHashSetter, composer, keyHashValue);
            NodeHook sideEffectKey = Keys.sideEffectKey;
            CommonUtils.registerSideEffect(composer, sideEffectKey);
            Setter modifierSetter = Keys.modifierSetter;
            CommonUtils.updateComposerValue(modifierSetter, composer, materialized);
            Text.text(title, null, Palette.primaryText, ImportContent.sp(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0x6180, 0, 262122);
            // The row scrolls with a remembered scroll state and spaces the swatches 10 apart.
            Modifier rowModifier = Assertions.wrapContent(BundleDecoder.scrollModifier(RecordingComposables.padding(dimens, 0.0f, 10.0f, 0.0f, 0.0f, 13), BundleDecoder.rememberScrollState(composer), false));
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(10.0f, true, new ArrangementAlignment(6)), ConfigKind.top, composer, 6);
            int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
            ContentState rowContentState = composer.currentContentState();
            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(measurePolicySetter, composer, rowPolicy);
            CommonUtils.updateComposerValue(localMapSetter, composer, rowContentState);
            ComposeHelpers.applyCompositeKeyHash(rowKeyHash, composer, keyHashSetter, composer, sideEffectKey);
            CommonUtils.updateComposerValue(modifierSetter, composer, rowMaterialized);
            composer.startReplaceableGroup(-699208801);
            // One box node is emitted per palette entry inside a replaceable group, so the swatch
            // count and order come only from paletteColors.
            Iterator it = paletteColors.iterator();
            while (it.hasNext()) {
                int color = ((Number) it.next()).intValue();
                boolean selected = color == selectedColor;
                // Each swatch is 24 in size clipped to a corner radius of 12, half its size, so
                // the shape is round, then filled with the entry's color.
                Modifier swatch = BackgroundKt.background(Clips.clip(Dp.size(dimens, 24.0f), Shapes.roundedCorner(12.0f)), BundleDecoder.colorFromInt(color), ListUtils.RECTANGLE);
                SemanticsLambda role = new SemanticsLambda(3);
                // callbackChanged tests the onColorSelected slot (bits 7 to 9) for exactly 256;
                // together with the color's own change check it decides whether the remembered
                // click action is rebuilt.
                boolean callbackChanged = (dirty & 0x380) == 256;
                boolean clickChanged = composer.changedInt(color) | callbackChanged;
                // Each iteration reads its remembered values in a fixed order, so adding or
                // removing a remember call here shifts every later slot.
                Object onClick = composer.rememberedValue();
                EmptyMarker empty = ComposeDefaults.EMPTY;
                if (clickChanged || onClick == empty) {
                    onClick = new IntCallbackRunner(color, 2, onColorSelected);
                    composer.updateRememberedValue(onClick);
                }
                Modifier selectable = DefaultStyle.selectable(swatch, selected, false, role, (ValueProducer) onClick, 10);
                // The semantics block depends only on the color, so it is keyed by color alone.
                boolean colorChanged = composer.changedInt(color);
                Object semanticsBlock = composer.rememberedValue();
                if (colorChanged || semanticsBlock == empty) {
                    semanticsBlock = new ColorSelectLambda(color);
                    composer.updateRememberedValue(semanticsBlock);
                }
                Modifier swatchModifier = ClickableKt.semantics(selectable, false, (Callback) semanticsBlock);
                BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(ConfigKind.topStart, false);
                int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
                ContentState boxContentState = composer.currentContentState();
                Modifier boxMaterialized = ModifierMaterializer.materialize(composer, swatchModifier);
                EmptyContext boxNodeFactory = Keys.nodeFactory;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(boxNodeFactory);
                } else {
                    composer.useNode();
                }
                CommonUtils.updateComposerValue(Keys.measurePolicySetter, composer, boxPolicy);
                CommonUtils.updateComposerValue(Keys.localMapSetter, composer, boxContentState);
                Integer boxKeyHashValue = boxKeyHash;
                CommonUtils.updateComposerValue(Keys.keyHashSetter, composer, boxKeyHashValue);
                CommonUtils.registerSideEffect(composer, Keys.sideEffectKey);
                CommonUtils.updateComposerValue(Keys.modifierSetter, composer, boxMaterialized);
                // The selected swatch gets a 14-size check icon; the others get an empty group
                // under a different key.
                if (selected) {
                    composer.startReplaceableGroup(1102696804);
                    Painter checkIcon = Assertions.painterResource(R.drawable.ic_material_check, 0, composer);
                    // white swatch gets a darker check mark so it stays visible
                    long checkColor = color == -1 ? contrastCheckColor : Palette.accent;
                    ThemedTextKt.ThemedTextImpl(checkIcon, null, Dp.size(dimens, 14.0f), checkColor, composer, 440, 0);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(1103171259);
                    composer.endGroup(false);
                }
                // Ends the current swatch's box node.
                composer.endGroup(true);
            }
            // Closes, in order, the swatch loop's replaceable group, then the row node, then the
            // column node.
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ColorPickerBlock(title, selectedColor, onColorSelected, changed, 22);
        }
    }
}
