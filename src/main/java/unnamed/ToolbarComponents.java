/*
 * Declares Jetpack Compose UI for a drawing overlay, written directly against the low-level
 * composer API. The overlay is a full-size DrawingCanvasView hosted as an Android view, a
 * draggable and collapsible options bar, and a bottom style panel for colour and brush size;
 * getToolIcons maps each tool to its drawables, and ToolButton and ColorSwatch are standalone leaf
 * buttons. DrawingToolbar is the root. It remembers the selected tool, colour, size, panel and
 * collapse flags and the canvas, then passes states and callbacks to ToolOptionsBar and
 * BrushSizePreview; ToolOptionsBar in turn places ExpandCollapseButton. Every composable here
 * follows the same protocol: open a restart group, build a dirty mask from per-parameter change
 * bits, skip when nothing changed, read remembered slots in a fixed order, emit nodes, and
 * register a restart block.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.garlerix.screen.record.R;

import java.util.Objects;

public abstract class ToolbarComponents {
    public static final int STABILITY;
    /**
     * Border colour of a selected ColorSwatch.
     */
    public static final long ColorDark;
    /**
     * Fill of the 34 dp circle behind the ExpandCollapseButton arrow.
     */
    public static final long ColorMid;
    /**
     * Background of the 80 dp preview box in BrushSizePreview.
     */
    public static final long ColorPale;
    /**
     * Surface colour of the expanded bar in ToolOptionsBar.
     */
    public static final long ColorBright;
    /**
     * Surface colour of the style panel in BrushSizePreview.
     */
    public static final long ColorSurface;

    static {
        STABILITY = 0;
        // Each colour is built once here by ColorUtils.fromLong from a packed constant, and the
        // composables read the resulting long values directly instead of converting on every
        // composition.
        ColorBright = ColorUtils.fromLong(3863095336L);
        ColorMid = ColorUtils.fromLong(3858759680L);
        ColorSurface = ColorUtils.fromLong(3945277480L);
        ColorPale = ColorUtils.fromLong(3424789026L);
        ColorDark = ColorUtils.fromLong(4294937140L);
    }

    /**
     * Chooses icons by ordinal, so the cases follow DrawingTool's declaration order: reordering
     * the enum would swap icons without any error. Each case pairs the white or normal drawable
     * with the orange or selected one. Any ordinal above 7 reaches UnreachableUtil.fail(), and
     * null is returned only if that call comes back.
     */
    public static final ToolIcons getToolIcons(DrawingTool tool) {
        // The last argument is the defaults mask for the disabled icon
        switch (tool.ordinal()) {
            case 0:
                return new ToolIcons(R.drawable.ic_brush_white, R.drawable.ic_brush_orange, 4);
            case 1:
                return new ToolIcons(R.drawable.ic_mark_normal, R.drawable.ic_mark_selected, 4);
            case 2:
                return new ToolIcons(R.drawable.ic_magic_normal, R.drawable.ic_magic_selected, 4);
            case 3:
                return new ToolIcons(R.drawable.ic_square_white, R.drawable.ic_square_orange, 4);
            case 4:
                return new ToolIcons(R.drawable.ic_circle_white, R.drawable.ic_circle_orange, 4);
            case 5:
                return new ToolIcons(R.drawable.ic_arrows_white, R.drawable.ic_arrows_orange, 4);
            case 6:
                return new ToolIcons(R.drawable.ic_mosaic_white, R.drawable.ic_mosaic_orange, 4);
            case 7:
                return new ToolIcons(R.drawable.ic_eraser_white, R.drawable.ic_eraser_orange, 4);
            default:
                UnreachableUtil.fail();
                return null;
        }
    }

    /**
     * Draws a 48 dp click target holding a 34 dp ColorMid circle with a 20 dp arrow. When expanded
     * is true it uses the expand-action label and the left arrow, and when false the collapse
     * label and the right arrow; ToolOptionsBar passes its collapsed flag here. changedFlags holds
     * caller-known change bits in slots starting at bit 1 (expanded), bit 4 (onClick) and bit 7
     * (modifier), with bit 0 forcing execution.
     */
    public static final void ExpandCollapseButton(int changedFlags, ValueProducer onClick, Composer composer, Modifier modifier, boolean expanded) {
        composer.startRestartGroup(1905712421);
        // Collect which parameters changed since the last composition
        int dirty;
        // The composer is asked about a parameter only when its caller slot is zero; a composer
        // result of 4 means changed and 2 means same, and a non-zero caller slot is trusted as is.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(expanded) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // Mask 0x93 is bit 0 plus the same markers of the three slots. If all three report same,
        // dirty is 2|16|128 = 146 with bit 0 clear, the second argument becomes false, and the
        // body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String label = Strings.stringResource(expanded ? R.string.drawing_expand_action : R.string.drawing_collapse_action, composer);
            Alignment center = Alignments.center;
            Modifier sizedModifier = Dp.sized(modifier, 48.0F);
            boolean labelChanged = composer.changed(label);
            // Remembered slots are matched by position, so the order of rememberedValue calls in
            // this group must not change. The LabelAction is rebuilt only when the label string
            // changed or the slot is still SENTINEL, which happens on the first composition.
            Object labelAction = composer.rememberedValue();
            if (labelChanged || labelAction == ComposeDefaults.SENTINEL) {
                labelAction = new LabelAction(label, 5);
                composer.updateRememberedValue(labelAction);
            }
            // Gestures.pressable adds the remembered label action to the 48 dp modifier, and
            // Clickables.clickable then adds onClick, so both cover the whole target rather than
            // just the inner circle.
            Modifier clickableModifier = Clickables.clickable(Gestures.pressable(sizedModifier, false, (Callback) labelAction), false, null, null, onClick, 15);
            BoxMeasurePolicy measurePolicy = BoxLayout.rememberBoxMeasurePolicy(center, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ContentState localScope = composer.getCurrentCompositionLocalScope();
            Modifier materialized = Materializer.materialize(composer, clickableModifier);
            Themes.Instance.getClass();
            NodeConstructor constructor = Keys.Constructor;
            // Emits the outer box node. While inserting, a node is created from Keys.Constructor,
            // otherwise the existing node is reused; then measure policy, local scope, key hash,
            // init effect and materialized modifier are written in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Keys.SetMeasurePolicy;
            CommonUtils.updateComposerValue(setMeasurePolicy, composer, measurePolicy);
            NodeSetter setDensity = Keys.SetDensity;
            CommonUtils.updateComposerValue(setDensity, composer, localScope);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = Keys.SetCompositeKeyHash;
            CommonUtils.updateComposerValue(setKeyHash, composer, keyHashValue);
            Empty initNode = Keys.InitNode;
            CommonUtils.registerSideEffect(composer, initNode);
            NodeSetter setModifier = Keys.SetModifier;
            CommonUtils.updateComposerValue(setModifier, composer, materialized);
            Dimens base = Dimens.Base;
            // The inner circle is 34 dp, clipped and filled with ColorMid, and it is centred by
            // the outer box's center alignment.
            Modifier circleModifier = Backgrounds.backgroundWith(Clips.clipTo(Dp.sized(base, 34.0F), Shapes.Rectangle), ToolbarComponents.ColorMid, ListUtils.RectShape);
            BoxMeasurePolicy innerPolicy = BoxLayout.rememberBoxMeasurePolicy(center, false);
            int innerKeyHash = Long.hashCode(composer.compositeKeyHash);
            ContentState innerScope = composer.getCurrentCompositionLocalScope();
            Modifier innerMaterialized = Materializer.materialize(composer, circleModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(setMeasurePolicy, composer, innerPolicy);
            CommonUtils.updateComposerValue(setDensity, composer, innerScope);
            // ComposeNodeHelper.setKeyHashAndInit performs the key-hash and init steps that the
            // outer node wrote one call at a time.
            ComposeNodeHelper.setKeyHashAndInit(innerKeyHash, composer, setKeyHash, composer, initNode);
            CommonUtils.updateComposerValue(setModifier, composer, innerMaterialized);
            Images.image(ComposeHelpers.painterResource(expanded ? R.drawable.ic_arrows_left : R.drawable.ic_arrows_right, 0, composer), null, Dp.sized(base, 20.0F), null,
                    null, 0.0F, composer, 440, 120);
            // These close the inner node and then the outer node; dropping either would leave the
            // node groups unbalanced against the two startReusableNode calls.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            // When skipping, skipToGroupEnd leaves the previous output and slots of this group in
            // place.
            composer.skipToGroupEnd();
        }
        // A null scope means there is nothing to restart. Otherwise the seed captures the original
        // arguments and changedFlags, so a later recomposition can rerun only this method.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ExpandCollapseSeed(expanded, onClick, modifier, changedFlags);
        }
    }

    /**
     * Draws a 48 dp click target holding a 26 dp square filled with color, converted by
     * ColorUtils.fromInt. When selected, the border is 3 wide in ColorDark; otherwise it is 1 wide
     * in ToolColors.Outline. The border uses the same shape as the clip.
     */
    public static final void ColorSwatch(final int color, int changedFlags, ValueProducer onClick, Composer composer, final String contentDescription, final boolean selected) {
        composer.startRestartGroup(-380680354);
        // The caller's flags are OR-ed in without checking their slots, so the composer is asked
        // about all four parameters on every call: color from bit 1, selected from bit 4,
        // contentDescription from bit 7 and onClick from bit 10.
        int dirty = changedFlags | (composer.changed(color) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changed(contentDescription) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        // 0x493 is bit 0 plus the four same markers, and 1170 = 2+16+128+1024 is the value when
        // all four report same and no force bit is set.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Alignment center = Alignments.center;
            Dimens base = Dimens.Base;
            Modifier sizedModifier = Dp.sized(base, 48.0F);
            // The click handler depends only on selected (its slot reads 32 when changed) and
            // contentDescription (256 when changed). Changes to color or onClick reuse the stored
            // handler.
            int inputsChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object clickHandler = composer.rememberedValue();
            if (inputsChanged != 0 || clickHandler == ComposeDefaults.SENTINEL) {
                clickHandler = new ToolClickHandler(1, contentDescription, selected);
                composer.updateRememberedValue(clickHandler);
            }
            Modifier clickableModifier = Clickables.clickable(Gestures.pressable(sizedModifier, false, (Callback) clickHandler), false, null, null, onClick, 15);
            BoxMeasurePolicy measurePolicy = BoxLayout.rememberBoxMeasurePolicy(center, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ContentState localScope = composer.getCurrentCompositionLocalScope();
            Modifier materialized = Materializer.materialize(composer, clickableModifier);
            Themes.Instance.getClass();
            NodeConstructor constructor = Keys.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.SetMeasurePolicy, composer, measurePolicy);
            CommonUtils.updateComposerValue(Keys.SetDensity, composer, localScope);
            Integer keyHashValue = keyHash;
            CommonUtils.updateComposerValue(Keys.SetCompositeKeyHash, composer, keyHashValue);
            CommonUtils.registerSideEffect(composer, Keys.InitNode);
            CommonUtils.updateComposerValue(Keys.SetModifier, composer, materialized);
            Modifier swatchModifier = Dp.sized(base, 26.0F);
            RoundedShape swatchShape = Shapes.Rectangle;
            BoxLayout.Spacer(Action.bordered(Backgrounds.backgroundWith(Clips.clipTo(swatchModifier, swatchShape), ColorUtils.fromInt(color), ListUtils.RectShape), selected ? 3.0F : 1.0F, selected ? ToolbarComponents.ColorDark : ToolColors.Outline, swatchShape), composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SwatchClickHandler(color, changedFlags, onClick, contentDescription, selected);
        }
    }

    /**
     * Root of the overlay: a full-size box holding the canvas view and, only while enabled is
     * true, the options bar and the optional style panel. All toolbar state lives in remembered
     * slots created on the first composition, and the callbacks built below share those same state
     * objects by reference.
     */
    public static final void DrawingToolbar(final ToolState toolState, final boolean enabled, Callback onStyleChange, ActionInvoker actionInvoker, final ConfirmCallback confirmCallback, Composer composer, int changedFlags) {
        // getClass() on null throws NullPointerException, so a null toolState or onStyleChange
        // fails here before any group is opened.
        toolState.getClass();
        onStyleChange.getClass();
        composer.startRestartGroup(618239440);
        // Five slots of three bits each, starting at bits 1, 4, 7, 10 and 13 for toolState,
        // enabled, onStyleChange, actionInvoker and confirmCallback. 0x2493 against 9362 (0x2492)
        // tests that all five report same.
        int dirty = changedFlags | (composer.changed(toolState) ? 4 : 2) | (composer.changed(enabled) ? 32 : 16) | (composer.changedInstance(onStyleChange) ? 256 : 128) | (composer.changedInstance(actionInvoker) ? 2048 : 1024)
                | (composer.changedInstance(confirmCallback) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Context context = (Context) composer.consume(CompositionLocals.LocalContext);
            Object toolSlot = composer.rememberedValue();
            Sentinel sentinel = ComposeDefaults.SENTINEL;
            // The selected tool starts at DrawingTool.PAINT. Because the slot has no key, the
            // value survives recompositions until a callback writes it.
            if (toolSlot == sentinel) {
                toolSlot = ComposeHelpers.mutableStateOf(DrawingTool.PAINT);
                composer.updateRememberedValue(toolSlot);
            }
            StateHolder2 selectedTool = (MutableState) toolSlot;
            Object colorSlot = composer.rememberedValue();
            // Colour and size are seeded from toolState.colorIndex and sizeIndex only when their
            // slots are created, so later changes to those fields do not reset these IntStates.
            if (colorSlot == sentinel) {
                int colorIndex = toolState.colorIndex;
                IntState newColorState = new IntState(colorIndex);
                composer.updateRememberedValue(newColorState);
                colorSlot = newColorState;
            }
            IntState colorState = (IntState) colorSlot;
            Object sizeSlot = composer.rememberedValue();
            if (sizeSlot == sentinel) {
                int sizeIndex = toolState.sizeIndex;
                IntState newSizeState = new IntState(sizeIndex);
                composer.updateRememberedValue(newSizeState);
                sizeSlot = newSizeState;
            }
            IntState sizeState = (IntState) sizeSlot;
            Object panelSlot = composer.rememberedValue();
            // showStylePanel, toolbarCollapsed and hasStrokes each start false.
            if (panelSlot == sentinel) {
                panelSlot = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(panelSlot);
            }
            MutableState showStylePanel = (MutableState) panelSlot;
            Object collapsedSlot = composer.rememberedValue();
            if (collapsedSlot == sentinel) {
                collapsedSlot = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(collapsedSlot);
            }
            MutableState toolbarCollapsed = (MutableState) collapsedSlot;
            Object strokesSlot = composer.rememberedValue();
            if (strokesSlot == sentinel) {
                strokesSlot = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(strokesSlot);
            }
            MutableState hasStrokes = (MutableState) strokesSlot;
            Object canvasSlot = composer.rememberedValue();
            // The canvas is created once with the application context and is given a
            // StateSetterAction bound to hasStrokes, the same state later passed to
            // ToolOptionsBar. Objects.requireNonNull throws if getApplicationContext returns null.
            if (canvasSlot == sentinel) {
                canvasSlot = new DrawingCanvasView(Objects.requireNonNull(context.getApplicationContext()), toolState, new StateSetterAction(5, hasStrokes));
                composer.updateRememberedValue(canvasSlot);
            }
            DrawingCanvasView canvasView = (DrawingCanvasView) canvasSlot;
            Boolean enabledKey = enabled;
            // The effect is rebuilt when the enabled slot reads 32 (changed) and runs with enabled
            // as its key, so it restarts each time enabled flips; it also holds showStylePanel.
            int enabledChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object effectSlot = composer.rememberedValue();
            if (enabledChanged != 0 || effectSlot == sentinel) {
                effectSlot = new ToobarPager(enabled, showStylePanel, null);
                composer.updateRememberedValue(effectSlot);
            }
            FloatUtils.runEffect((SuspendBlock) effectSlot, composer, enabledKey);
            ModifierElement fillMax = Dp.FillMax;
            BoxMeasurePolicy measurePolicy = BoxLayout.rememberBoxMeasurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ContentState localScope = composer.getCurrentCompositionLocalScope();
            Modifier materialized = Materializer.materialize(composer, fillMax);
            Themes.Instance.getClass();
            NodeConstructor constructor = Keys.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.SetMeasurePolicy, composer, measurePolicy);
            CommonUtils.updateComposerValue(Keys.SetDensity, composer, localScope);
            Integer keyHashValue = keyHash;
            CommonUtils.updateComposerValue(Keys.SetCompositeKeyHash, composer, keyHashValue);
            CommonUtils.registerSideEffect(composer, Keys.InitNode);
            CommonUtils.updateComposerValue(Keys.SetModifier, composer, materialized);
            // canvasView is remembered without a key, so after the first pass this check sees the
            // same instance and keeps the stored factory.
            boolean canvasChanged = composer.changedInstance(canvasView);
            Object factorySlot = composer.rememberedValue();
            if (canvasChanged || factorySlot == sentinel) {
                factorySlot = new UpdateCallback(15, canvasView);
                composer.updateRememberedValue(factorySlot);
            }
            // The Android view fills the box and is emitted first, so the bar and panel that
            // follow are laid over it.
            ViewInterop.androidView((Callback) factorySlot, fillMax, null, composer, 48, 4);
            // The enabled and disabled branches use distinct replaceable group keys, so the bar
            // and panel slots exist only inside the enabled group. The empty group in the else
            // branch keeps the group sequence the same shape.
            if (enabled) {
                composer.startReplaceableGroup(-437755363);
                // Reading these state values during composition subscribes this scope, so a change
                // to collapsed, tool or strokes recomposes DrawingToolbar.
                boolean collapsed = (Boolean) toolbarCollapsed.getValue();
                DrawingTool tool = (DrawingTool) selectedTool.getValue();
                boolean strokes = (Boolean) hasStrokes.getValue();
                Object collapseSlot = composer.rememberedValue();
                // This callback and the panel toggle touch only remembered states, so they are
                // remembered without keys. The callbacks bound to the canvas are keyed on
                // canvasView through changedInstance.
                if (collapseSlot == sentinel) {
                    collapseSlot = new StateSetterAction(8, toolbarCollapsed);
                    composer.updateRememberedValue(collapseSlot);
                }
                Callback onCollapsedChange = (Callback) collapseSlot;
                boolean canvasChangedForTool = composer.changedInstance(canvasView);
                Object toolSelectSlot = composer.rememberedValue();
                if (canvasChangedForTool || toolSelectSlot == sentinel) {
                    toolSelectSlot = new EventAction(canvasView, showStylePanel, selectedTool, 12);
                    composer.updateRememberedValue(toolSelectSlot);
                }
                Callback onToolSelected = (Callback) toolSelectSlot;
                Object toggleSlot = composer.rememberedValue();
                if (toggleSlot == sentinel) {
                    toggleSlot = new PanelToggleAction(showStylePanel, toolbarCollapsed, 0);
                    composer.updateRememberedValue(toggleSlot);
                }
                ValueProducer onTogglePanel = (ValueProducer) toggleSlot;
                boolean canvasChangedForUndo = composer.changedInstance(canvasView);
                Object undoSlot = composer.rememberedValue();
                if (canvasChangedForUndo || undoSlot == sentinel) {
                    // Bound references to canvasView.undo() and clear(); the strings give the
                    // method name and its JVM descriptor, which takes no arguments and returns
                    // void.
                    undoSlot = new BoundMethodReference(0, canvasView, DrawingCanvasView.class, "undo", "undo()V", 0, 6);
                    composer.updateRememberedValue(undoSlot);
                }
                ValueProducer onUndo = (ValueProducer) (CallableReference) undoSlot;
                boolean canvasChangedForClear = composer.changedInstance(canvasView);
                Object clearSlot = composer.rememberedValue();
                if (canvasChangedForClear || clearSlot == sentinel) {
                    clearSlot = new BoundMethodReference(0, canvasView, DrawingCanvasView.class, "clear", "clear()V", 0, 7);
                    composer.updateRememberedValue(clearSlot);
                }
                ValueProducer onClear = (ValueProducer) (CallableReference) clearSlot;
                StateHolder2 panelState = showStylePanel;
                // 0xc00 and 0x180000 set both low bits of the onCollapsedChange and onTogglePanel
                // slots, so ToolOptionsBar skips comparing those two keyless callbacks. dirty << 6
                // & 0x70000 moves the actionInvoker slot from bits 10–12 to 16–18, and dirty << 15
                // & 0x70000000 moves confirmCallback from bits 13–15 to 28–30.
                ToolOptionsBar(collapsed, tool, strokes, onCollapsedChange, onToolSelected, actionInvoker, onTogglePanel, onUndo, onClear, confirmCallback, composer,
                        dirty << 6 & 0x70000 | 0x180c00 | dirty << 15 & 0x70000000);
                // The panel is composed only while showStylePanel is true, and it reads colorState
                // and sizeState so its preview follows their latest values.
                if ((Boolean) panelState.getValue()) {
                    composer.startReplaceableGroup(-436990717);
                    int colorValue = colorState.getIntValue();
                    int sizeValue = sizeState.getIntValue();
                    boolean canvasChangedForColor = composer.changedInstance(canvasView);
                    Object colorSetterSlot = composer.rememberedValue();
                    if (canvasChangedForColor || colorSetterSlot == sentinel) {
                        // Both setters are bound to canvasView and one IntState; the last
                        // argument, 0 for colour and 1 for size, is the only difference between
                        // the two constructions.
                        colorSetterSlot = new IndexSetter(canvasView, colorState, 0);
                        composer.updateRememberedValue(colorSetterSlot);
                    }
                    Callback onColorSelected = (Callback) colorSetterSlot;
                    boolean canvasChangedForSize = composer.changedInstance(canvasView);
                    Object sizeSetterSlot = composer.rememberedValue();
                    if (canvasChangedForSize || sizeSetterSlot == sentinel) {
                        sizeSetterSlot = new IndexSetter(canvasView, sizeState, 1);
                        composer.updateRememberedValue(sizeSetterSlot);
                    }
                    Callback onSizeSelected = (Callback) sizeSetterSlot;
                    // The confirm action is rebuilt when the onStyleChange slot reads 256
                    // (changed). It closes over colorState, sizeState and the panel state.
                    int styleChanged = (dirty & 0x380) == 256 ? 1 : 0;
                    Object dismissSlot = composer.rememberedValue();
                    if (styleChanged != 0 || dismissSlot == sentinel) {
                        SelectionConfirmAction confirmAction = new SelectionConfirmAction(onStyleChange, colorState, sizeState, panelState, 2);
                        composer.updateRememberedValue(confirmAction);
                        dismissSlot = confirmAction;
                    }
                    ValueProducer onDismiss = (ValueProducer) dismissSlot;
                    Alignment panelAlignment = Alignments.bottomCenter;
                    // Passing 0 as changedFlags makes BrushSizePreview compare every parameter
                    // itself. The panel is aligned bottom-centre within the full-size box.
                    BrushSizePreview(colorValue, sizeValue, onColorSelected, onSizeSelected, onDismiss, BoxScopes.INSTANCE.align(Dimens.Base, panelAlignment), composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-436244020);
                    composer.endGroup(false);
                }
                // Closes the enabled group opened with key -437755363; the endGroup(true) that
                // follows closes the full-size box node.
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-436234100);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block repeats the call with the same five arguments and the caller's
            // changedFlags.
            scope.block = new DrawingToolbarRestart(toolState, enabled, onStyleChange, actionInvoker, confirmCallback, changedFlags, 0);
        }
    }

    /**
     * Lays out a full-width, horizontally centred column. First comes an 80 dp preview box, shown
     * only while showPreview is true. Below it is a surface with only its top corners rounded at
     * 12, holding the picker content. showPreview is owned here and handed to that content
     * together with both setters, onDismiss, color and size.
     */
    public static final void BrushSizePreview(final int color, int size, Callback onColorSelected, Callback onSizeSelected, ValueProducer onDismiss, Modifier modifier, Composer composer, int changedFlags) {
        composer.startRestartGroup(1729235423);
        int dirty = changedFlags | (composer.changed(color) ? 4 : 2) | (composer.changed(size) ? 32 : 16) | (composer.changedInstance(onColorSelected) ? 256 : 128) | (composer.changedInstance(onSizeSelected) ? 2048 : 1024)
                | (composer.changedInstance(onDismiss) ? 16384 : 8192) | (composer.changed(modifier) ? 131072 : 65536);
        // 0x12493 is bit 0 plus the same markers of six slots, and 74898 (0x12492) means all six
        // report same.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Object previewSlot = composer.rememberedValue();
            if (previewSlot == ComposeDefaults.SENTINEL) {
                previewSlot = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(previewSlot);
            }
            MutableState showPreview = (MutableState) previewSlot;
            HorizontalAlignment horizontal = Alignments.centerHorizontally;
            Modifier columnModifier = Dp.fillMaxWidth(modifier, 1.0F);
            ColumnMeasurePolicy measurePolicy = ColumnLayouts.measurePolicy(Arrangements.vertical, horizontal, composer, 48);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ContentState localScope = composer.getCurrentCompositionLocalScope();
            Modifier materialized = Materializer.materialize(composer, columnModifier);
            Themes.Instance.getClass();
            NodeConstructor constructor = Keys.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Keys.SetMeasurePolicy;
            CommonUtils.updateComposerValue(setMeasurePolicy, composer, measurePolicy);
            NodeSetter setDensity = Keys.SetDensity;
            CommonUtils.updateComposerValue(setDensity, composer, localScope);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = Keys.SetCompositeKeyHash;
            CommonUtils.updateComposerValue(setKeyHash, composer, keyHashValue);
            Empty initNode = Keys.InitNode;
            CommonUtils.registerSideEffect(composer, initNode);
            NodeSetter setModifier = Keys.SetModifier;
            CommonUtils.updateComposerValue(setModifier, composer, materialized);
            // When showPreview is false, only an empty group with its own key is emitted, so the
            // preview box's slots are not matched against the surface that follows.
            if ((Boolean) showPreview.getValue()) {
                composer.startReplaceableGroup(-1535091594);
                Alignment center = Alignments.center;
                Dimens base = Dimens.Base;
                Modifier previewSize = Dp.sized(base, 80.0F);
                RoundedShape previewShape = Shapes.Rectangle;
                Modifier clippedPreview = Clips.clipTo(previewSize, previewShape);
                Shape rectShape = ListUtils.RectShape;
                Modifier previewModifier = Backgrounds.backgroundWith(clippedPreview, ToolbarComponents.ColorPale, rectShape);
                BoxMeasurePolicy boxPolicy = BoxLayout.rememberBoxMeasurePolicy(center, false);
                int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
                ContentState boxScope = composer.getCurrentCompositionLocalScope();
                Modifier boxMaterialized = Materializer.materialize(composer, previewModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                CommonUtils.updateComposerValue(setMeasurePolicy, composer, boxPolicy);
                CommonUtils.updateComposerValue(setDensity, composer, boxScope);
                ComposeNodeHelper.setKeyHashAndInit(boxKeyHash, composer, setKeyHash, composer, initNode);
                CommonUtils.updateComposerValue(setModifier, composer, boxMaterialized);
                // Dot sized to the current stroke width in pixels
                BoxLayout.Spacer(Backgrounds.backgroundWith(Clips.clipTo(Dp.sized(base, ((Density) composer.consume(DensityLocals.LocalDensity)).toDp(size)), previewShape), ColorUtils.fromInt(color), rectShape), composer, 0);
                // endGroup(true) closes the preview box node, and the endGroup(false) after it
                // closes its replaceable group.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1534506035);
                composer.endGroup(false);
            }
            RoundedShape panelShape = Shapes.roundedTop(12.0F, 12.0F, 12);
            // The same DrawingColorPicker class serves here as the panel content with six values,
            // and below, through a seven-argument constructor, as the restart block.
            ComposableLambda content = ComposableLambdas.composableLambda(-344978256, new DrawingColorPicker(size, onSizeSelected, onDismiss, showPreview, color, onColorSelected), composer);
            Surfaces.surface(null, panelShape, ToolbarComponents.ColorSurface, 0L, 0.0F, 0.0F, null, content, composer, 12583296, 121);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DrawingColorPicker(color, size, onColorSelected, onSizeSelected, onDismiss, modifier, changedFlags);
        }
    }

    /**
     * Draws a 48 dp button with a 24 dp icon. Disabled wins over selected when choosing the icon,
     * so enabled=false with selected=true still shows disabledIcon. A disabled button is drawn at
     * 0.45 alpha, and enabled is also passed to Clickables.clickable.
     */
    public static final void ToolButton(ToolIcons icons, String label, ValueProducer onClick, boolean selected, boolean enabled, Composer composer, int changedFlags, int defaultsMask) {
        composer.startRestartGroup(1085558296);
        int dirty = changedFlags | (composer.changed(icons) ? 4 : 2) | (composer.changed(label) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        // Bits 8 and 16 of the defaults mask mean "selected" and "enabled" were left at their defaults
        int selectedDefault = defaultsMask & 8;
        int dirtyWithSelected;
        // A defaulted parameter gets 0xc00, both low bits of its slot, instead of a comparison.
        // Bit 10 then counts as same in the skip test, so the slot never blocks skipping.
        if (selectedDefault != 0) {
            dirtyWithSelected = dirty | 0xc00;
        } else {
            dirtyWithSelected = dirty | (composer.changed(selected) ? 2048 : 1024);
        }
        int enabledDefault = defaultsMask & 0x10;
        int fullDirty;
        if (enabledDefault != 0) {
            fullDirty = dirtyWithSelected | 0x6000;
        } else {
            fullDirty = dirtyWithSelected | (composer.changed(enabled) ? 16384 : 8192);
        }
        if (composer.shouldExecute(fullDirty & 1, (fullDirty & 0x2493) != 9362)) {
            // Defaults are applied only on the executing path. The restart block receives the raw
            // selected, enabled and defaultsMask, so they are applied again on each rerun.
            if (selectedDefault != 0) {
                selected = false;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            int iconRes = !enabled ? icons.disabledIcon : selected ? icons.selectedIcon : icons.normalIcon;
            Alignment center = Alignments.center;
            Dimens base = Dimens.Base;
            Modifier buttonModifier = Alpha.alpha(Dp.sized(base, 48.0F), enabled ? 1.0F : 0.45F);
            // The click handler is rebuilt when selected's slot reads 2048 or label's slot reads
            // 32. A defaulted selected slot holds 0xc00 and never equals 2048.
            int inputsChanged = ((fullDirty & 0x1c00) == 2048 ? 1 : 0) | ((fullDirty & 0x70) == 32 ? 1 : 0);
            Object clickHandler = composer.rememberedValue();
            if (inputsChanged != 0 || clickHandler == ComposeDefaults.SENTINEL) {
                clickHandler = new ToolClickHandler(0, label, selected);
                composer.updateRememberedValue(clickHandler);
            }
            Modifier clickableModifier = Clickables.clickable(Gestures.pressable(buttonModifier, false, (Callback) clickHandler), enabled, null, null, onClick, 14);
            BoxMeasurePolicy measurePolicy = BoxLayout.rememberBoxMeasurePolicy(center, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ContentState localScope = composer.getCurrentCompositionLocalScope();
            Modifier materialized = Materializer.materialize(composer, clickableModifier);
            Themes.Instance.getClass();
            NodeConstructor constructor = Keys.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.SetMeasurePolicy, composer, measurePolicy);
            CommonUtils.updateComposerValue(Keys.SetDensity, composer, localScope);
            Integer keyHashValue = keyHash;
            CommonUtils.updateComposerValue(Keys.SetCompositeKeyHash, composer, keyHashValue);
            CommonUtils.registerSideEffect(composer, Keys.InitNode);
            CommonUtils.updateComposerValue(Keys.SetModifier, composer, materialized);
            Images.image(ComposeHelpers.painterResource(iconRes, 0, composer), null, Dp.sized(base, 24.0F), null, null, 0.0F, composer, 440, 120);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToolButtonContent(icons, label, onClick, selected, enabled, changedFlags, defaultsMask);
        }
    }

    /**
     * Hosts a full-size container and a draggable bar inside it. The measured sizes of both are
     * kept as packed TimeValue states, and the bar position is kept in barOffset, which starts
     * null. DragClampEffect receives a 10 dp margin and all three states and reruns whenever
     * either size changes. The expand button is always present, while the bar surface exists only
     * when not collapsed.
     */
    public static final void ToolOptionsBar(boolean collapsed, final DrawingTool tool, boolean hasStrokes, Callback onCollapsedChange, Callback onToolSelected, ActionInvoker actionInvoker, ValueProducer onTogglePanel, ValueProducer onUndo, ValueProducer onClear, ConfirmCallback confirmCallback,
            Composer composer, int changedFlags) {
        composer.startRestartGroup(-1947285919);
        int dirty;
        // Ten three-bit slots starting at bit 1. The composer is asked about a parameter only when
        // the caller left that slot's low bits at zero, which is how the 0xc00 and 0x180000 bits
        // set by DrawingToolbar bypass the onCollapsedChange and onTogglePanel checks.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(collapsed) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(tool.ordinal()) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(hasStrokes) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changedInstance(onCollapsedChange) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changedInstance(onToolSelected) ? 16384 : 8192;
        }
        if ((0x30000 & changedFlags) == 0) {
            dirty |= composer.changedInstance(actionInvoker) ? 131072 : 65536;
        }
        if ((0x180000 & changedFlags) == 0) {
            dirty |= composer.changedInstance(onTogglePanel) ? 1048576 : 524288;
        }
        if ((0xc00000 & changedFlags) == 0) {
            dirty |= composer.changedInstance(onUndo) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changedFlags) == 0) {
            dirty |= composer.changedInstance(onClear) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changedFlags) == 0) {
            dirty |= composer.changedInstance(confirmCallback) ? 536870912 : 268435456;
        }
        // 0x12492493 is bit 0 plus the ten same markers, and 306783378 (0x12492492) means all ten
        // report same.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            Object containerSlot = composer.rememberedValue();
            Sentinel sentinel = ComposeDefaults.SENTINEL;
            if (containerSlot == sentinel) {
                // Both sizes start as TimeValue(0L) until the first onSizeChanged callback writes
                // them.
                containerSlot = ComposeHelpers.mutableStateOf(new TimeValue(0L));
                composer.updateRememberedValue(containerSlot);
            }
            MutableState containerSize = (MutableState) containerSlot;
            Object barSlot = composer.rememberedValue();
            if (barSlot == sentinel) {
                barSlot = ComposeHelpers.mutableStateOf(new TimeValue(0L));
                composer.updateRememberedValue(barSlot);
            }
            MutableState barSize = (MutableState) barSlot;
            Object offsetSlot = composer.rememberedValue();
            if (offsetSlot == sentinel) {
                offsetSlot = ComposeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(offsetSlot);
            }
            MutableState barOffset = (MutableState) offsetSlot;
            // 10 dp rounded to whole pixels at the current density, for example 30 px at density
            // 3. A density change alters marginPx and rebuilds the clamp effect.
            int marginPx = ((Density) composer.consume(DensityLocals.LocalDensity)).roundToPx(10.0F);
            TimeValue containerValue = (TimeValue) containerSize.getValue();
            long containerPacked = containerValue.packedValue;
            TimeValue barValue = (TimeValue) barSize.getValue();
            long barPacked = barValue.packedValue;
            boolean marginChanged = composer.changed(marginPx);
            Object clampSlot = composer.rememberedValue();
            if (marginChanged || clampSlot == sentinel) {
                clampSlot = new DragClampEffect(marginPx, containerSize, barSize, barOffset, null);
                composer.updateRememberedValue(clampSlot);
            }
            // The effect is keyed on the current container and bar sizes, so it reruns after every
            // size report; reading both states here also subscribes this scope to them.
            FloatUtils.runEffectWithKeys(containerValue, barValue, (SuspendBlock) clampSlot, composer);
            ModifierElement fillMax = Dp.FillMax;
            Object containerSizeSlot = composer.rememberedValue();
            if (containerSizeSlot == sentinel) {
                containerSizeSlot = new StateSetterAction(9, containerSize);
                composer.updateRememberedValue(containerSizeSlot);
            }
            // The container fills its parent and writes each measured size into containerSize.
            Modifier containerModifier = SizeModifiers.onSizeChanged(fillMax, (Callback) containerSizeSlot);
            Alignment topStart = Alignments.topStart;
            BoxMeasurePolicy measurePolicy = BoxLayout.rememberBoxMeasurePolicy(topStart, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ContentState localScope = composer.getCurrentCompositionLocalScope();
            Modifier materialized = Materializer.materialize(composer, containerModifier);
            Themes.Instance.getClass();
            NodeConstructor constructor = Keys.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Keys.SetMeasurePolicy;
            CommonUtils.updateComposerValue(setMeasurePolicy, composer, measurePolicy);
            NodeSetter setDensity = Keys.SetDensity;
            CommonUtils.updateComposerValue(setDensity, composer, localScope);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = Keys.SetCompositeKeyHash;
            CommonUtils.updateComposerValue(setKeyHash, composer, keyHashValue);
            Empty initNode = Keys.InitNode;
            CommonUtils.registerSideEffect(composer, initNode);
            NodeSetter setModifier = Keys.SetModifier;
            CommonUtils.updateComposerValue(setModifier, composer, materialized);
            Object offsetSetterSlot = composer.rememberedValue();
            if (offsetSetterSlot == sentinel) {
                offsetSetterSlot = new StateSetterAction(6, barOffset);
                composer.updateRememberedValue(offsetSetterSlot);
            }
            // The bar modifier chain is built in order: the Action.withCallback modifier bound to
            // the barOffset setter, then a size reporter into barSize, then pointer input.
            Modifier offsetModifier = Action.withCallback((Callback) offsetSetterSlot);
            Object barSizeSlot = composer.rememberedValue();
            if (barSizeSlot == sentinel) {
                barSizeSlot = new StateSetterAction(7, barSize);
                composer.updateRememberedValue(barSizeSlot);
            }
            Modifier sizedBar = SizeModifiers.onSizeChanged(offsetModifier, (Callback) barSizeSlot);
            TimeValue containerKey = (TimeValue) containerSize.getValue();
            long containerKeyPacked = containerKey.packedValue;
            TimeValue barKey = (TimeValue) barSize.getValue();
            long barKeyPacked = barKey.packedValue;
            Object dragSlot = composer.rememberedValue();
            if (dragSlot == sentinel) {
                // DragHandler is remembered once and works on the three states directly. The
                // PointerInputElement takes containerKey and barKey as keys, so pointer handling
                // restarts when either size changes.
                dragSlot = new DragHandler(barOffset, containerSize, barSize, 0);
                composer.updateRememberedValue(dragSlot);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) dragSlot;
            PointerKey pointerKey = PointerInputs.defaultKey;
            Modifier draggableBar = sizedBar.then(new PointerInputElement(containerKey, barKey, null, handler, 4));
            BoxMeasurePolicy barPolicy = BoxLayout.rememberBoxMeasurePolicy(topStart, false);
            int barKeyHash = Long.hashCode(composer.compositeKeyHash);
            ContentState barScope = composer.getCurrentCompositionLocalScope();
            Modifier barMaterialized = Materializer.materialize(composer, draggableBar);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(setMeasurePolicy, composer, barPolicy);
            CommonUtils.updateComposerValue(setDensity, composer, barScope);
            ComposeNodeHelper.setKeyHashAndInit(barKeyHash, composer, setKeyHash, composer, initNode);
            CommonUtils.updateComposerValue(setModifier, composer, barMaterialized);
            Dimens base = Dimens.Base;
            int noChange;
            // When not collapsed, a ColorBright surface rounded at 5 holds ToolOptionsContent,
            // padded 24 in its first two padding arguments. When collapsed, only an empty group is
            // emitted, leaving just the expand button.
            if (!collapsed) {
                composer.startReplaceableGroup(535207314);
                RoundedShape barShape = Shapes.rounded(5.0F);
                Modifier barPadding = Paddings.padding(base, 24.0F, 24.0F, 0.0F, 0.0F, 12);
                ComposableLambda content = ComposableLambdas.composableLambda(-2039120477, new ToolOptionsContent(tool, onToolSelected, actionInvoker, onTogglePanel, onUndo, hasStrokes, onClear, confirmCallback), composer);
                Surfaces.surface(barPadding, barShape, ToolbarComponents.ColorBright, 0L, 0.0F, 0.0F, null, content, composer, 12583302, 120);
                noChange = 0;
                composer.endGroup(false);
            } else {
                noChange = 0;
                composer.startReplaceableGroup(538360789);
                composer.endGroup(false);
            }
            // dirty & 0xe is the collapsed slot; forwarding it lets ExpandCollapseButton reuse
            // this comparison for its expanded parameter. The toggle is rebuilt when
            // onCollapsedChange reads 2048 or collapsed reads 4, both meaning changed.
            int collapsedFlags = dirty & 0xe;
            int toggleChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | (collapsedFlags == 4 ? 1 : noChange);
            Object toggleSlot = composer.rememberedValue();
            if (toggleChanged != 0 || toggleSlot == sentinel) {
                toggleSlot = new ExpandToggleAction(onCollapsedChange, collapsed, 1);
                composer.updateRememberedValue(toggleSlot);
            }
            // The button is emitted after the surface, so it is drawn over the bar's top-start
            // corner.
            ExpandCollapseButton(collapsedFlags, (ValueProducer) toggleSlot, composer, BoxScopes.INSTANCE.align(base, topStart), collapsed);
            // These close the bar node and then the container node, matching the two
            // startReusableNode calls.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block repeats the call with all ten arguments and the caller's changedFlags.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToolOptionsBarRestart(collapsed, tool, hasStrokes, onCollapsedChange, onToolSelected, actionInvoker, onTogglePanel, onUndo, onClear, confirmCallback, changedFlags);
        }
    }
}
