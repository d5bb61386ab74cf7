/*
 * Builds the video recording settings UI on a composer API. The static block fixes the option
 * lists (presets, orientations, frame rates, bitrates) and the colour values. The composable
 * functions draw a preset list, cancel/save and confirm buttons, an orientation selector sheet, a
 * stepped value slider with tick labels, setting rows, a paged settings view and the bottom sheet
 * that hosts it. Each composable opens a restart group and folds per-argument change bits into a
 * flags word. It then either emits nodes or skips to the group end, closes the group and installs
 * a restart lambda carrying the same arguments. Remembered lambdas and states stay cached in
 * composer slots and are rebuilt only when a keyed input changed. The string helpers turn
 * bitrates, orientations and presets into display text drawn from string resources.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static state and static composables, so it is never instantiated. The option lists
 * and colours below are fixed once by the static initializer and then read by the composables and
 * by other code.
 */
public abstract class VideoSettingsUi {
    /**
     * Fill colour of the save button in ActionButtons.
     */
    public static final long accentColor;
    /**
     * Taken from ColorTokens rather than built from a literal. ValueSlider draws its title text in
     * this colour.
     */
    public static final long backgroundColor;
    public static final long cancelColor;
    /**
     * Border colour of ConfirmButton.
     */
    public static final long dividerColor;
    /**
     * Built here like the other colours. None of the composables in this file reads it.
     */
    public static final long errorColor;
    /**
     * Selectable frame rates, in ascending order from 15 to 120.
     */
    public static final List<Integer> frameRateOptions;
    public static final long hintColor;
    /**
     * Text colour of the cancel label in ActionButtons.
     */
    public static final long iconColor;
    /**
     * Colour of the formatted current value that ValueSlider shows beside its title.
     */
    public static final long labelColor;
    /**
     * Order here is AUTO, LANDSCAPE, PORTRAIT. This is the order OrientationPicker offers the
     * modes in, and it is separate from the ordinal order that orientationLabel switches on.
     */
    public static final List<EncodeMode> orientations;
    /**
     * Preset order STANDARD, HIGH, ULTRA, ORIGINAL, CUSTOM as set up in the static block.
     * presetTitle and presetSummary map presets by ordinal, not by position in this list.
     */
    public static final List<OriginalScale> presets;
    /**
     * Raw-typed alias of VideoRecordingSettings.presetOptions, bound during class initialisation.
     */
    public static final List presetSettings;
    /**
     * Colour of the tick labels under ValueSlider.
     */
    public static final long sliderColor;
    /**
     * Border colour of the cancel button in ActionButtons.
     */
    public static final long surfaceColor;
    /**
     * Taken from ColorTokens. Used for the save button label drawn on the accent background.
     */
    public static final long textPrimaryColor;
    /**
     * Selectable bitrates, in ascending order. The first entry is 600_000, and every later entry
     * is a whole multiple of 1_048_576 (1, 2, 4, 6, 8 … up to 60 times). formatBitrate therefore
     * renders 600_000 as "0.6" and, for example, 8_388_608 as "8".
     */
    public static final List<Integer> bitrateOptions;

    static {
        // The array slots fix the preset order. Moving an entry changes the order the preset list
        // shows, but not the titles, which are chosen by ordinal.
        OriginalScale[] scales = new OriginalScale[5];
        OriginalScale original = OriginalScale.ORIGINAL;
        OriginalScale custom = OriginalScale.CUSTOM;
        scales[0] = OriginalScale.STANDARD;
        scales[1] = OriginalScale.HIGH;
        scales[2] = OriginalScale.ULTRA;
        scales[3] = original;
        scales[4] = custom;

        presets = Action.listOf(scales);

        EncodeMode[] modes = new EncodeMode[3];
        EncodeMode landscape = EncodeMode.LANDSCAPE;
        EncodeMode portrait = EncodeMode.PORTRAIT;

        modes[0] = EncodeMode.AUTO;
        modes[1] = landscape;
        modes[2] = portrait;

        orientations = Action.listOf(modes);
        // Shares the list object held by VideoRecordingSettings instead of building a new one, so
        // both names refer to the same preset options.
        presetSettings = VideoRecordingSettings.presetOptions;
        frameRateOptions = Action.listOf(new Integer[]{15, 20, 25, 30, 40, 50, 60, 90, 120});
        bitrateOptions = Action.listOf(new Integer[]{600_000, 1_048_576, 2_097_152, 4_194_304, 6_291_456, 8_388_608, 10_485_760, 12_582_912, 14_680_064, 16_777_216, 20_971_520, 25_165_824, 29_360_128, 33_554_432, 41_943_040, 52_428_800, 62_914_560});
        // Each literal colour goes through BundleDecoder.color, which yields the long value the
        // text, border and background calls take.
        accentColor = BundleDecoder.color(0xFF007CDBL);
        textPrimaryColor = ColorTokens.onAccentTextColor;
        backgroundColor = ColorTokens.titleTextColor;
        dividerColor = BundleDecoder.color(0xFF393838L);
        cancelColor = BundleDecoder.color(0xFF707070L);
        sliderColor = BundleDecoder.color(0xFF909090L);
        hintColor = BundleDecoder.color(0xFFECECECL);
        labelColor = BundleDecoder.color(0xFFFF7826L);
        errorColor = BundleDecoder.color(0xFFBFBFBFL);
        surfaceColor = BundleDecoder.color(0xFFB8B8B8L);
        iconColor = BundleDecoder.color(0xFF9D9D9DL);
    }

