/*
 * Packs four different composable bodies into one two-argument function. The tag set by each
 * constructor (0 to 3) chooses the body, and the seven fields are reused with a different meaning
 * for each tag. invoke reads the fields and casts them back to the types its tag's constructor
 * stored. Tags 0, 2 and 3 forward them to another composable. Tag 1 builds a panel inline: a
 * column holding a width row (label, slider, value text, confirm button) above a horizontally
 * scrolling row of eight color swatches.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class DrawingColorPicker implements TwoArgFunction {
    /**
     * Selects the branch in invoke and is fixed by the constructor that ran: 0 for the sheet, 1
     * for the inline panel, 2 for drawingOptions, 3 for the effect slider (the default branch).
     */
    public final int tag;
    /**
     * Slider width for tags 1 to 3; for tag 0 it carries the changed mask that is handed on to the
     * sheet.
     */
    public final int width;
    /**
     * Color for tags 1 to 3; for tag 0 it carries the defaults value that is passed as the sheet's
     * last argument.
     */
    public final int color;
    /**
     * Typed Object because it holds a width callback for tags 1 and 2, a SheetState for tag 0 and
     * EffectSettings for tag 3.
     */
    public final Object onWidthChange;
    /**
     * Content lambda for tag 0, color callback for tags 1 and 2, change callback for tag 3.
     */
    public final FunctionBase onColorChange;
    /**
     * A NoArgFunction (dismiss or done) for tags 0 to 2, but a UiStateHolder for tag 3.
     */
    public final Object onDone;
    /**
     * A UiModifier for tags 0, 2 and 3; for tag 1 it is the MutableStateHolder shared by the
     * slider's two handlers.
     */
    public final Object state;

    /**
     * Tag 2 constructor; its changed argument is not stored, because invoke passes
     * ChangedFlags.update(1) instead.
     */
    public DrawingColorPicker(int width, int color, OneArgFunction onWidthChange, OneArgFunction onColorChange,
            NoArgFunction onDone, UiModifier modifier, int changed) {
        this.tag = 2;
        this.width = width;
        this.color = color;
        this.onWidthChange = onWidthChange;
        this.onColorChange = onColorChange;
        this.onDone = onDone;
        this.state = modifier;
    }

    /**
     * Tag 0 constructor; changed and defaults are parked in width and color so invoke can hand
     * them to the sheet.
     */
    public DrawingColorPicker(NoArgFunction onDismiss, SheetState sheetState, UiModifier modifier,
            ComposableLambda content, int changed, int defaults) {
        this.tag = 0;
        this.onDone = onDismiss;
        this.onWidthChange = sheetState;
        this.state = modifier;
        this.onColorChange = content;
        this.width = changed;
        this.color = defaults;
    }

    /**
     * Tag 1 constructor; widthState is given both to the slider's change handler and to its finish
     * handler.
     */
    public DrawingColorPicker(int width, OneArgFunction onWidthChange, NoArgFunction onDone,
            MutableStateHolder widthState, int color, OneArgFunction onColorChange) {
        this.tag = 1;
        this.width = width;
        this.onWidthChange = onWidthChange;
        this.onDone = onDone;
        this.state = widthState;
        this.color = color;
        this.onColorChange = onColorChange;
    }

    /**
     * Tag 3 constructor; as with tag 2, the changed argument is dropped.
     */
    public DrawingColorPicker(UiStateHolder uiState, int width, int color, EffectSettings settings,
            OneArgFunction onChange, UiModifier modifier, int changed) {
        this.tag = 3;
        this.onDone = uiState;
        this.width = width;
        this.color = color;
        this.onWidthChange = settings;
        this.onColorChange = onChange;
        this.state = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int tag = this.tag;
        int width = this.width;
        UnitValue unit = UnitValue.INSTANCE;
        Object state = this.state;
        FunctionBase onColorChange = this.onColorChange;
        Object onWidthChange = this.onWidthChange;
        Object onDone = this.onDone;
        switch (tag) {
            case 0: {
                NoArgFunction onDismiss = (NoArgFunction) onDone;
                SheetState sheetState = (SheetState) onWidthChange;
                UiModifier modifier = (UiModifier) state;
                ComposableLambda content = (ComposableLambda) onColorChange;
                ComposerHandle composer = (ComposerHandle) composerArg;
                // The stored changed mask is ORed with 1 before ChangedFlags.update, while the
                // stored defaults go through unchanged.
                ActionSheets.sheet(onDismiss, sheetState, modifier, content, composer, ChangedFlags.update(width | 1),
                        this.color);
                return unit;
            }
            case 1: {
                OneArgFunction widthCallback = (OneArgFunction) onWidthChange;
                NoArgFunction doneCallback = (NoArgFunction) onDone;
                MutableStateHolder widthState = (MutableStateHolder) state;
                OneArgFunction colorCallback = (OneArgFunction) onColorChange;
                ComposerHandle composer = (ComposerHandle) composerArg;
                // Only this branch reads changedArg; the other branches ignore the incoming flags.
                int changed = (Integer) changedArg;
                // The arguments are bit 0 of changed and whether its low two bits differ from 2;
                // when shouldExecute returns false, skipToGroupEnd is called and nothing is
                // emitted.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ModifierRoot root = ModifierRoot.INSTANCE;
                    // Full-width column in which only the fourth padding value, 30, is nonzero.
                    UiModifier columnModifier = Paddings.padding(Sizes.fillMaxWidth(root, 1.0F), 0.0F, 0.0F, 0.0F, 30.0F, 7);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    // Hash, locals and the materialized modifier are captured before
                    // startReusableNode and written into the node by the setters that follow.
                    int columnHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap columnLocals = composer.currentLocalMap();
                    UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                    NodeFactory factory = NodeSetters.factory;
                    composer.startReusableNode();
                    // Creates a node while the composer is inserting and reuses the existing one
                    // otherwise; each row below repeats this pattern.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    // Measure policy, locals, key hash (set and then applied) and modifier are
                    // written in this same order for every layout node in this method.
                    NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocals = NodeSetters.setLocals;
                    NodeUpdates.set(setLocals, composer, columnLocals);
                    Integer columnHashValue = columnHash;
                    NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                    NodeUpdates.set(setKeyHash, composer, columnHashValue);
                    KeyHashApplier applyKeyHash = NodeSetters.applyKeyHash;
                    NodeUpdates.applyHash(composer, applyKeyHash);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    NodeUpdates.set(setModifier, composer, columnMaterialized);

                    // Width row: label, slider, value and confirm button
                    VerticalAlignment centerVertical = Alignments.centerVertical;
                    // Full-width row whose first padding value is 12 and second 0.
                    UiModifier rowModifier = Paddings.paddingSymmetric(Sizes.fillMaxWidth(root, 1.0F), 12.0F, 0.0F, 2);
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertical, composer, 48);
                    int rowHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap rowLocals = composer.currentLocalMap();
                    UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                    NodeUpdates.set(setLocals, composer, rowLocals);
                    // A single helper call stands in for the separate set-and-apply pair used for
                    // the column's key hash.
                    InlineHelpers.updateKeyHash(rowHash, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdates.set(setModifier, composer, rowMaterialized);
                    String title = Strings.getString(R.string.drawing_width_action, composer);
                    long textColor = ColorPalette.text;
                    // The label has a fixed width of 48, and the value text below has 76, leaving
                    // the rest of the row to the weighted slider.
                    TextComposables.text(title, Sizes.width(root, 48.0F), textColor, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 432, 0, 262136);
                    // The int width becomes the slider's float value, and the slider is given the
                    // range 1 to 100.
                    float sliderValue = width;
                    FloatRange range = new FloatRange(1.0F, 100.0F);
                    SliderStyle sliderStyle = SliderStyle.INSTANCE;
                    long accent = DrawingToolbar.accentColor;
                    SliderColorSet sliderColors = sliderStyle.colors(accent, accent, 0L, 0L, 0L, 0L, composer, 1020);
                    LayoutWeight weight = new LayoutWeight(1.0F, true);
                    // The width handler is rebuilt when widthCallback has changed or when the slot
                    // still holds EMPTY on the first pass, so the slider always calls the latest
                    // callback.
                    boolean callbackChanged = composer.changed(widthCallback);
                    Object widthHandler = composer.rememberedValue();
                    EmptyMarker empty = ComposerSentinels.EMPTY;
                    if (callbackChanged || widthHandler == empty) {
                        widthHandler = new WidthChangeHandler(widthCallback, widthState, 0);
                        composer.updateRememberedValue(widthHandler);
                    }
                    OneArgFunction onSliderChange = (OneArgFunction) widthHandler;
                    // The finish handler is created only when the slot holds EMPTY, so later
                    // changes to widthState do not rebuild it.
                    Object finishHandler = composer.rememberedValue();
                    if (finishHandler == empty) {
                        finishHandler = new StateCallback(14, widthState);
                        composer.updateRememberedValue(finishHandler);
                    }
                    Sliders.slider(sliderValue, onSliderChange, weight, false, range, 98, (NoArgFunction) finishHandler,
                            sliderColors, 0L, 0.0F, 0.0F, null, composer, 1769472, 0, 3848);
                    // The value text shows the int width field through a format string, not the
                    // slider's float.
                    String widthLabel = Strings.formatString(R.string.drawing_width_value, new Object[]{width}, composer);
                    long labelSize = TextUnits.sp(13);
                    TextComposables.text(widthLabel, Sizes.width(root, 76.0F), textColor, labelSize, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, composer, 25008, 0, 262120);
                    // The confirm button invokes doneCallback directly.
                    DrawingToolbar.actionButton(new IconSource(R.drawable.ic_tick_white, 0, 6),
                            Strings.getString(R.string.drawing_confirm_action, composer), doneCallback, false, false,
                            composer, 0, 24);
                    // Closes the width row; the enclosing column stays open until the last
                    // endGroup.
                    composer.endGroup(true);

                    // Scrollable row of color swatches
                    HorizontalArrangement swatchSpacing = Arrangements.spaceBetween;
                    // horizontalScroll is applied to the full-width modifier before the padding,
                    // using a scroll state obtained from the composer.
                    UiModifier swatchRowModifier = Paddings.paddingSymmetric(
                            Scrolling.horizontalScroll(Sizes.fillMaxWidth(root, 1.0F), Scrolling.rememberState(composer), false),
                            8.0F, 0.0F, 2);
                    RowMeasurePolicy swatchRowPolicy = RowLayout.measurePolicy(swatchSpacing, Alignments.topVertical, composer, 6);
                    int swatchRowHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap swatchRowLocals = composer.currentLocalMap();
                    UiModifier swatchRowMaterialized = ModifierMaterializer.materialize(composer, swatchRowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, swatchRowPolicy);
                    NodeUpdates.set(setLocals, composer, swatchRowLocals);
                    InlineHelpers.updateKeyHash(swatchRowHash, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdates.set(setModifier, composer, swatchRowMaterialized);
                    // The swatch loop runs inside its own replace group, which the endGroup(false)
                    // after the loop closes.
                    composer.startReplaceGroup(1472834543);
                    int swatchNumber = 0;
                    // Reads exactly eight palette entries, so DrawingPalette.colors needs at least
                    // eight or the loop throws ArrayIndexOutOfBoundsException.
                    for (int index = 0; index < 8; index++) {
                        int swatchColor = DrawingPalette.colors[index];
                        // swatchNumber is one-based, so the labels run from 1 for index 0 to 8 for
                        // index 7.
                        swatchNumber++;
                        // Selection is exact int equality with the stored color, so a color that
                        // is not in the palette leaves every swatch unselected.
                        boolean selected = swatchColor == this.color;
                        String swatchLabel = Strings.formatString(R.string.drawing_color_swatch, new Object[]{swatchNumber},
                                composer);
                        // The non-short-circuit | makes both changed checks run on every
                        // iteration, and the handler is rebuilt if either the callback or this
                        // swatch's color changed.
                        boolean swatchChanged = composer.changed(colorCallback) | composer.changed(swatchColor);
                        Object selectHandler = composer.rememberedValue();
                        if (swatchChanged || selectHandler == empty) {
                            selectHandler = new ColorSelectHandler(swatchColor, 1, colorCallback);
                            composer.updateRememberedValue(selectHandler);
                        }
                        DrawingToolbar.colorSwatch(swatchColor, 0, (NoArgFunction) selectHandler, composer, swatchLabel,
                                selected);
                    }
                    // Closes, in order, the swatch loop group, the swatch row and then the outer
                    // column.
                    composer.endGroup(false);
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                OneArgFunction widthCallback = (OneArgFunction) onWidthChange;
                OneArgFunction colorCallback = (OneArgFunction) onColorChange;
                NoArgFunction doneCallback = (NoArgFunction) onDone;
                UiModifier modifier = (UiModifier) state;
                ComposerHandle composer = (ComposerHandle) composerArg;
                // Flags are always update(1) here; neither changedArg nor the constructor's
                // changed value is used.
                int updatedFlags = ChangedFlags.update(1);
                DrawingToolbar.drawingOptions(this.width, this.color, widthCallback, colorCallback, doneCallback, modifier,
                        composer, updatedFlags);
                return unit;
            }
            default: {
                UiStateHolder uiState = (UiStateHolder) onDone;
                EffectSettings settings = (EffectSettings) onWidthChange;
                OneArgFunction callback = (OneArgFunction) onColorChange;
                UiModifier modifier = (UiModifier) state;
                ComposerHandle composer = (ComposerHandle) composerArg;
                int updatedFlags = ChangedFlags.update(1);
                // width and color are passed through as the effect slider's two int arguments.
                EffectsComponents.effectSlider(uiState, this.width, this.color, settings, callback, modifier, composer,
                        updatedFlags);
                return unit;
            }
        }
    }
}
