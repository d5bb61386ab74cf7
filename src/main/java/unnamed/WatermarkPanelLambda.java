/*
 * Composable body shared by three screens and chosen by kind at construction. Kind 0 builds the
 * watermark settings column and wires each control to a handler remembered against settingsState.
 * Kind 1 passes its fields on to MembershipPageKt.PurchaseCard. Kind 2 builds a column with a
 * divider and an export icon button. Each constructor packs its arguments into the shared generic
 * fields in its own way, and invoke casts them back by kind. Every branch returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.garlerix.screen.record.R;

public final class WatermarkPanelLambda implements TwoArgFunction {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke treats any value other than 0 and 1 as
     * kind 2.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Callback onAction;
    public final Object state;
    public final Object callback;
    /**
     * For kinds 0 and 2, a true value disables the save or export button.
     */
    public final boolean enabled;

    /**
     * Kind 0 stores the settings state in firstArg, the dialog state in secondArg, the settings
     * object in state and the text in callback.
     */
    public WatermarkPanelLambda(ObservableState settingsState, WatermarkSettings settings, String text, boolean enabled, Callback onAction, ObservableState dialogState) {
        this.kind = 0;
        this.firstArg = settingsState;
        this.state = settings;
        this.callback = text;
        this.enabled = enabled;
        this.onAction = onAction;
        this.secondArg = dialogState;
    }

    /**
     * Kind 2 stores the player in firstArg, onExport in secondArg, the item in state and the
     * preset in callback.
     */
    public WatermarkPanelLambda(boolean enabled, ExoPlayer player, ValueProducer onExport, Callback onAction, ItemHolder item, VoicePreset preset) {
        this.kind = 2;
        this.enabled = enabled;
        this.firstArg = player;
        this.secondArg = onExport;
        this.onAction = onAction;
        this.state = item;
        this.callback = preset;
    }

    /**
     * Kind 1 stores the membership in firstArg, the message in secondArg, and onConfirm and
     * onCancel in state and callback.
     */
    public WatermarkPanelLambda(MembershipState membership, boolean enabled, MessageText message, Callback onAction, ValueProducer onConfirm, ValueProducer onCancel, int flags) {
        this.kind = 1;
        this.firstArg = membership;
        this.enabled = enabled;
        this.secondArg = message;
        this.onAction = onAction;
        this.state = onConfirm;
        this.callback = onCancel;
    }

    @Override
    public final Object invoke(Object arg, Object changedArg) {
        int kind = this.kind;
        // The empty sentinel marks a remembered slot that has never been written.
        EmptySentinel empty = ComposerDefaults.EMPTY;
        boolean enabled = this.enabled;
        UnitValue unit = UnitValue.INSTANCE;
        Object callback = this.callback;
        Object state = this.state;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        // Each branch casts the generic fields back to the types its constructor stored. Reading
        // them under a different kind would throw ClassCastException.
        if (kind == 0) {
            ObservableState settingsState = (ObservableState) firstArg;
            WatermarkSettings settings = (WatermarkSettings) state;
            String text = (String) callback;
            ObservableState dialogState = (ObservableState) secondArg;
            UiComposer composer = (UiComposer) arg;
            // changedArg must be an Integer; unboxing a null throws NullPointerException.
            int changed = (Integer) changedArg;
            // shouldExecute gets bit 0 of changed and whether the low two bits differ from 2. When
            // it returns false, the branch skips to the group end instead of composing.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                // The outer column spans the full width, with padding values 20, 20, 20 and 10
                // passed in that order.
                UiModifier outerModifier = RecordingComposables.padding(SizeModifiers.fullWidth, 20.0F, 20.0F, 20.0F, 10.0F);
                VerticalArrangement topArrangement = ComposeWidgets.topArrangement;
                HorizontalAlignment startAlignment = ConfigKind.startAlignment;
                ColumnMeasurePolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                // The composer's compound key hash is folded to an int with Long.hashCode before
                // it is written to the node.
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                ContentState locals = composer.currentLocals();
                // The modifier is materialized against the composer before the node starts, and
                // the result is what gets written under modifierKey.
                UiModifier materialized = ModifierMaterializer.materialize(composer, outerModifier);
                UiNodeFactory.instance.getClass();
                EmptyContext nodeFactory = Keys.nodeFactory;
                // A reusable node is started, then created if the composer is inserting or reused
                // otherwise, before any of its properties are written.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }

                NodeSetter measurePolicyKey = Keys.measurePolicyKey;
                // The measure policy, locals, key hash, side effect and modifier are applied to
                // the current node in this order; the inner column repeats the same steps.
                CommonUtils.updateComposerValue(measurePolicyKey, composer, measurePolicy);
                NodeSetter localsKey = Keys.localsKey;
                CommonUtils.updateComposerValue(localsKey, composer, locals);
                Integer keyHashValue = keyHash;
                NodeSetter keyHashKey = Keys.keyHashKey;
                CommonUtils.updateComposerValue(keyHashKey, composer, keyHashValue);
                Empty sideEffectKey = Keys.sideEffectKey;
                CommonUtils.registerSideEffect(composer, sideEffectKey);
                NodeSetter modifierKey = Keys.modifierKey;
                CommonUtils.updateComposerValue(modifierKey, composer, materialized);
                boolean watermarkEnabled = ((WatermarkSettings) settingsState.getValue()).watermarkEnabled;
                // rememberedValue takes no key, so each remembered handler is matched by its call
                // position, and these blocks must keep the same order and count on every
                // composition. A handler is rebuilt when an input it captures has changed, or when
                // its slot still holds the empty sentinel, as on the first composition.
                boolean toggleChanged = composer.changed(settingsState) | composer.changedInstance(settings);
                Object toggleHandler = composer.rememberedValue();
                if (toggleChanged || toggleHandler == empty) {
                    // The toggle handler captures the constructor's settings object together with
                    // settingsState.
                    toggleHandler = new SettingsChangeHandler(19, settings, settingsState);
                    composer.updateRememberedValue(toggleHandler);
                }

                ValueProducer onToggle = (ValueProducer) toggleHandler;
                // The non-short-circuit | runs both changed checks every time, so the sequence of
                // checks never varies.
                boolean textChanged = composer.changed(settingsState) | composer.changed(text);
                Object textHandler = composer.rememberedValue();
                if (textChanged || textHandler == empty) {
                    // The text handler captures the constructor's text, so a new text string
                    // yields a new handler on the next composition.
                    textHandler = new SettingsChangeHandler(20, text, settingsState);
                    composer.updateRememberedValue(textHandler);
                }

                ValueProducer onTextApply = (ValueProducer) textHandler;
                boolean enableChanged = composer.changed(settingsState);
                Object enableUpdater = composer.rememberedValue();
                if (enableChanged || enableUpdater == empty) {
                    // The nine SettingsUpdater instances differ only in their integer tag; each
                    // control gets its own tag from 0 to 8, paired with settingsState.
                    enableUpdater = new SettingsUpdater(2, settingsState);
                    composer.updateRememberedValue(enableUpdater);
                }

                WatermarkComposables.enableRow(0, onToggle, onTextApply, (Callback) enableUpdater, composer, watermarkEnabled);
                // watermarkEnabled is read again here; when it is false, the detail column is
                // replaced by an empty box.
                boolean showSettings = ((WatermarkSettings) settingsState.getValue()).watermarkEnabled;
                Dimens modifierRoot = Dimens.INSTANCE;
                if (showSettings) {
                    // Each branch opens a replace group under its own key, which keeps the slots
                    // of the two branches apart.
                    composer.startReplaceGroup(-1672019052);
                    // The inner column scrolls vertically, with padding values 0, 10, 0 and 15.
                    UiModifier scrollModifier = ScrollModifiers.verticalScroll(RecordingComposables.paddingOf(FillModifiers.baseModifier(), 0.0F, 10.0F, 0.0F, 15.0F, 5), ScrollModifiers.rememberScrollState(composer), true);
                    ColumnMeasurePolicy innerPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                    int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ContentState innerLocals = composer.currentLocals();
                    UiModifier innerMaterialized = ModifierMaterializer.materialize(composer, scrollModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    CommonUtils.updateComposerValue(measurePolicyKey, composer, innerPolicy);
                    CommonUtils.updateComposerValue(localsKey, composer, innerLocals);
                    // applyKeyHash takes both the key-hash and the side-effect keys, in place of
                    // the two separate calls the outer column makes.
                    ComposeNodes.applyKeyHash(innerKeyHash, composer, keyHashKey, composer, sideEffectKey);
                    CommonUtils.updateComposerValue(modifierKey, composer, innerMaterialized);
                    String titleText = Strings.getString(R.string.watermark_text_title, composer);
                    long titleColor = ColorValues.titleColor;
                    long titleSize = TextUnits.sp(14);
                    TextComposables.text(titleText, RecordingComposables.paddingOf(modifierRoot, 0.0F, 5.0F, 0.0F, 0.0F, 13), titleColor, titleSize, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 25008, 0, 262120);
                    String dialogTitle = Strings.getString(R.string.watermark_text_dialog_title, composer);
                    long linkColor = WatermarkComposables.linkColor;
                    long dialogTitleSize = TextUnits.sp(14);
                    UiModifier dialogTitleModifier = RecordingComposables.paddingOf(modifierRoot, 10.0F, 10.0F, 0.0F, 0.0F, 12);
                    // The dialog opener depends only on dialogState and is passed as the click
                    // action of the link-colored title.
                    boolean dialogChanged = composer.changed(dialogState);
                    Object dialogOpener = composer.rememberedValue();
                    if (dialogChanged || dialogOpener == empty) {
                        dialogOpener = new DialogOpener(8, dialogState);
                        composer.updateRememberedValue(dialogOpener);
                    }

                    TextComposables.text(dialogTitle, UiHelpers.clickable(dialogTitleModifier, false, null, null, (ValueProducer) dialogOpener, 15), linkColor, dialogTitleSize, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 24960, 0, 262120);
                    String colorTitle = Strings.getString(R.string.watermark_text_color_title, composer);
                    int textColor = ((WatermarkSettings) settingsState.getValue()).textColor;
                    boolean colorChanged = composer.changed(settingsState);
                    Object colorUpdater = composer.rememberedValue();
                    if (colorChanged || colorUpdater == empty) {
                        colorUpdater = new SettingsUpdater(3, settingsState);
                        composer.updateRememberedValue(colorUpdater);
                    }

                    // colorRow gets the title, the current textColor and its own updater; the
                    // border color row below has the same shape.
                    WatermarkComposables.colorRow(colorTitle, textColor, (Callback) colorUpdater, composer, 0);
                    // Each slider title is formatted with the current value, so a textSize of 24
                    // fills the title resource with 24. This slider spans 0 to 50 in steps of 1.
                    String sizeTitle = Strings.getFormattedString(R.string.watermark_text_size_title,
                            new Object[]{((WatermarkSettings) settingsState.getValue()).textSize}, composer);
                    int textSize = ((WatermarkSettings) settingsState.getValue()).textSize;
                    StepRange sizeRange = new StepRange(0, 50, 1);
                    boolean sizeChanged = composer.changed(settingsState);
                    Object sizeUpdater = composer.rememberedValue();
                    if (sizeChanged || sizeUpdater == empty) {
                        sizeUpdater = new SettingsUpdater(4, settingsState);
                        composer.updateRememberedValue(sizeUpdater);
                    }

                    WatermarkComposables.sliderRow(sizeTitle, textSize, sizeRange, (Callback) sizeUpdater, composer, 0);
                    String alphaTitle = Strings.getFormattedString(R.string.watermark_text_alpha_title,
                            new Object[]{((WatermarkSettings) settingsState.getValue()).textAlpha}, composer);
                    int textAlpha = ((WatermarkSettings) settingsState.getValue()).textAlpha;
                    // Text alpha, border corner and border alpha range from 0 to 100, while text
                    // size and border padding stop at 50.
                    StepRange alphaRange = new StepRange(0, 100, 1);
                    boolean alphaChanged = composer.changed(settingsState);
                    Object alphaUpdater = composer.rememberedValue();
                    if (alphaChanged || alphaUpdater == empty) {
                        alphaUpdater = new SettingsUpdater(5, settingsState);
                        composer.updateRememberedValue(alphaUpdater);
                    }

                    WatermarkComposables.sliderRow(alphaTitle, textAlpha, alphaRange, (Callback) alphaUpdater, composer, 0);
                    // A divider of width 1 separates the text controls from the border controls.
                    UiHelpers.divider(RecordingComposables.paddingOf(modifierRoot, 0.0F, 10.0F, 0.0F, 0.0F, 13), 1.0F, WatermarkComposables.dividerColor, composer, 438, 0);
                    boolean borderEnabled = ((WatermarkSettings) settingsState.getValue()).borderEnabled;
                    boolean borderChanged = composer.changed(settingsState);
                    Object borderUpdater = composer.rememberedValue();
                    if (borderChanged || borderUpdater == empty) {
                        borderUpdater = new SettingsUpdater(6, settingsState);
                        composer.updateRememberedValue(borderUpdater);
                    }

                    // The switch receives borderEnabled and its updater; the check below reads
                    // borderEnabled from the state again instead of using this local.
                    WatermarkComposables.borderSwitch(borderEnabled, (Callback) borderUpdater, composer, 0);
                    // Border details are composed only while borderEnabled is true; otherwise an
                    // empty replace group with a different key takes their place.
                    if (((WatermarkSettings) settingsState.getValue()).borderEnabled) {
                        composer.startReplaceGroup(-1900031765);
                        String paddingTitle = Strings.getFormattedString(R.string.watermark_border_padding_title,
                                new Object[]{((WatermarkSettings) settingsState.getValue()).borderPadding}, composer);
                        int borderPadding = ((WatermarkSettings) settingsState.getValue()).borderPadding;
                        StepRange paddingRange = new StepRange(0, 50, 1);
                        boolean paddingChanged = composer.changed(settingsState);
                        Object paddingUpdater = composer.rememberedValue();
                        if (paddingChanged || paddingUpdater == empty) {
                            paddingUpdater = new SettingsUpdater(7, settingsState);
                            composer.updateRememberedValue(paddingUpdater);
                        }

                        // Border padding slider from 0 to 50, with its title formatted with the
                        // current borderPadding.
                        WatermarkComposables.sliderRow(paddingTitle, borderPadding, paddingRange, (Callback) paddingUpdater, composer, 0);
                        String borderColorTitle = Strings.getString(R.string.watermark_border_color_title, composer);
                        int borderColor = ((WatermarkSettings) settingsState.getValue()).borderColor;
                        boolean borderColorChanged = composer.changed(settingsState);
                        Object borderColorUpdater = composer.rememberedValue();
                        if (borderColorChanged || borderColorUpdater == empty) {
                            borderColorUpdater = new SettingsUpdater(8, settingsState);
                            composer.updateRememberedValue(borderColorUpdater);
                        }

                        WatermarkComposables.colorRow(borderColorTitle, borderColor, (Callback) borderColorUpdater, composer, 0);
                        String cornerTitle = Strings.getFormattedString(R.string.watermark_border_corner_title,
                                new Object[]{((WatermarkSettings) settingsState.getValue()).borderCorner}, composer);
                        int borderCorner = ((WatermarkSettings) settingsState.getValue()).borderCorner;
                        StepRange cornerRange = new StepRange(0, 100, 1);
                        boolean cornerChanged = composer.changed(settingsState);
                        Object cornerUpdater = composer.rememberedValue();
                        if (cornerChanged || cornerUpdater == empty) {
                            cornerUpdater = new SettingsUpdater(0, settingsState);
                            composer.updateRememberedValue(cornerUpdater);
                        }

                        // Corner slider from 0 to 100, using updater tag 0.
                        WatermarkComposables.sliderRow(cornerTitle, borderCorner, cornerRange, (Callback) cornerUpdater, composer, 0);
                        String borderAlphaTitle = Strings.getFormattedString(R.string.watermark_border_alpha_title,
                                new Object[]{((WatermarkSettings) settingsState.getValue()).borderAlpha}, composer);
                        int borderAlpha = ((WatermarkSettings) settingsState.getValue()).borderAlpha;
                        StepRange borderAlphaRange = new StepRange(0, 100, 1);
                        boolean borderAlphaChanged = composer.changed(settingsState);
                        Object borderAlphaUpdater = composer.rememberedValue();
                        if (borderAlphaChanged || borderAlphaUpdater == empty) {
                            borderAlphaUpdater = new SettingsUpdater(1, settingsState);
                            composer.updateRememberedValue(borderAlphaUpdater);
                        }

                        WatermarkComposables.sliderRow(borderAlphaTitle, borderAlpha, borderAlphaRange, (Callback) borderAlphaUpdater, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1898170308);
                        composer.endGroup(false);
                    }

                    // Closes the inner scrolling column node, then the replace group opened for
                    // watermarkEnabled.
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1667345027);
                    // With the watermark off, only an empty box with the base modifier takes the
                    // place of the settings.
                    CommonUtils.emptyBox(composer, FillModifiers.baseModifier());
                    composer.endGroup(false);
                }

                // saving is allowed unless disabled, and only with non-blank text while the watermark is on
                boolean saveEnabled = !enabled && (!((WatermarkSettings) settingsState.getValue()).watermarkEnabled || !TextChecks.isBlank(((WatermarkSettings) settingsState.getValue()).text));
                // Save button with symmetric padding 15 and 0, height 42, test tag watermark_save
                // and a rounded shape of 30.
                UiModifier saveModifier = Toggle.testTag(SizeModifiers.height(RecordingComposables.paddingSymmetric(SizeModifiers.fillWidth(modifierRoot, 1.0F), 15.0F, 0.0F, 2), 42.0F), "watermark_save");
                RoundedShape saveShape = ShapeFactory.rounded(30.0F);
                ButtonDefaultSet buttonDefaults = ButtonStyles.defaults;
                ButtonColorSet saveColors = ButtonStyles.colors(WatermarkComposables.buttonColor, ColorValues.contentColor, 0L, 0L, composer, 12);
                Callback onAction = this.onAction;
                // SaveAction captures onAction and settingsState and is rebuilt when either
                // changes.
                boolean saveChanged = composer.changed(onAction) | composer.changed(settingsState);
                Object saveAction = composer.rememberedValue();
                if (saveChanged || saveAction == empty) {
                    saveAction = new SaveAction(onAction, settingsState, 9);
                    composer.updateRememberedValue(saveAction);
                }

                // saveEnabled gates the button. Its content comes from
                // FloatUtils.saveButtonContent, and its colors come from ButtonStyles.colors with
                // the watermark button color and the content color.
                ComposeWidgets.button((ValueProducer) saveAction, saveModifier, saveEnabled, saveShape, saveColors, null, null, null, FloatUtils.saveButtonContent, composer, 805306416, 480);
                // Closes the outer column node opened at the start of this branch.
                composer.endGroup(true);
            } else {
                composer.skipToGroupEnd();
            }

            return unit;
        } else if (kind == 1) {
            MembershipState membership = (MembershipState) firstArg;
            MessageText message = (MessageText) secondArg;
            ValueProducer onConfirm = (ValueProducer) state;
            ValueProducer onCancel = (ValueProducer) callback;
            UiComposer composer = (UiComposer) arg;
            ((Integer) changedArg).getClass();
            int flags = FlagUtils.changedFlags(1);
            // All stored fields go to PurchaseCard unchanged, including onAction and enabled.
            MembershipPageKt.PurchaseCard(membership, this.enabled, message, this.onAction, onConfirm, onCancel, composer, flags);
            return unit;
        } else {
            ExoPlayer player = (ExoPlayer) firstArg;
            ValueProducer onExport = (ValueProducer) secondArg;
            ItemHolder item = (ItemHolder) state;
            VoicePreset preset = (VoicePreset) callback;
            UiComposer composer = (UiComposer) arg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                // Kind 2's column uses the plain modifier root and follows the same node setup
                // sequence as kind 0.
                ColumnMeasurePolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(ComposeWidgets.topArrangement, ConfigKind.startAlignment, composer, 0);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                ContentState locals = composer.currentLocals();
                Dimens modifierRoot = Dimens.INSTANCE;
                UiModifier materialized = ModifierMaterializer.materialize(composer, modifierRoot);
                UiNodeFactory.instance.getClass();
                EmptyContext nodeFactory = Keys.nodeFactory;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }

                CommonUtils.updateComposerValue(Keys.measurePolicyKey, composer, measurePolicy);
                CommonUtils.updateComposerValue(Keys.localsKey, composer, locals);
                Integer keyHashValue = keyHash;
                CommonUtils.updateComposerValue(Keys.keyHashKey, composer, keyHashValue);
                CommonUtils.registerSideEffect(composer, Keys.sideEffectKey);
                CommonUtils.updateComposerValue(Keys.modifierKey, composer, materialized);
                // Divider with default arguments above the export button.
                UiHelpers.divider(null, 0.0F, 0L, composer, 0, 7);
                String label = Strings.getString(R.string.video_voice_changer_export, composer);
                // The export button is clickable only while enabled is false.
                boolean buttonEnabled = !enabled;
                float margin;
                // Padding values horizontalMargin, 0, horizontalMargin and 12, with test tag
                // video_voice_changer_export.
                UiModifier buttonModifier = Toggle.testTag(RecordingComposables.paddingOf(modifierRoot, margin = Palette.horizontalMargin, 0.0F, margin, 12.0F, 2), "video_voice_changer_export");
                boolean playerChanged = composer.changedInstance(player) | composer.changed(onExport);
                Callback onAction = this.onAction;
                // The task is rebuilt when the player or item instance changes, when onExport or
                // onAction changes, or when the preset's ordinal changes. preset must be non-null
                // because ordinal() is called on it. The non-short-circuit | runs every check each
                // time.
                boolean anyChanged = composer.changed(onAction) | playerChanged | composer.changedInstance(item) | composer.changedInt(preset.ordinal());
                Object exportAction = composer.rememberedValue();
                if (anyChanged || exportAction == empty) {
                    // ActionTask bundles the player, export producer, action callback, item and
                    // preset for the button.
                    ActionTask task = new ActionTask(player, onExport, onAction, item, preset, 9);
                    composer.updateRememberedValue(task);
                    exportAction = task;
                }

                // The remembered task is passed as the button's action, together with the
                // ic_audio_quality drawable.
                FlagUtils.iconButton(label, R.drawable.ic_audio_quality, (ValueProducer) exportAction, buttonModifier, buttonEnabled, composer, 0, 0);
                composer.endGroup(true);
            } else {
                composer.skipToGroupEnd();
            }

            return unit;
        }
    }
}