    /**
     * Shows the settings list as a full-width lazy column. Its item content comes from
     * SettingsListContent, which captures the settings and the three callbacks. Each argument owns
     * a 3-bit slot in flags: 4 in the slot means changed and 2 means unchanged. The body is
     * skipped only when all five slots read unchanged, that is flags & 9363 equals 9362
     * (2+16+128+1024+8192), and bit 0 is clear.
     */
    public static final void PresetListContent(final VideoRecordingSettings settings, final Callback onSelect, final Callback onEdit, final Callback onSave, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1070080084);
        int flags = changed | (composer.changed(settings) ? 4 : 2) | (composer.changedInstance(onSelect) ? 32 : 16)
                | (composer.changedInstance(onEdit) ? 256 : 128) | (composer.changedInstance(onSave) ? 2048 : 1024)
                | (composer.changed(modifier) ? 16384 : 8192);
        if (composer.shouldExecute(flags & 1, (flags & 9363) != 9362)) {

            Modifier listModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            // Each term tests whether one captured input's slot reads exactly "changed". For
            // example, (flags & 14) == 4 for settings or (flags & 112) == 32 for onSelect. Any hit
            // forces a new content object. The modifier is left out because it is applied to the
            // column, not captured by the content.
            int inputsChanged = 0;
            inputsChanged |= (flags & 14) == 4 ? 1 : 0;
            inputsChanged |= (flags & 112) == 32 ? 1 : 0;
            inputsChanged |= (flags & 896) == 256 ? 1 : 0;
            inputsChanged |= (flags & 7168) == 2048 ? 1 : 0;
            // The cached content object lives in this composition slot. The EMPTY marker means
            // nothing was stored yet, such as on the first composition, so a value is created then
            // too.
            Object content = composer.rememberedValue();
            if (inputsChanged != 0 || content == ComposeDefaults.EMPTY) {
                content = new SettingsListContent(settings, onSelect, onEdit, onSave, 9);
                composer.updateRememberedValue(content);
            }
            LazyColumns.lazyColumn(listModifier, null, null, null, null, null, false, null, (Callback) content, composer, 0, 510);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a lambda holding the same arguments and the original changed bits,
        // so this function can be re-run on its own when its inputs are invalidated.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScreenLambda(settings, onSelect, onEdit, onSave, modifier, changed, 4);
        }
    }

    /**
     * Lays out a row holding two equal-width pill buttons, cancel (bordered) and save (filled with
     * the accent colour), separated by a 24-unit spacer. Each press is routed through clickable to
     * the given producer. Only onCancel and onSave are tested with changedInstance, so the third
     * slot of the 147/146 mask (1+2+16+128 against 2+16+128) reflects only what the caller passed
     * in changed.
     */
    public static final void ActionButtons(ValueProducer onCancel, final ValueProducer onSave, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-21513828);
        int flags = changed | (composer.changedInstance(onCancel) ? 4 : 2);
        flags = flags | (composer.changedInstance(onSave) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {

            Modifier rowModifier = RecordingComposables.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 20.0F, 10.0F, 20.0F, 29.0F);

            // The row centres its children vertically. Three nested nodes follow: the row, then
            // the cancel box, then the save box. Each one is opened by startReusableNode and
            // closed by its own end(true), so the closes at the end of the body must stay in this
            // count and order.
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, ConfigKind.centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            ContentState rowLocals = composer.currentLocals();
            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);

            Themes.companion.getClass();

            Empty factory = Keys.constructor;
            composer.startReusableNode();
            // While inserting, a fresh node is built from the shared constructor. On recomposition
            // the existing node is reused, and the setNodeValue calls below only push values that
            // differ.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            Binding setMeasurePolicy = Keys.setMeasurePolicy;

            CommonUtils.setNodeValue(setMeasurePolicy, composer, rowPolicy);
            Binding setLocals = Keys.setLocals;
            CommonUtils.setNodeValue(setLocals, composer, rowLocals);
            Integer keyHashValue = Integer.valueOf(rowKeyHash);
            Binding setKeyHash = Keys.setKeyHash;
            CommonUtils.setNodeValue(setKeyHash, composer, keyHashValue);
            KeyHashUpdater keyHashUpdate = Keys.keyHashUpdate;
            CommonUtils.applyNodeUpdate(composer, keyHashUpdate);
            Binding setModifier = Keys.setModifier;
            CommonUtils.setNodeValue(setModifier, composer, rowMaterialized);
            // The weight is the literal 1.0, so this check passes and the clamp below leaves 1.0.
            // Both buttons get the same weight and therefore split the space the spacer leaves.
            if (!(1.0F > 0.0)) {
                ErrorReporter.illegalArgument("invalid weight; must be greater than zero");
            }
            float weight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
            // Cancel button: 34 high, rounded with radius 17 (half the height, which gives pill
            // ends), and a 0.5 border in surfaceColor. Its label is centred by the box measure
            // policy.
            Modifier cancelSize = SizeModifiers.height(new OriginalScaleSize(weight, true), 34.0F);
            CornerShape cancelShape = CornerShapes.rounded(17.0F);
            Modifier cancelModifier = ComposeLayoutTheme.clickable(Action.border(cancelSize, 0.5F, surfaceColor, cancelShape), false, null, null, onCancel, 15);
            BoxAlign center = ConfigKind.center;
            Scope cancelPolicy = RecordingRecoveryRemuxer.boxMeasurePolicy(center, false);
            int cancelKeyHash = Long.hashCode(composer.compoundKeyHash);
            ContentState cancelLocals = composer.currentLocals();
            Modifier cancelMaterialized = ModifierMaterializer.materialize(composer, cancelModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            CommonUtils.setNodeValue(setMeasurePolicy, composer, cancelPolicy);
            CommonUtils.setNodeValue(setLocals, composer, cancelLocals);
            // Does the same key-hash work that the row node above spelled out step by step: set
            // the key hash and apply the key-hash update.
            TextHelpers.updateKeyHash(cancelKeyHash, composer, setKeyHash, composer, keyHashUpdate);
            CommonUtils.setNodeValue(setModifier, composer, cancelMaterialized);

            long cancelFontSize = TextUnits.sp(12);
            Text.show(StringResources.stringResource(R.string.cancel, composer), null, iconColor, cancelFontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            // Closes the cancel box node before the spacer, so the spacer becomes a sibling in the
            // row and not a child of the button.
            composer.end(true);

            RecordingRecoveryRemuxer.spacer(SizeModifiers.size(Dimens.base, 24.0F), composer, 6);

            if (!(1.0F > 0.0)) {
                ErrorReporter.illegalArgument("invalid weight; must be greater than zero");
            }

            OriginalScaleSize saveWeight = new OriginalScaleSize(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            // Save button: same 34 height and 17 radius as cancel, but filled with accentColor
            // instead of bordered. Its label uses textPrimaryColor to contrast with that fill.
            Modifier saveModifier = ComposeLayoutTheme.clickable(ImportContent.background(SizeModifiers.height(saveWeight, 34.0F), accentColor, CornerShapes.rounded(17.0F)), false, null, null, onSave, 15);
            Scope savePolicy = RecordingRecoveryRemuxer.boxMeasurePolicy(center, false);

            int saveKeyHash = Long.hashCode(composer.compoundKeyHash);
            ContentState saveLocals = composer.currentLocals();
            Modifier saveMaterialized = ModifierMaterializer.materialize(composer, saveModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            CommonUtils.setNodeValue(setMeasurePolicy, composer, savePolicy);
            CommonUtils.setNodeValue(setLocals, composer, saveLocals);
            TextHelpers.updateKeyHash(saveKeyHash, composer, setKeyHash, composer, keyHashUpdate);
            CommonUtils.setNodeValue(setModifier, composer, saveMaterialized);

            long saveFontSize = TextUnits.sp(12);
            Text.show(StringResources.stringResource(R.string.video_custom_save, composer), null, textPrimaryColor, saveFontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            composer.end(true);
            // This second end(true) closes the row node opened at the start of the body.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SuspendAction(onCancel, onSave, modifier, changed, 26);
        }
    }

    /**
     * Shows a single full-width confirm button: padded, bordered with dividerColor and a 6-radius
     * corner, clickable through onClick, and holding a centred 18-size label in cancelColor. The
     * mask 19 against 18 (1+2+16) means the body is skipped only when onClick reads unchanged and
     * the caller's bits mark the modifier slot unchanged.
     */
    public static final void ConfirmButton(ValueProducer onClick, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-621731145);
        int flags = changed | (composer.changedInstance(onClick) ? 4 : 2);
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {

            Modifier buttonModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            buttonModifier = RecordingComposables.paddingWithMask(buttonModifier, 20.0F, 0.0F, 30.0F, 20.0F, 2);

            CornerShape shape = CornerShapes.rounded(6.0F);
            buttonModifier = Action.border(buttonModifier, 1.0F, dividerColor, shape);
            buttonModifier = ComposeLayoutTheme.clickable(buttonModifier, false, null, null, onClick, 15);
            // Inner padding is applied after clickable, so the 8-unit inset lies inside the touch
            // target and the border rather than outside them.
            buttonModifier = RecordingComposables.paddingAll(buttonModifier, 8.0F);

            Scope boxPolicy = RecordingRecoveryRemuxer.boxMeasurePolicy(ConfigKind.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ContentState locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, buttonModifier);

            Themes.companion.getClass();

            Empty factory = Keys.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            CommonUtils.setNodeValue(Keys.setMeasurePolicy, composer, boxPolicy);
            CommonUtils.setNodeValue(Keys.setLocals, composer, locals);
            Integer keyHashValue = Integer.valueOf(keyHash);
            CommonUtils.setNodeValue(Keys.setKeyHash, composer, keyHashValue);
            CommonUtils.applyNodeUpdate(composer, Keys.keyHashUpdate);
            CommonUtils.setNodeValue(Keys.setModifier, composer, materialized);

            long fontSize = TextUnits.sp(18);
            Text.show(StringResources.stringResource(R.string.confirm, composer), null, cancelColor, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new Callback3(onClick, modifier, changed, 4);
        }
    }

    /**
     * Opens a selector sheet over the orientations list with the current mode preselected. A
     * choice is reported through onSelectedChange, and closing through onDismiss. The mode is
     * compared by ordinal with changedInt, so only a switch to a different enum constant counts as
     * a change.
     */
    public static final void OrientationPicker(EncodeMode selected, Callback onSelectedChange, ValueProducer onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1560171328);
        int flags = changed | (composer.changedInt(selected.ordinal()) ? 4 : 2)
                | (composer.changedInstance(onSelectedChange) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {

            String title = StringResources.stringResource(R.string.recording_orientation_title, composer);

            OptionLabels labels = OptionLabels.INSTANCE;
            OptionKeyLambda optionKey = new OptionKeyLambda(19);
            Dimens base = Dimens.base;
            Modifier sheetModifier = Toggle.testTag(base, "recording_orientation_sheet");
            Modifier selectorModifier = Toggle.testTag(base, "recording_orientation_selector");

            // The option mapper is remembered with no keys. It is created once, on the first
            // composition, and reused on every recomposition after that.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposeDefaults.EMPTY) {
                remembered = new ValueMapper(16);
                composer.updateRememberedValue(remembered);
            }
            Callback optionMapper = (Callback) remembered;
            String description = StringResources.stringResource(R.string.recording_orientation_description, composer);
            // Moves this function's slots into the callee's slot positions. flags << 6 & 0x380
            // shifts selected from slot 0 (bits 1–3) to slot 2, its third argument. The << 12
            // shifts move onSelectedChange from bits 4–6 to 16–18 and onDismiss from bits 7–9 to
            // 19–21, that is the callee's sixth and seventh arguments.
            int shifted = flags << 12;
            Toggle.selectorSheet(title, orientations, selected, labels, optionKey, onSelectedChange, onDismiss, sheetModifier, selectorModifier, optionMapper, description, composer, 0x36c00000 | (flags << 6 & 0x380) | (0x70000 & shifted) | (shifted & 0x380000), 0);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SuspendAction(selected, onSelectedChange, onDismiss, changed, 27);
        }
    }

    /**
     * Shows a titled slider over a discrete list of values. It draws a header row with the title
     * and the formatted current value, then the slider content, then a row of evenly weighted tick
     * labels. The defaults bits 0x100, 0x200 and 0x400 mark tickPadding, hintFontSize and
     * removePaddingForFirstOrLastTick as not supplied. Their flag slots are then forced to both
     * bits, and the body fills in 0, size 12 and false.
     */
    public static final void ValueSlider(String title, int value, List values, ComposeContentFunction valueFormatter, Callback onValueChange, String desc, float topPadding, List tickLabels, float tickPadding, long hintFontSize, boolean removePaddingForFirstOrLastTick, Composer composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(1618793280);
        int flags = changed | (composer.changed(title) ? 4 : 2) | (composer.changedInt(value) ? 32 : 16)
                | (composer.changed(values) ? 256 : 128) | (composer.changedInstance(valueFormatter) ? 2048 : 1024)
                | (composer.changedInstance(onValueChange) ? 16384 : 8192);
        // tickLabels is compared only when the caller has not already given its slot bits in
        // changed. The same guard applies to the other trailing parameters below.
        if ((changed & 0xc00000) == 0) {
            flags |= composer.changed(tickLabels) ? 8388608 : 4194304;
        }
        int defaultTickPadding = defaults & 0x100;
        if (defaultTickPadding != 0) {
            flags |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            flags |= composer.changedFloat(tickPadding) ? 67108864 : 33554432;
        }
        int defaultFontSize = defaults & 0x200;
        if (defaultFontSize != 0) {
            flags |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            flags |= composer.changedLong(hintFontSize) ? 536870912 : 268435456;
        }
        int defaultTickMode = defaults & 0x400;
        int flags1;
        if (defaultTickMode != 0) {
            flags1 = 6;
        } else {
            // The last parameter does not fit in the first flags word, so its bits go into the
            // second word. A value of 6 for a defaulted parameter counts as "unchanged" in the
            // (flags1 & 3) != 2 test.
            flags1 = (changed1 & 6) == 0 ? changed1 | (composer.changedBoolean(removePaddingForFirstOrLastTick) ? 4 : 2) : changed1;
        }
        if (composer.shouldExecute(flags & 1, (flags & 0x12492493) != 306783378 || (flags1 & 3) != 2)) {
            if (defaultTickPadding != 0) {
                tickPadding = 0.0F;
            }
            if (defaultFontSize != 0) {
                hintFontSize = TextUnits.sp(12);
            }
            if (defaultTickMode != 0) {
                removePaddingForFirstOrLastTick = false;
            }
            // At least two values are needed for a slider. With fewer, Logger2.fail is called and
            // the function returns before drawing anything.
            if (values.size() < 2) {
                Logger2.fail("Failed requirement.");
                return;
            }
            // An exact match uses its index directly. Otherwise the nearest-value search below
            // runs. Example: values [15, 20, 25, 30] and value 27 give distances 12, 7, 2, 3, so
            // index 2 (25) is chosen.
            int exactIndex = values.indexOf(value);
            Integer found = exactIndex;
            if (exactIndex < 0) {
                found = null;
            }
            int selectedIndex;
            if (found == null) {
                // No exact match: pick the index whose value is closest to the requested one.
                IndexIterator indices = (IndexIterator) Action.indices(values).iterator();
                Object nearest;
                if (!indices.hasMore) {
                    nearest = null;
                } else {
                    nearest = indices.next();
                    if (indices.hasMore) {
                        int nearestDistance = Math.abs(((Number) values.get(((Number) nearest).intValue())).intValue() - value);
                        do {
                            Object candidate = indices.next();
                            int distance = Math.abs(((Number) values.get(((Number) candidate).intValue())).intValue() - value);
                            // The comparison is strict, so on a tie the earlier index wins. For
                            // example, values [30, 40] with value 35 give distance 5 for both, and
                            // index 0 is kept.
                            if (nearestDistance > distance) {
                                nearest = candidate;
                                nearestDistance = distance;
                            }
                        } while (indices.hasMore);
                    }
                }
                found = (Integer) nearest;
                // Only reached when the index iteration produced nothing. The size check above
                // rules that out, so the search always yields an index here.
                if (found == null) {
                    selectedIndex = 0;
                } else {
                    selectedIndex = found;
                }
            } else {
                selectedIndex = found;
            }

            // The formatter gets the value at the chosen index rather than the raw value argument.
            // The label therefore shows the snapped option, for example 25 when 27 was passed in.
            String formatted = (String) valueFormatter.invoke(values.get(selectedIndex), composer, (flags >> 6) & 112);
            Dimens base = Dimens.base;
            // Only the top edge is padded, by topPadding. The column centres its children
            // horizontally.
            Modifier columnModifier = RecordingComposables.paddingWithMask(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, topPadding, 0.0F, 0.0F, 13);
            ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, ConfigKind.centerHorizontally, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            ContentState columnLocals = composer.currentLocals();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);

            Themes.companion.getClass();

            Empty factory = Keys.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            Binding setMeasurePolicy = Keys.setMeasurePolicy;
            CommonUtils.setNodeValue(setMeasurePolicy, composer, columnPolicy);
            Binding setLocals = Keys.setLocals;
            CommonUtils.setNodeValue(setLocals, composer, columnLocals);
            Integer columnKeyHashValue = Integer.valueOf(columnKeyHash);
            Binding setKeyHash = Keys.setKeyHash;
            CommonUtils.setNodeValue(setKeyHash, composer, columnKeyHashValue);
            KeyHashUpdater keyHashUpdate = Keys.keyHashUpdate;
            CommonUtils.applyNodeUpdate(composer, keyHashUpdate);
            Binding setModifier = Keys.setModifier;
            CommonUtils.setNodeValue(setModifier, composer, columnMaterialized);

            Modifier headerModifier = RecordingComposables.paddingSymmetric(base, 12.5F, 0.0F, 2);
            VerticalAlign centerVertically = ConfigKind.centerVertically;
            RowArrangement startArrangement = Arrangements.start;
            RowMeasurePolicy headerPolicy = Rows.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            ContentState headerLocals = composer.currentLocals();
            Modifier headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier);

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            CommonUtils.setNodeValue(setMeasurePolicy, composer, headerPolicy);
            CommonUtils.setNodeValue(setLocals, composer, headerLocals);
            TextHelpers.updateKeyHash(headerKeyHash, composer, setKeyHash, composer, keyHashUpdate);
            CommonUtils.setNodeValue(setModifier, composer, headerMaterialized);

            long titleFontSize = TextUnits.sp(14);
            // title's slot bits (flags & 14) are forwarded so the text node can skip when only
            // other arguments changed.
            Text.show(title, null, backgroundColor, titleFontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, flags & 14 | 24960, 0, 262122);

            Modifier marginTopModifier = RecordingComposables.paddingWithMask(base, 10.0F, 0.0F, 0.0F, 0.0F, 14);

            long valueFontSize = TextUnits.sp(14);
            Text.show(formatted, marginTopModifier, labelColor, valueFontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 25008, 0, 262120);
            // Closes the header row. The slider that follows is a sibling inside the column.
            composer.end(true);

            // Provides a value of 31 through ChannelMarker.local around the slider content. The
            // content lambda captures the selected index, the values, onValueChange, the formatted
            // text and desc.
            LocalProviders.provide(ChannelMarker.local.provides(new DpValue(31.0F)), ComposeMutation.composableLambda(1485698166, new ComposeLayoutLambda(selectedIndex, values, onValueChange, formatted, desc), composer), composer, 56);

            // Ticks are inset on both sides by tickPadding, which is 0 when defaulted, and are
            // aligned to the top of the row.
            Modifier ticksModifier = RecordingComposables.paddingSymmetric(SizeModifiers.fillMaxWidth(base, 1.0F), tickPadding, 0.0F, 2);
            RowMeasurePolicy ticksPolicy = Rows.rowMeasurePolicy(startArrangement, ConfigKind.top, composer, 0);
            int ticksKeyHash = Long.hashCode(composer.compoundKeyHash);
            ContentState ticksLocals = composer.currentLocals();
            Modifier ticksMaterialized = ModifierMaterializer.materialize(composer, ticksModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            CommonUtils.setNodeValue(setMeasurePolicy, composer, ticksPolicy);
            CommonUtils.setNodeValue(setLocals, composer, ticksLocals);
            TextHelpers.updateKeyHash(ticksKeyHash, composer, setKeyHash, composer, keyHashUpdate);
            CommonUtils.setNodeValue(setModifier, composer, ticksMaterialized);
            // The replace group wraps the label loop, so the number of tick labels may change
            // between compositions without shifting slots that come later.
            composer.startReplaceGroup(1577590488);

            Iterator iterator = tickLabels.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // The counter goes negative only after wrapping past Integer.MAX_VALUE. In that
                // case throwIndexOverflow is raised.
                if (index < 0) {
                    Action.throwIndexOverflow();
                    throw null;
                }
                String label = (String) item;
                OriginalScaleSize labelWeight = new OriginalScaleSize(1.0F, true);
                int align;
                // With padding kept, the first label gets alignment 5, the last gets 6 and the
                // middle ones get 3. A single label is index 0 and so gets 5. With
                // removePaddingForFirstOrLastTick set, every label gets 3.
                if (!removePaddingForFirstOrLastTick) {
                    if (index == 0) {
                        align = 5;
                    } else if (index == tickLabels.size() - 1) {
                        align = 6;
                    } else {
                        align = 3;
                    }
                } else {
                    align = 3;
                }
                TextAlignValue alignment = new TextAlignValue(align);
                Text.show(label, labelWeight, sliderColor, hintFontSize, null, null, 0L, null, alignment, 0L, 0, false, 1, 0, null, composer, flags >> 15 & 0xe000 | 384, 24576, 244712);
                index = nextIndex;
            }

            // Closes the replace group, then the ticks row and then the column, matching the order
            // they were opened in.
            composer.end(false);

            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ValueSliderRestart(title, value, values, valueFormatter, onValueChange, desc, topPadding, tickLabels, tickPadding, hintFontSize, removePaddingForFirstOrLastTick, changed, changed1, defaults);
        }
    }

    /**
     * Shows the presets in a full-width lazy column, padded 20 on the sides with 10 top and 25
     * bottom, plus navigation-bar padding. The list is tagged "video_preset_list". Items come from
     * PresetItemsContent, which captures the source size, the selected preset, the callback and
     * the settings.
     */
    public static final void PresetList(final VideoRecordingSettings settings, int sourceWidth, final int sourceHeight, final OriginalScale selectedPreset, final Callback onPresetSelected, Modifier modifier, Composer composer, int changed) {

        composer.startRestartGroup(-1990040041);
        int flags = changed | (composer.changed(settings) ? 4 : 2) | (composer.changedInt(sourceWidth) ? 32 : 16)
                | (composer.changedInt(sourceHeight) ? 256 : 128) | (composer.changedInt(selectedPreset.ordinal()) ? 2048 : 1024)
                | (composer.changedInstance(onPresetSelected) ? 16384 : 8192) | (composer.changed(modifier) ? 131072 : 65536);
        if (composer.shouldExecute(flags & 1, (74899 & flags) != 74898)) {

            Modifier listModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);

            listModifier = RecordingComposables.paddingSymmetric(listModifier, 20.0F, 0.0F, 2);
            listModifier = RecordingComposables.paddingWithMask(listModifier, 0.0F, 10.0F, 0.0F, 25.0F, 5);
            listModifier = NavigationRow.navigationBarsPadding(listModifier);
            listModifier = Toggle.testTag(listModifier, "video_preset_list");

            // Every input the content captures is keyed. settings is keyed through the (flags &
            // 14) == 4 term at the end. The modifier's slot (65536/131072) is left out.
            int inputsChanged = ((flags & 112) == 32 ? 1 : 0) | ((flags & 896) == 256 ? 1 : 0)
                    | ((flags & 7168) == 2048 ? 1 : 0) | ((57344 & flags) == 16384 ? 1 : 0) | ((flags & 14) == 4 ? 1 : 0);
            Object content = composer.rememberedValue();
            if (inputsChanged != 0 || content == ComposeDefaults.EMPTY) {
                PresetItemsContent items = new PresetItemsContent(sourceWidth, sourceHeight, selectedPreset, onPresetSelected, settings);
                composer.updateRememberedValue(items);
                content = items;
            }
            LazyColumns.lazyColumn(listModifier, null, null, null, null, null, false, null, (Callback) content, composer, 0, 510);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PresetListRestart(settings, sourceWidth, sourceHeight, selectedPreset, onPresetSelected, modifier, changed);
        }
    }

    /**
     * Draws one settings line. A header becomes a section header. Any other row is a 48-high row
     * holding an icon button that fires onIconClick, the title, which takes the remaining width,
     * and an optional indicator. The parameter order differs from the flags slot order: title is
     * slot 0, isHeader slot 1, showIndicator slot 2 and onIconClick slot 3, with unchanged sum
     * 2+16+128+1024 = 1170.
     */
    public static final void SettingRow(int changed, final ValueProducer onIconClick, Composer composer, final String title, boolean isHeader, final boolean showIndicator) {

        composer.startRestartGroup(-1642822290);
        int flags = changed | (composer.changed(title) ? 4 : 2) | (composer.changedBoolean(isHeader) ? 32 : 16)
                | (composer.changedBoolean(showIndicator) ? 256 : 128) | (composer.changedInstance(onIconClick) ? 2048 : 1024);
        if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {

            if (isHeader) {
                // The two branches use different replace group keys, so toggling isHeader swaps in
                // a new subtree instead of reusing the other branch's slots.
                composer.startReplaceGroup(-166363038);
                Toggle2.sectionHeader(title, null, 0.0F, null, composer, flags & 14, 14);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-166280268);

                Dimens base = Dimens.base;
                Modifier rowModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 48.0F);
                rowModifier = RecordingComposables.paddingWithMask(rowModifier, 0.0F, 0.0F, 24.0F, 0.0F, 11);

                VerticalAlign centerVertically = ConfigKind.centerVertically;
                RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                ContentState locals = composer.currentLocals();
                Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);

                Themes.companion.getClass();

                Empty factory = Keys.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }

                CommonUtils.setNodeValue(Keys.setMeasurePolicy, composer, rowPolicy);
                CommonUtils.setNodeValue(Keys.setLocals, composer, locals);
                Integer keyHashValue = Integer.valueOf(keyHash);
                CommonUtils.setNodeValue(Keys.setKeyHash, composer, keyHashValue);
                CommonUtils.applyNodeUpdate(composer, Keys.keyHashUpdate);
                CommonUtils.setNodeValue(Keys.setModifier, composer, materialized);
                // flags >> 9 & 14 moves onIconClick's slot from bits 10–12 to bits 1–3, the icon
                // button's first argument. For example, 2048 >> 9 = 4, which means changed.
                DefaultStyle.iconButton(onIconClick, null, false, null, null, null, BundleDecoder.iconContent, composer, flags >> 9 & 14 | 0x180000, 62);
                // Colour and font size are passed as 0, so the look comes from the bodyStyle of
                // the typography read out of the composition. The title is limited to one line.
                Text.show(title, new OriginalScaleSize(1.0F, false), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, ((FontFileLoader) composer.consume(Ambient.localTypography)).bodyStyle, composer, flags & 14, 24960, 110588);
                if (showIndicator) {
                    composer.startReplaceGroup(-1810445675);

                    ScreenHost.indicator(RecordingComposables.paddingWithMask(base, 6.0F, 0.0F, 0.0F, 0.0F, 14), composer, 6, 0);
                    composer.end(false);
                } else {
                    // The empty group keeps the group structure the same whether or not the
                    // indicator is shown.
                    composer.startReplaceGroup(-1810362068);
                    composer.end(false);
                }
                composer.end(true);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingRowRestart(title, isHeader, showIndicator, onIconClick, changed, 2);
        }
    }

    /**
     * Hosts the settings pages, switching between them with animated content keyed by a saveable
     * page state. Four more saveable states hold the edited preset and the three integer fields.
     * Each composition these are merged into editedSettings with VideoRecordingSettings.copy,
     * which is handed to the page content together with the states and onSettingsChange. The
     * modifier's slot is forced to 0x30000, so it never makes the body run again by itself.
     */
    public static final void VideoSettingsPage(final VideoRecordingSettings settings, final int sourceWidth, final int sourceHeight, final boolean isRecording, final Callback onSettingsChange, Modifier modifier, Composer composer, int changed) {

        composer.startRestartGroup(589617886);
        int flags = changed | (composer.changed(settings) ? 4 : 2) | (composer.changedInt(sourceWidth) ? 32 : 16)
                | (composer.changedInt(sourceHeight) ? 256 : 128) | (composer.changedBoolean(isRecording) ? 2048 : 1024)
                | (composer.changedInstance(onSettingsChange) ? 16384 : 8192) | 0x30000;
        boolean backEnabled = true;
        Modifier restartModifier;
        if (composer.shouldExecute(flags & 1, (74899 & flags) != 74898)) {

            Object pageInit = composer.rememberedValue();
            EmptyMarker empty = ComposeDefaults.EMPTY;
            if (pageInit == empty) {
                // Remembered without keys, so the page initializer is built once. The state it
                // seeds is kept through rememberSaveable.
                pageInit = new PageStateInit(14);
                composer.updateRememberedValue(pageInit);
            }
            MutableState pageState = (MutableState) InternalUtil.rememberSaveable(new Object[0], (ValueProducer) pageInit, composer, 48);

            // True when settings reads exactly "changed". Each field initializer below is rebuilt
            // with the new settings in that case, and reused otherwise.
            boolean settingsChanged = (flags & 14) == 4;
            Object presetInit = composer.rememberedValue();
            if (settingsChanged || presetInit == empty) {
                presetInit = new SettingsFieldInit(settings, 1);
                composer.updateRememberedValue(presetInit);
            }
            MutableState presetState = (MutableState) InternalUtil.rememberSaveable(new Object[0], (ValueProducer) presetInit, composer, 0);

            Object resolutionInit = composer.rememberedValue();
            if (settingsChanged || resolutionInit == empty) {
                resolutionInit = new SettingsFieldInit(settings, 2);
                composer.updateRememberedValue(resolutionInit);
            }
            IntStateHolder resolutionState = (IntStateHolder) InternalUtil.rememberSaveable(new Object[0], (ValueProducer) resolutionInit, composer, 0);

            Object frameRateInit = composer.rememberedValue();
            if (settingsChanged || frameRateInit == empty) {
                frameRateInit = new SettingsFieldInit(settings, 3);
                composer.updateRememberedValue(frameRateInit);
            }
            IntStateHolder frameRateState = (IntStateHolder) InternalUtil.rememberSaveable(new Object[0], (ValueProducer) frameRateInit, composer, 0);

            Object bitRateInit = composer.rememberedValue();
            if (settingsChanged || bitRateInit == empty) {
                bitRateInit = new SettingsFieldInit(settings, 0);
                composer.updateRememberedValue(bitRateInit);
            }
            IntStateHolder bitRateState = (IntStateHolder) InternalUtil.rememberSaveable(new Object[0], (ValueProducer) bitRateInit, composer, 0);

            // Built fresh on every run of the body from the current state values, so the page
            // content always sees the latest edits combined with the unchanged parts of settings.
            VideoRecordingSettings editedSettings = VideoRecordingSettings.copy(settings, (OriginalScale) presetState.getValue(), resolutionState.intValue(), frameRateState.intValue(), bitRateState.intValue(), null, 48);
            // The back handler is enabled on every page except PRESETS.
            if ((PresetsMode) pageState.getValue() == PresetsMode.PRESETS) {
                backEnabled = false;
            }
            boolean pageChanged = composer.changed(pageState);
            Object onBack = composer.rememberedValue();
            // The back lambda captures pageState, so it is rebuilt whenever the composer reports
            // that object as changed.
            if (pageChanged || onBack == empty) {
                onBack = new PageBackLambda(6, pageState);
                composer.updateRememberedValue(onBack);
            }
            Composables.backHandler(backEnabled, (ValueProducer) onBack, composer, 0, 0);
            PresetsMode page = (PresetsMode) pageState.getValue();

            Dimens base = Dimens.base;
            Toggle2.animatedContent(page, SizeModifiers.fillMaxWidth(base, 1.0F), null, null, "video_settings_page", null,
                    ComposeMutation.composableLambda(-2119916842, new SettingsPageContent(isRecording, pageState, editedSettings, sourceWidth, sourceHeight, presetState, resolutionState, frameRateState, bitRateState, onSettingsChange), composer),
                    composer, 1597440);
            // Set only on the branch where the body ran: the restart lambda then receives
            // Dimens.base. When the body is skipped, it keeps the modifier that was passed in.
            restartModifier = base;
        } else {
            composer.skipToGroupEnd();
            restartModifier = modifier;
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new VideoSettingsPageRestart(settings, sourceWidth, sourceHeight, isRecording, onSettingsChange, restartModifier, changed);
        }
    }

    /**
     * Shows the settings inside a modal bottom sheet. The sheet closes through onDismissRequest.
     * The sheet state, a remembered coroutine scope and a remembered "selector open" flag are
     * passed to SettingsSheetContent along with the settings and callbacks. Seven arguments fill
     * slots 0–6, and the unchanged sum is 599186 = 2+16+128+1024+8192+65536+524288.
     */
    public static final void VideoSettingsSheet(final VideoRecordingSettings settings, final int sourceWidth, final int sourceHeight, final boolean isRecording, final Callback onSettingsChange, final Callback onSelectorOpenChange, final ValueProducer onDismissRequest, Composer composer, int changed) {
        composer.startRestartGroup(-1346651084);
        int flags = changed | (composer.changed(settings) ? 4 : 2) | (composer.changedInt(sourceWidth) ? 32 : 16)
                | (composer.changedInt(sourceHeight) ? 256 : 128) | (composer.changedBoolean(isRecording) ? 2048 : 1024)
                | (composer.changedInstance(onSettingsChange) ? 16384 : 8192)
                | (composer.changedInstance(onSelectorOpenChange) ? 131072 : 65536)
                | (composer.changedInstance(onDismissRequest) ? 1048576 : 524288);
        if (composer.shouldExecute(flags & 1, (599187 & flags) != 599186)) {

            ModalSheetState sheetState = SheetStates.rememberSheetState(6, 2, composer);

            Object rememberedScope = composer.rememberedValue();
            EmptyMarker empty = ComposeDefaults.EMPTY;
            // The coroutine scope is created once, on the first composition, and kept in a slot,
            // so the sheet content keeps the same scope across recompositions.
            if (rememberedScope == empty) {
                rememberedScope = Toggle2.rememberCoroutineScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }

            CoroutineScope3 coroutineScope = (CoroutineScope3) rememberedScope;
            Object rememberedFlag = composer.rememberedValue();
            // The selector-open flag starts as false and is remembered without keys, so it keeps
            // its value across recompositions of this sheet.
            if (rememberedFlag == empty) {
                rememberedFlag = NavigationRow.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFlag);
            }

            MutableState selectorOpenState = (MutableState) rememberedFlag;

            Modifier sheetModifier = Toggle.testTag(Dimens.base, "video_settings_sheet");

            // flags >> 18 & 14 moves onDismissRequest's slot (bits 19–21) into slot 0 for the
            // sheet's first argument. For example, 1048576 >> 18 = 4, which means changed.
            Toggle2.bottomSheet(onDismissRequest, sheetState, sheetModifier, ComposeMutation.composableLambda(-1156978806, new SettingsSheetContent(settings, sourceWidth, sourceHeight, isRecording, coroutineScope, sheetState, onSelectorOpenChange, onSettingsChange, selectorOpenState), composer), composer, flags >> 18 & 14 | 3456, 0);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingsSheetRestart(settings, sourceWidth, sourceHeight, isRecording, onSettingsChange, onSelectorOpenChange, onDismissRequest, changed);
        }
    }

    /**
     * Exact multiples of 1_048_576 print as a whole number: 4_194_304 gives "4". Any other value
     * is divided by 1,000,000 and printed with one decimal: 600_000 gives "0.6" and 1_500_000
     * gives "1.5". Zero is a multiple and gives "0".
     */
    public static final String formatBitrate(int bitRate) {
        if (bitRate % 1_048_576 == 0) {
            return String.valueOf(bitRate / 1_048_576);
        }
        float mbps = bitRate / 1_000_000.0F;
        Object[] objArr = new Object[1];
        objArr[0] = Float.valueOf(mbps);
        // Locale.US fixes the decimal separator as '.' whatever the device locale is.
        return String.format(Locale.US, "%.1f", Arrays.copyOf(objArr, objArr.length));
    }

    /**
     * Chooses the label by the mode's declared ordinal: 0 is auto, 1 portrait, 2 landscape. It
     * does not use the position in the orientations list, where index 1 is LANDSCAPE, so
     * reordering the enum constants changes which label each mode gets.
     */
    public static final String orientationLabel(EncodeMode mode, Composer composer) {
        int resId;
        int ordinal = mode.ordinal();

        switch (ordinal) {
            case 0:
                resId = R.string.recording_orientation_auto;
                break;
            case 1:
                resId = R.string.recording_orientation_portrait;
                break;
            case 2:
                resId = R.string.recording_orientation_landscape;
                break;

            default:
                UnreachableUtil.noWhenBranchMatched();
                return null;
        }

        return StringResources.stringResource(resId, composer);
    }

    /**
     * Maps ordinals 0 to 4 to the standard, high, ultra, original and custom title resources. This
     * matches the order the static block gives the presets list.
     */
    public static final String presetTitle(OriginalScale preset, Composer composer) {
        int resId;

        int ordinal = preset.ordinal();

        switch (ordinal) {
            case 0:
                resId = R.string.video_preset_standard_title;
                break;
            case 1:
                resId = R.string.video_preset_high_title;
                break;
            case 2:
                resId = R.string.video_preset_ultra_title;
                break;
            case 3:
                resId = R.string.video_preset_original_title;
                break;
            case 4:
                resId = R.string.video_preset_custom_title;
                break;

            default:
                UnreachableUtil.noWhenBranchMatched();
                return null;
        }

        return StringResources.stringResource(resId, composer);
    }

    /**
     * Standard, high and ultra use fixed resource strings. Original needs a positive source width
     * and height. It then derives a spec from the source size and the settings with the preset
     * applied, and shows width, height, frame rate and the bitrate in whole multiples of
     * 1_048_576. Integer division truncates, so 5_000_000 is shown as 4. Custom shows the
     * settings' own resolution, frame rate and formatBitrate output.
     */
    public static final String presetSummary(OriginalScale preset, VideoRecordingSettings settings, int sourceWidth, int sourceHeight, Composer composer) {
        String summary;

        int ordinal = preset.ordinal();

        switch (ordinal) {
            case 0:
                return TextHelpers.groupedString(composer, 620805286, R.string.video_preset_standard_summary, composer, false);
            case 1:
                return TextHelpers.groupedString(composer, 620802626, R.string.video_preset_high_summary, composer, false);
            case 2:
                return TextHelpers.groupedString(composer, 620800067, R.string.video_preset_ultra_summary, composer, false);
            case 3:
                composer.startReplaceGroup(2064230776);
                // A zero or negative dimension, for example before the source size is known, shows
                // the "unavailable" text instead of a computed spec.
                if (sourceWidth > 0 && sourceHeight > 0) {
                    composer.startReplaceGroup(2064282267);

                    OriginalSpec spec = InternalUtil.originalSpec(sourceWidth, sourceHeight, 1, VideoRecordingSettings.copy(settings, preset, 0, 0, 0, null, 62));

                    summary = StringResources.formattedString(R.string.video_preset_original_description, new Object[]{spec.width, spec.height, spec.frameRate, spec.bitRate / 1_048_576}, composer);
                    composer.end(false);
                } else {
                    summary = TextHelpers.groupedString(composer, 2064805268, R.string.video_preset_original_description_unavailable, composer, false);
                }
                // Closes the outer ORIGINAL group after whichever inner branch ran, so both paths
                // leave the group structure balanced.
                composer.end(false);
                return summary;
            case 4:
                composer.startReplaceGroup(620808149);

                summary = StringResources.formattedString(R.string.video_preset_custom_summary, new Object[]{settings.resolution, settings.frameRate, formatBitrate(settings.bitRate)}, composer);
                composer.end(false);
                return summary;

            default:
                composer.startReplaceGroup(620776283);
                composer.end(false);
                UnreachableUtil.noWhenBranchMatched();
                return null;
        }
    }
}
