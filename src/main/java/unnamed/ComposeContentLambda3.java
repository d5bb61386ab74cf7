/*
 * Renders one of five composable bodies through a Composer, chosen by kind: a full-size box
 * holding a width-capped lazy list, a watermark editor pane, an item card, a row with select-file
 * and next buttons, or a playback-speed panel with a slider, chip rows and a pitch toggle. Each
 * constructor fixes kind and stores its three objects in contentArg, stateArg and callbackArg, and
 * invoke casts them back for its branch. Every branch checks the change flags first, then either
 * emits UI or skips to the group end. Callbacks are kept in the composer's remembered slots and
 * rebuilt only when their inputs change.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.garlerix.screen.record.R;

import java.util.Iterator;
import java.util.List;

public final class ComposeContentLambda3 implements ComposeContentFunction {
    /**
     * Selects the branch in invoke. Kinds 0 to 3 have their own case, and every other value runs
     * the default branch, including the 4 set by the speed-panel constructor.
     */
    public final int kind;
    /**
     * The three object slots hold different types for each kind, and the casts in invoke must
     * match what the constructor stored. For example, kind 2 keeps the Callback here, the
     * ActionHandler in stateArg and the ItemHolder in callbackArg; a mismatch throws
     * ClassCastException.
     */
    public final Object contentArg;
    public final Object stateArg;
    /**
     * Kinds 0 to 2 pass this on unchanged. In kind 3 and the default branch, true turns off the
     * buttons, slider, chips and switch, because they receive !enabled, and it dims the chips to
     * 0.52 alpha.
     */
    public final boolean enabled;
    public final Object callbackArg;

    /**
     * Item-card variant (kind 2). The callback goes into contentArg and the item holder into
     * callbackArg, which is the order case 2 reads them back in.
     */
    public ComposeContentLambda3(ActionHandler actionHandler, ItemHolder itemHolder, Callback callback, boolean enabled) {
        kind = 2;
        this.stateArg = actionHandler;
        this.callbackArg = itemHolder;
        this.contentArg = callback;
        this.enabled = enabled;
    }

    // The kind picks which composable body this instance renders.
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // receiver is the branch's scope or modifier, composerArg is the Composer and changedArg
        // is the boxed change flags. The fields are copied to locals once, and each branch reads
        // the same three slots as its own types.
        int kind = this.kind;
        boolean enabled = this.enabled;
        // Shared by the branches: the empty modifier to chain from, the marker meaning nothing has
        // been remembered yet, and the Unit every branch returns.
        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
        EmptyMarker empty = ComposerConstants.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object callbackArg = this.callbackArg;
        Object stateArg = this.stateArg;
        Object contentArg = this.contentArg;
        switch (kind) {
            case 0:
                {
                    Callback firstCallback = (Callback) contentArg;
                    Callback secondCallback = (Callback) stateArg;
                    ValueProducer producer = (ValueProducer) callbackArg;
                    FloatProvider padding = (FloatProvider) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // getClass() is called only to dereference padding, so a null receiver fails
                    // with NullPointerException before any composer work. The other branches do
                    // the same with their receivers.
                    padding.getClass();
                    // If neither bit of 6 is set, the composer is asked whether padding changed,
                    // and 4 (changed) or 2 (unchanged) is merged into the flags.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(padding) ? 4 : 2;
                    }
                    // The second argument is false only when the flags masked with 0x13 equal 18.
                    // For example, changedArg 16 with unchanged padding becomes 18 and gives
                    // false; with changed padding it becomes 20, and 20 & 0x13 = 16, which gives
                    // true.
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                        Modifier contentModifier = LayoutHelpers.consumeInsets(RecordingComposables.padding(Dproviders.fillMaxSizeModifier, padding), padding);
                        MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.boxAlignment, false);
                        // The hash, the locals and the materialized modifier are all read before
                        // startReusableNode. They are written into the node only after it has been
                        // created (while inserting) or reused, and the composer.end(true) after
                        // the list closes this box node.
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = PlayerUtils.materializeModifier(composer, contentModifier);
                        ComposeNode.Companion.getClass();
                        NodeFactory factory = Keys.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeMutation.set(Keys.setMeasurePolicy, composer, measurePolicy);
                        ComposeMutation.set(Keys.setCompositionLocals, composer, localMap);
                        Integer integer = hashCode;
                        ComposeMutation.set(Keys.setCompositeKeyHash, composer, integer);
                        ComposeMutation.runUpdate(composer, Keys.reuseHandler);
                        ComposeMutation.set(Keys.setModifier, composer, materialized);
                        // Chains widthIn with 840 onto the empty base and then applies
                        // fillMaxWidth(1.0F). The list gets content padding 20/16/20/16 and a
                        // spaced arrangement of 16.
                        Modifier listModifier = Dproviders.fillMaxWidth(Dproviders.widthIn(baseModifier, 840.0F, 1), 1.0F);
                        FixedPadding contentPadding = new FixedPadding(20.0F, 16.0F, 20.0F, 16.0F);
                        SpacedArrangement arrangement = new SpacedArrangement(16.0F, true, new AlignmentLambda(6));
                        // Using | instead of || makes all four changed() calls run on every pass.
                        // The content lambda is rebuilt when either callback, enabled or the
                        // producer changed, or when nothing was remembered yet.
                        boolean invalid = composer.changed(firstCallback) | composer.changed(secondCallback) | composer.changedBoolean(enabled) | composer.changed(producer);
                        Object content = composer.rememberedValue();
                        if (invalid || content == empty) {
                            content = new ListContentLambda(firstCallback, secondCallback, enabled, producer);
                            composer.updateRememberedValue(content);
                        }
                        // The remembered lambda is the list's item content, so the same instance
                        // is passed back on recompositions where none of its inputs changed.
                        LazyLists.lazyColumn(listModifier, null, contentPadding, arrangement, null, null, false, null, (Callback) content, composer, 24960, 490);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    WatermarkScreenState screenState = (WatermarkScreenState) contentArg;
                    WatermarkEditor editor = (WatermarkEditor) stateArg;
                    ReadState state = (ReadState) callbackArg;
                    FloatProvider padding = (FloatProvider) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    padding.getClass();
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                        // The config comes from the screen state's settings. editor and state are
                        // used only to build the save callback.
                        WatermarkConfig config = screenState.settings.config;
                        String title = StringResources.stringResource(R.string.app_name, composer);
                        boolean changedEditor = composer.changed(editor);
                        Object onSave = composer.rememberedValue();
                        // The save callback is rebuilt when editor changed or when nothing was
                        // remembered; it captures both editor and state.
                        if (changedEditor || onSave == empty) {
                            onSave = new AdvancedTransition(editor, state);
                            composer.updateRememberedValue(onSave);
                        }
                        // The remembered object is cast to ActionCallback and then to Callback, so
                        // it must implement both or the cast throws ClassCastException.
                        Callback saveCallback = (Callback) (ActionCallback) onSave;
                        // Uses the same padded, inset-consuming full-size modifier as kind 0,
                        // tagged "watermark_settings_editor"; enabled is passed to the pane
                        // unchanged.
                        Modifier editorModifier = TestTags.testTag(LayoutHelpers.consumeInsets(RecordingComposables.padding(Dproviders.fillMaxSizeModifier, padding), padding), "watermark_settings_editor");
                        WatermarkComponentsKt.watermarkEditorPane(config, title, saveCallback, this.enabled, editorModifier, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    ActionHandler actionHandler = (ActionHandler) stateArg;
                    ItemHolder item = (ItemHolder) callbackArg;
                    Callback callback = (Callback) contentArg;
                    Modifier itemModifier = (Modifier) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    itemModifier.getClass();
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(itemModifier) ? 4 : 2;
                    }
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                        // The state is looked up by item.id in actionHandler.states. The cast
                        // accepts null, so if states yields null for that id, itemCard receives
                        // null.
                        DreamConfigPartial itemState = (DreamConfigPartial) actionHandler.states.get(item.id);
                        String label = LibraryScreenKt.formatLabel(item.label);
                        // The receiver's flags are shifted, masked with 0x1c00 and combined with
                        // 0x40. For example, intValue 4 gives 4 << 9 = 2048, 2048 & 0x1c00 = 2048,
                        // and 2048 | 0x40 = 2112.
                        LazyLists.itemCard(item, itemState, callback, itemModifier, this.enabled, label, 0.0F, null, null, composer, 0x40 | intValue << 9 & 0x1c00, 448);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    PickerLauncher launcher = (PickerLauncher) stateArg;
                    Callback onNext = (Callback) contentArg;
                    ReadState selection = (ReadState) callbackArg;
                    RowScope rowScope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    rowScope.getClass();
                    // This branch does not ask whether the receiver changed. The mask is 0x11 and
                    // the skip value is 16, so changedArg 16 gives false while 0 or 17 gives true.
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        // The select button is enabled only while enabled is false.
                        boolean selectEnabled = !enabled;
                        Modifier selectModifier = TestTags.testTag(baseModifier, "video_merge_select_file");
                        boolean changedLauncher = composer.changedInstance(launcher);
                        Object onSelect = composer.rememberedValue();
                        // LauncherLambda is rebuilt only when changedInstance reports a different
                        // launcher, or when nothing was remembered.
                        if (changedLauncher || onSelect == empty) {
                            onSelect = new LauncherLambda(launcher, 3);
                            composer.updateRememberedValue(onSelect);
                        }
                        boolean busy;
                        // busy is assigned inside the argument list. That one value is captured by
                        // the label lambda and reused by the next button's check below.
                        LayoutHelpers.actionButton((ValueProducer) onSelect, selectModifier, selectEnabled, null, null, null, RuntimeSupport.rememberComposableLambda(1612553836, new ButtonLabelLambda(4, busy = enabled), composer), composer, 805306416,
                                504);
                        // The next button needs a non-empty selection and busy false. For example,
                        // two selected files with enabled false gives true, while an empty list
                        // gives false either way. The value must be a List, because null would
                        // throw on isEmpty.
                        boolean nextEnabled = !((List) selection.getValue()).isEmpty() && !busy;
                        Modifier nextModifier = TestTags.testTag(baseModifier, "video_merge_next");
                        // Both onNext and selection are checked, because the click lambda captures
                        // both and must be rebuilt when either changes.
                        boolean changedNext = composer.changed(onNext) | composer.changed(selection);
                        Object onNextClick = composer.rememberedValue();
                        if (changedNext || onNextClick == empty) {
                            onNextClick = new NextClickLambda(onNext, selection, 8);
                            composer.updateRememberedValue(onNextClick);
                        }
                        LayoutHelpers.actionButton((ValueProducer) onNextClick, nextModifier, nextEnabled, null, null, null, RuntimeSupport.rememberComposableLambda(-733309213, new NextLabelLambda(busy, selection, 1), composer), composer,
                                805306416, 504);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Speed is a float state read by the header, the slider and each chip. The
                    // player is captured by the slider and chip callbacks, and the pitch flag by
                    // the toggle.
                    MutableFloatState speedState = (MutableFloatState) contentArg;
                    ExoPlayer player = (ExoPlayer) stateArg;
                    ReadState preservePitch = (ReadState) callbackArg;
                    ColumnScope columnScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    VerticalAlignment rowAlignment = Alignments.rowAlignment;
                    columnScope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        String title = StringResources.stringResource(R.string.video_speed_playback, composer);
                        // The current speed is boxed into the formatted video_speed_value string,
                        // the same resource used for every speed label below.
                        String currentValue = StringResources.formattedStringResource(R.string.video_speed_value, new Object[]{speedState.getFloatValue()}, composer);
                        TextStyle labelStyle = AppTheme.labelStyle;
                        long accentColor = AppTheme.accentColor;
                        ComposeUtils.labelValueRow(title, currentValue, null, labelStyle, new Color(accentColor), composer, 0, 4);
                        float speed = speedState.getFloatValue();
                        // The slider runs from 0.1 to 9.0 in SpeedOptions.steps steps, matching
                        // the 0.1 and 9.0 end labels drawn under it.
                        FloatRange range = new FloatRange(0.1F, 9.0F);
                        int steps = SpeedOptions.steps;
                        // controlsEnabled gates the slider, every chip's clickable, the toggle row
                        // and the switch.
                        boolean controlsEnabled = !enabled;
                        SliderColors sliderColors = SliderStyles.colors(composer);
                        long trackColor = AppTheme.sliderTrackColor;
                        // The slider callback is rebuilt when the speed state or the player
                        // instance changes.
                        boolean invalid = composer.changed(speedState) | composer.changedInstance(player);
                        Object onSpeedChange = composer.rememberedValue();
                        if (invalid || onSpeedChange == empty) {
                            onSpeedChange = new SpeedChangeLambda(speedState, player);
                            composer.updateRememberedValue(onSpeedChange);
                        }
                        Sliders.slider(speed, (Callback) onSpeedChange, null, controlsEnabled, range, steps, null, sliderColors, trackColor, 0.0F, 0.0F, null, composer, 196608, 0, 3652);
                        Modifier rowModifier = Dproviders.fillMaxWidth(baseModifier, 1.0F);
                        // Label row under the slider, built with the same node sequence as the box
                        // in kind 0.
                        RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(LayoutHelpers.startArrangement, rowAlignment, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = PlayerUtils.materializeModifier(composer, rowModifier);
                        ComposeNode.Companion.getClass();
                        NodeFactory factory = Keys.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeMutation.set(Keys.setMeasurePolicy, composer, rowPolicy);
                        ComposeMutation.set(Keys.setCompositionLocals, composer, localMap);
                        Integer integer = hashCode;
                        ComposeMutation.set(Keys.setCompositeKeyHash, composer, integer);
                        ComposeMutation.runUpdate(composer, Keys.reuseHandler);
                        ComposeMutation.set(Keys.setModifier, composer, materialized);
                        String minLabel = StringResources.formattedStringResource(R.string.video_speed_value, new Object[]{0.1F}, composer);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        // Each of the three labels takes weight 1.0, which splits the row into
                        // equal thirds. Each label reads the colour scheme for itself and uses its
                        // text colour at 0.72 alpha.
                        Modifier minModifier = rowScope.weight(baseModifier, 1.0F, true);
                        TextStyle hintStyle = AppTheme.hintStyle;
                        CompositionLocal colorSchemeLocal = ColorSchemeLocals.LOCAL_COLOR_SCHEME;
                        Text.render(minLabel, minModifier, Color.copyWithAlpha(0.72F, ((ColorScheme) composer.consume(colorSchemeLocal)).textColor), 0L, null, null, 0L, null, new TextAlign(5), 0L, 0,
                                false, 0, 0, hintStyle, composer, 0, 0, 130040);
                        Text.render(StringResources.formattedStringResource(R.string.video_speed_value, new Object[]{1.0F}, composer), rowScope.weight(baseModifier, 1.0F, true),
                                Color.copyWithAlpha(0.72F, ((ColorScheme) composer.consume(colorSchemeLocal)).textColor), 0L, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0,
                                0, hintStyle, composer, 0, 0, 130040);
                        Text.render(StringResources.formattedStringResource(R.string.video_speed_value, new Object[]{9.0F}, composer), rowScope.weight(baseModifier, 1.0F, true),
                                Color.copyWithAlpha(0.72F, ((ColorScheme) composer.consume(colorSchemeLocal)).textColor), 0L, null, null, 0L, null, new TextAlign(6), 0L, 0, false, 0,
                                0, hintStyle, composer, 0, 0, 130040);
                        // Closes the label row node before the chip rows begin.
                        composer.end(true);
                        // One replace group wraps all the chip rows and is ended after the loop.
                        // Inside it, each row opens a node closed by end(true) and a chip group
                        // closed by end(false), so every open and end stays paired.
                        composer.startReplaceGroup(-1085548471);
                        // SpeedOptions.rows holds lists of numbers. Each inner list becomes one
                        // row of chips with 8 spacing, and an empty inner list yields an empty
                        // row.
                        Iterator iterator = SpeedOptions.rows.iterator();
                        while (iterator.hasNext()) {
                            Iterable row = (List) iterator.next();
                            Modifier chipRowModifier = Dproviders.fillMaxWidth(baseModifier, 1.0F);
                            RowMeasurePolicy chipRowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new AlignmentLambda(6)), rowAlignment, composer, 6);
                            int rowHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                            Modifier rowMaterialized = PlayerUtils.materializeModifier(composer, chipRowModifier);
                            ComposeNode.Companion.getClass();
                            NodeFactory rowFactory = Keys.factory;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(rowFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeMutation.set(Keys.setMeasurePolicy, composer, chipRowPolicy);
                            ComposeMutation.set(Keys.setCompositionLocals, composer, rowLocals);
                            Integer rowHashBoxed = rowHash;
                            ComposeMutation.set(Keys.setCompositeKeyHash, composer, rowHashBoxed);
                            ComposeMutation.runUpdate(composer, Keys.reuseHandler);
                            ComposeMutation.set(Keys.setModifier, composer, rowMaterialized);
                            composer.startReplaceGroup(2045473686);
                            for (Number number : (Iterable<Number>) row) {
                                float option = number.floatValue();
                                int selected;
                                // Selection uses exact float equality with the current speed. For
                                // example, speed 1.5F highlights the 1.5 chip, and a value between
                                // two options highlights none.
                                if (speedState.getFloatValue() == option) {
                                    selected = 1;
                                } else {
                                    selected = 0;
                                }
                                // Each chip takes weight 1 of its row and a height of 48.
                                Modifier chipSize = Dproviders.height(new WeightModifier(1.0F, true), 48.0F);
                                Role role = new Role(0);
                                // changedFloat(option) is included because the click lambda
                                // captures the option as well as the state and the player.
                                boolean chipInvalid = composer.changed(speedState) | composer.changedFloat(option) | composer.changedInstance(player);
                                Object onChipClick = composer.rememberedValue();
                                if (chipInvalid || onChipClick == empty) {
                                    onChipClick = new SpeedChipClickLambda(option, speedState, player);
                                    composer.updateRememberedValue(onChipClick);
                                }
                                // The modifier chain, from inside out: clickable gated by
                                // controlsEnabled with the remembered handler, then alpha 0.52
                                // while enabled is true and 1.0 otherwise, then symmetric padding
                                // of 0 and 4, then a clip to the rounded chip shape.
                                Modifier chipModifier = CommonHelpers.clip(RecordingComposables.paddingSymmetric(AlphaModifiers.alpha(ClickableModifiers.clickable(chipSize, controlsEnabled, null, role, (ValueProducer) onChipClick, 10), enabled ? 0.52F : 1.0F),
                                        0.0F, 4.0F, 1), RoundedShapes.of(AppTheme.chipCornerRadius));
                                long background;
                                // Each arm opens and ends its own replace group with a distinct
                                // key. Only the unselected arm reads the colour scheme, taking
                                // chipBackground; the selected chip uses the accent colour.
                                if (selected != 0) {
                                    composer.startReplaceGroup(-1783675481);
                                    composer.end(false);
                                    background = AppTheme.accentColor;
                                } else {
                                    composer.startReplaceGroup(-1783564160);
                                    background = ((ColorScheme) composer.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)).chipBackground;
                                    composer.end(false);
                                }
                                Modifier chipBackground = SurfaceModifiers.background(chipModifier, background, BasicShapes.rectangle);
                                MeasurePolicy chipPolicy = BoxLayouts.boxMeasurePolicy(Alignments.chipAlignment, false);
                                int chipHash = Long.hashCode(composer.compoundKeyHash);
                                CompositionLocalMap chipLocals = composer.currentCompositionLocalMap();
                                Modifier chipMaterialized = PlayerUtils.materializeModifier(composer, chipBackground);
                                ComposeNode.Companion.getClass();
                                NodeFactory chipFactory = Keys.factory;
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(chipFactory);
                                } else {
                                    composer.useNode();
                                }
                                ComposeMutation.set(Keys.setMeasurePolicy, composer, chipPolicy);
                                ComposeMutation.set(Keys.setCompositionLocals, composer, chipLocals);
                                Integer chipHashBoxed = chipHash;
                                ComposeMutation.set(Keys.setCompositeKeyHash, composer, chipHashBoxed);
                                ComposeMutation.runUpdate(composer, Keys.reuseHandler);
                                ComposeMutation.set(Keys.setModifier, composer, chipMaterialized);
                                String chipLabel = StringResources.formattedStringResource(R.string.video_speed_value, new Object[]{option}, composer);
                                TextStyle chipStyle = AppTheme.chipTextStyle;
                                long textColor;
                                // The label colour uses the same two-group pattern: onAccent for
                                // the selected chip, and the scheme's chipText otherwise.
                                if (selected != 0) {
                                    composer.startReplaceGroup(1067815576);
                                    composer.end(false);
                                    textColor = Color.onAccent;
                                } else {
                                    composer.startReplaceGroup(1067904608);
                                    textColor = ((ColorScheme) composer.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)).chipText;
                                    composer.end(false);
                                }
                                Text.render(chipLabel, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, chipStyle, composer, 0, 0,
                                        131066);
                                // Closes this chip's box node. The two ends after the loop then
                                // close the row's chip group and then the row node.
                                composer.end(true);
                            }
                            composer.end(false);
                            composer.end(true);
                        }
                        // Closes the replace group that was opened before the row loop.
                        composer.end(false);
                        Modifier toggleModifier = Dproviders.heightIn(Dproviders.fillMaxWidth(baseModifier, 1.0F), 48.0F, 0.0F, 2);
                        // The value is unboxed to a boolean, so the state must hold a non-null
                        // Boolean.
                        boolean checked = (Boolean) preservePitch.getValue();
                        Role switchRole = new Role(2);
                        boolean changedPitch = composer.changed(preservePitch);
                        Object onToggle = composer.rememberedValue();
                        if (changedPitch || onToggle == empty) {
                            onToggle = new ToggleLambda(29, preservePitch);
                            composer.updateRememberedValue(onToggle);
                        }
                        // The toggle handler sits on the row through toggleable, together with
                        // controlsEnabled and the remembered onToggle. The switch call below
                        // receives no handler object, only the value re-read from preservePitch
                        // and controlsEnabled.
                        Modifier toggleRow = SurfaceModifiers.toggleable(toggleModifier, checked, controlsEnabled, switchRole, (Callback) onToggle, 8);
                        RowMeasurePolicy togglePolicy = RowLayouts.rowMeasurePolicy(LayoutHelpers.spaceBetweenArrangement, Alignments.toggleRowAlignment, composer, 54);
                        int toggleHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap toggleLocals = composer.currentCompositionLocalMap();
                        Modifier toggleMaterialized = PlayerUtils.materializeModifier(composer, toggleRow);
                        ComposeNode.Companion.getClass();
                        NodeFactory toggleFactory = Keys.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(toggleFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeMutation.set(Keys.setMeasurePolicy, composer, togglePolicy);
                        ComposeMutation.set(Keys.setCompositionLocals, composer, toggleLocals);
                        Integer toggleHashBoxed = toggleHash;
                        ComposeMutation.set(Keys.setCompositeKeyHash, composer, toggleHashBoxed);
                        ComposeMutation.runUpdate(composer, Keys.reuseHandler);
                        ComposeMutation.set(Keys.setModifier, composer, toggleMaterialized);
                        Text.render(StringResources.stringResource(R.string.video_speed_preserve_pitch, composer), new WeightModifier(1.0F, true), 0L, 0L, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, AppTheme.bodyStyle, composer, 0, 0, 131068);
                        RecordingComposables.switchToggle((Boolean) preservePitch.getValue(), null, null, controlsEnabled, 1.0F, composer, 24624, 4);
                        // Closes the toggle row node.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * General constructor. kind is stored as given, and any value other than 0 to 3 runs the
     * default branch.
     */
    public ComposeContentLambda3(int kind, Object contentArg, Object stateArg, Object callbackArg, boolean enabled) {
        this.kind = kind;
        this.contentArg = contentArg;
        this.stateArg = stateArg;
        this.enabled = enabled;
        this.callbackArg = callbackArg;
    }

    /**
     * Select and next button variant (kind 3). The launcher goes to stateArg, the next callback to
     * contentArg and the selection state to callbackArg.
     */
    public ComposeContentLambda3(boolean enabled, PickerLauncher launcher, Callback callback, ReadState readState) {
        kind = 3;
        this.enabled = enabled;
        this.stateArg = launcher;
        this.contentArg = callback;
        this.callbackArg = readState;
    }

    /**
     * Speed-panel variant. It stores kind 4, which invoke handles in its default branch.
     */
    public ComposeContentLambda3(boolean enabled, MutableFloatState mutableFloatState, ExoPlayer exoPlayer, ReadState readState) {
        kind = 4;
        this.enabled = enabled;
        this.contentArg = mutableFloatState;
        this.stateArg = exoPlayer;
        this.callbackArg = readState;
    }
}
