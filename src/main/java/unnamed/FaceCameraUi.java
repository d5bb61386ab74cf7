/*
 * Compose UI for a floating camera overlay and its settings panel. ControlBar hosts a platform
 * view built from onClose, adds tap and drag gesture handlers, and draws it through a shape and a
 * remembered color filter; when expanded it overlays three ActionButtons and a ResizeControl in
 * the corners. SettingsDoneButton dims the screen and centers a surface whose content is built by
 * SettingsLambda6. OptionItem and FilterOption draw labelled selectable swatches, and FilterOption
 * previews each createColorFilter result over GradientBrush. Every composable follows the same
 * pattern: compare arguments into dirty bits, skip or rebuild, cache objects through
 * rememberedValue, and register a restart block.
 */
package unnamed;

import android.graphics.ColorMatrixColorFilter;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.garlerix.screen.record.R;

import java.util.List;

/**
 * Static color, size and brush constants shared by every composable below, plus the composable
 * functions themselves.
 */
public abstract class FaceCameraUi {

    /**
     * Colors are packed long values built once in the static block; they are compared with ==
     * nowhere here, only passed to drawing and text calls.
     */
    public static final long SurfaceColor;
    public static final long PrimaryColor;
    public static final long DarkColor;
    public static final long ErrorColor;
    /**
     * ButtonSize is the outer size of ActionButton and ResizeControl; IconSize is converted to
     * pixels in ResizeControl.
     */
    public static final float ButtonSize;
    public static final float IconSize;
    public static final long ShadowColor;

    /**
     * Three-stop gradient painted behind each FilterOption preview so the effect of its color
     * filter is visible.
     */
    public static final GradientShader GradientBrush;

    static {
        SurfaceColor = BundleDecoder.colorOfInt(1728010018);
        ButtonSize = 48.0f;
        IconSize = 24.0f;
        ErrorColor = BundleDecoder.colorOf(4294929152L);
        DarkColor = BundleDecoder.colorOf(4280624421L);
        PrimaryColor = BundleDecoder.colorOf(4286019447L);
        // Black at 0.38 alpha, used as the full-screen backdrop in SettingsDoneButton.
        ShadowColor = ColorValue.withAlpha(0.38f, ColorValue.Black);

        // The three stops are wrapped as ColorValue objects because the shader takes a list of
        // them, not raw longs.
        List gradientColors = Action.listOf(new ColorValue[]{
            new ColorValue(BundleDecoder.colorOf(4293305195L)),
            new ColorValue(BundleDecoder.colorOf(4285573585L)),
            new ColorValue(BundleDecoder.colorOf(4280694863L))
        });
        GradientBrush = new GradientShader(0L, 9187343241974906880L, gradientColors);
    }

    /**
     * Builds the camera overlay: an outer full-size box, an inner box drawn through the shape and
     * color filter that hosts the view, and, only while isExpanded, four corner controls. The
     * callbacks are routed as follows: onClose to the view factory, onSettingsClick to the tap
     * handler, onClick, onResize and onSizeUpClick to the drag handler, onSizeDownClick and
     * onCloseClick to the top buttons, onSettingsClick2 to the bottom-left button, and the last
     * three to ResizeControl.
     */
    public static final void ControlBar(boolean isExpanded, ControlSize controlSize, ColorFilterMode colorFilterMode, Callback onClose, ValueProducer onSettingsClick, ValueProducer onClick,
                                        Function2 onResize, ValueProducer onSizeUpClick, ValueProducer onSizeDownClick,
                                        ActionInvoker onCloseClick, ValueProducer onSettingsClick2, ValueProducer onClick1, Function2 onResize2,
                                        ValueProducer onSizeUpClick1, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1823440128);
        // Each parameter owns a 3-bit slot, starting at bit 1: 4 (shifted into the slot) marks a
        // changed value, 2 marks an unchanged one. Ten parameters fill bits 1 to 30, so the rest
        // go into $dirty1.
        int $dirty2 = $changed | ($composer.changed(isExpanded) ? 4 : 2) | ($composer.changed(controlSize.ordinal()) ? 32 : 16) | ($composer.changed(colorFilterMode.ordinal()) ? 256 : 128)
                | ($composer.changedInstance(onClose) ? 2048 : 1024) | ($composer.changedInstance(onSettingsClick) ? 16384 : 8192) | ($composer.changedInstance(onClick) ? 131072 : 65536)
                | ($composer.changedInstance(onResize) ? 1048576 : 524288) | ($composer.changedInstance(onSizeUpClick) ? 8388608 : 4194304) | ($composer.changedInstance(onSizeDownClick) ? 67108864 : 33554432)
                | ($composer.changedInstance(onCloseClick) ? 536870912 : 268435456);
        // Second word for the last four callbacks, using the same 3-bit slots from bit 1; the
        // caller's $changed is not merged into it.
        int $dirty1 = ($composer.changedInstance(onSettingsClick2) ? 4 : 2) | ($composer.changedInstance(onClick1) ? 32 : 16) | ($composer.changedInstance(onResize2) ? 256 : 128) | ($composer.changedInstance(onSizeUpClick1) ? 2048 : 1024);
        // With every slot reporting unchanged, $dirty2 masks to 2+16+128+...+268435456 = 306783378
        // and $dirty1 to 2+16+128+1024 = 1170. The second argument is then false, and the else
        // branch skips the whole body.
        if ($composer.shouldExecute($dirty2 & 1, ($dirty2 & 0x12492493) != 306783378 || ($dirty1 & 0x493) != 1170)) {
            int ordinal = controlSize.ordinal();
            Shape controlShape;
            // Ordinal 0 gives a rounded rectangle with radius 6, ordinal 1 a circle. Any other
            // ordinal goes to noWhenBranchMatched, and the method returns.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    UnreachableUtil.noWhenBranchMatched();
                    return;
                }
                controlShape = Shapes.circle;
            } else {
                controlShape = Shapes.rounded(6.0f);
            }
            // Slot bits 7 to 9 hold colorFilterMode. The value 256 means it changed, so the filter
            // is rebuilt only then or on the first pass, when the slot still holds the EMPTY
            // sentinel.
            boolean invalid$iv = ($dirty2 & 0x380) == 256;
            Object it$iv$iv = $composer.rememberedValue();
            EmptySentinel empty = RememberedValues.EMPTY;
            if (invalid$iv || it$iv$iv == empty) {
                it$iv$iv = createColorFilter(colorFilterMode);
                $composer.updateRememberedValue(it$iv$iv);
            }
            ColorFilterBase colorFilter = (ColorFilterBase) it$iv$iv;
            FillModifier fillMaxSize = Dimens.fillMaxSize;
            BoxAlignment alignment = BoxAlignmentKeys.TopStart;
            // The outer box uses TopStart alignment and fillMaxSize, which the corner buttons rely
            // on through scope.align.
            Measurable maybeCache$iv$iv$iv = BoxLayouts.rememberMeasurePolicy(alignment, false);
            int compositeKeyHash$iv$iv$iv = Long.hashCode($composer.currentCompositeKeyHash);
            CompositionScope localMap$iv$iv$iv = $composer.currentCompositionLocalScope();
            Modifier materializedModifier$iv$iv$iv = CloseableKt.materialize($composer, fillMaxSize);
            EmptyContext factory$iv$iv$iv = Keys.nodeFactory;
            // A reusable node is reused when the composer is not inserting; otherwise a new one is
            // created from the shared factory. The setters below then push the measure policy,
            // locals, key hash and modifier onto it.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory$iv$iv$iv);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = Keys.setMeasurePolicy;
            CommonUtils.updateComposerValue(setMeasurePolicy, $composer, maybeCache$iv$iv$iv);
            NodeSetter setLocalMap = Keys.setLocalMap;
            CommonUtils.updateComposerValue(setLocalMap, $composer, localMap$iv$iv$iv);
            Integer it$iv$iv$iv = compositeKeyHash$iv$iv$iv;
            NodeSetter setCompositeKeyHash = Keys.setCompositeKeyHash;
            CommonUtils.updateComposerValue(setCompositeKeyHash, $composer, it$iv$iv$iv);
            NodeHook reuseHook = Keys.reuseHook;
            CommonUtils.registerSideEffect($composer, reuseHook);
            NodeSetter setModifier = Keys.setModifier;
            CommonUtils.updateComposerValue(setModifier, $composer, materializedModifier$iv$iv$iv);
            // The non-short-circuit | makes both changed calls run on every pass, so the
            // composer's record of compared values stays in step between compositions.
            boolean invalid$iv2 = $composer.changed(controlShape) | $composer.changed(colorFilter);
            Object it$iv$iv2 = $composer.rememberedValue();
            if (invalid$iv2 || it$iv$iv2 == empty) {
                // Cached layer block built from the current shape and filter; it is passed to
                // graphicsLayer, so a new shape or filter changes how the hosted view is drawn.
                it$iv$iv2 = new GraphicsLayerLambda(18, controlShape, colorFilter);
                $composer.updateRememberedValue(it$iv$iv2);
            }
            Modifier layered = BundleDecoder.graphicsLayer(fillMaxSize, (Callback) it$iv$iv2);
            Measurable innerMeasurePolicy = BoxLayouts.rememberMeasurePolicy(alignment, false);
            int innerKeyHash = Long.hashCode($composer.currentCompositeKeyHash);
            CompositionScope innerLocalMap = $composer.currentCompositionLocalScope();
            Modifier innerMaterialized = CloseableKt.materialize($composer, layered);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory$iv$iv$iv);
            } else {
                $composer.useNode();
            }
            CommonUtils.updateComposerValue(setMeasurePolicy, $composer, innerMeasurePolicy);
            CommonUtils.updateComposerValue(setLocalMap, $composer, innerLocalMap);
            // Performs the key-hash update and the reuse hook together, matching the two separate
            // steps used for the outer node.
            CompositeKeys.updateKeyHash(innerKeyHash, $composer, setCompositeKeyHash, $composer, reuseHook);
            CommonUtils.updateComposerValue(setModifier, $composer, innerMaterialized);
            // Slot bits 10 to 12 hold onClose; 2048 means it changed, so the view factory is
            // rebuilt only then.
            boolean invalid$iv3 = ($dirty2 & 0x1c00) == 2048;
            Object it$iv$iv3 = $composer.rememberedValue();
            if (invalid$iv3 || it$iv$iv3 == empty) {
                it$iv$iv3 = new FactoryLambda(3, onClose);
                $composer.updateRememberedValue(it$iv$iv3);
            }
            Callback viewFactory = (Callback) it$iv$iv3;
            // Slot bits 13 to 15 hold onSettingsClick, which the tap handler wraps.
            boolean invalid$iv4 = ($dirty2 & 0xe000) == 16384;
            Object it$iv$iv4 = $composer.rememberedValue();
            if (invalid$iv4 || it$iv$iv4 == empty) {
                it$iv$iv4 = new TapGestureHandler(0, onSettingsClick);
                $composer.updateRememberedValue(it$iv$iv4);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) it$iv$iv4;
            UnitKey unitKey = UnitKey.INSTANCE;
            // The tap handler and the drag handler are chained as two pointerInput modifiers on
            // the same fillMaxSize chain, both keyed on UnitKey.
            Modifier tapModifier = PointerInputs.pointerInput(fillMaxSize, unitKey, handler);
            // The drag handler wraps three callbacks, so it is rebuilt if any of their slots
            // reports a change: onClick (131072), onResize (1048576) or onSizeUpClick (8388608).
            boolean invalid$iv5 = (($dirty2 & 0x70000) == 131072) | (($dirty2 & 0x1c00000) == 8388608) | (($dirty2 & 0x380000) == 1048576);
            Object it$iv$iv5 = $composer.rememberedValue();
            if (invalid$iv5 || it$iv$iv5 == empty) {
                it$iv$iv5 = new DragGestureHandler(onSizeUpClick, onClick, onResize, 0);
                $composer.updateRememberedValue(it$iv$iv5);
            }
            // camera view with tap and drag gestures
            ViewHosts.hostView(viewFactory, PointerInputs.pointerInput(tapModifier, unitKey, (PointerInputEventHandler) it$iv$iv5), null, $composer, 0, 4);
            // Closes the inner box node; the outer node stays open so the corner controls become
            // its children.
            $composer.end(true);
            // The two branches use separate replace groups with distinct keys, so toggling
            // isExpanded swaps the buttons in or out without disturbing the groups around them.
            if (isExpanded) {
                $composer.startReplaceGroup(912435803);
                BoxScopes scope = BoxScopes.INSTANCE;
                ComposeLayoutTheme a3 = ComposeLayoutTheme.EMPTY;
                // The shift moves the onSizeDownClick slot (bit 26) down to bit 14, the onClick
                // slot of ActionButton. Here 0xc00 fills the iconSize slot, so ActionButton does
                // not compare iconSize. The same is done for onCloseClick, whose slot at bit 29 is
                // shifted by 15.
                ActionButton(R.string.face_camera_settings_action, scope.align(a3, alignment), R.drawable.ic_material_settings, 24.0f, onSizeDownClick, $composer,
                        $dirty2 >> 12 & 0xe000 | 0xc00, 0);
                ActionButton(R.string.face_camera_close_action, scope.align(a3, BoxAlignmentKeys.TopEnd), R.drawable.ic_material_close, 24.0f, onCloseClick, $composer,
                        $dirty2 >> 15 & 0xe000 | 0xc00, 0);
                // $default bit 8 marks iconSize as defaulted, so the 0.0f passed here is replaced
                // by 28 inside ActionButton. The shift moves the onSettingsClick2 slot (bit 2) to
                // bit 14.
                ActionButton(R.string.face_camera_switch_action, scope.align(a3, BoxAlignmentKeys.BottomStart), R.drawable.ic_material_swap_horiz, 0.0f, onSettingsClick2, $composer,
                        $dirty1 << 12 & 0xe000, 8);
                // Mask 0x1ff0 keeps bits 4 to 12: the slots of onClick1, onResize2 and
                // onSizeUpClick1. They line up with ResizeControl's second to fourth slots, while
                // its modifier slot is left at zero so it is always compared.
                ResizeControl(scope.align(a3, BoxAlignmentKeys.BottomEnd), onClick1, onResize2, onSizeUpClick1, $composer, $dirty1 & 0x1ff0);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(913555368);
                $composer.end(false);
            }
            // Closes the outer box node opened before the view host.
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        // endRestartGroup can return null, in which case no block is stored. Otherwise the block
        // captures every argument and $changed, so this function can be called again with the same
        // inputs.
        ScopeUpdateScope endRestartGroup$CC = $composer.endRestartGroup();
        if (endRestartGroup$CC != null) {
            endRestartGroup$CC.block = new ToolbarLambda6(isExpanded, controlSize, colorFilterMode, onClose, onSettingsClick, onClick, onResize, onSizeUpClick, onSizeDownClick, onCloseClick, onSettingsClick2, onClick1, onResize2, onSizeUpClick1, $changed);
        }
    }

    /**
     * Maps a mode ordinal to an Android 4x5 color matrix filter, where each row computes one
     * output channel as a weighted sum of R, G, B and A plus an offset on the 0 to 255 scale. The
     * alpha row is identity in each matrix. The same float array is also kept on the wrapper's
     * matrix field.
     */
    public static final ColorFilterWrapper createColorFilter(ColorFilterMode colorFilterMode) {
        return switch (colorFilterMode.ordinal()) {
            // the first mode applies no filter
            case 0 -> null;
            case 1 -> {
                // Scales R, G and B by 1.08 and adds 6, so a channel value of 100 becomes
                // 100*1.08+6 = 114.
                float v = 1.08f;
                float[] matrix = {
                        v, 0.0f, 0.0f, 0.0f, 6.0f,
                        0.0f, v, 0.0f, 0.0f, 6.0f,
                        0.0f, 0.0f, v, 0.0f, 6.0f,
                        0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                };
                ColorFilterWrapper filter = new ColorFilterWrapper(new ColorMatrixColorFilter(matrix));
                filter.matrix = matrix;
                yield filter;
            }
            case 2 -> {
                // Raises red (x1.08 + 4), nearly keeps green (x1.01 + 1) and lowers blue (x0.92).
                // For example, a pixel of 100,100,100 becomes 112,102,92.
                float[] matrix2 = {
                        1.08f, 0.0f, 0.0f, 0.0f, 4.0f,
                        0.0f, 1.01f, 0.0f, 0.0f, 1.0f,
                        0.0f, 0.0f, 0.92f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                };
                ColorFilterWrapper filter = new ColorFilterWrapper(new ColorMatrixColorFilter(matrix2));
                filter.matrix = matrix2;
                yield filter;
            }
            case 3 -> {
                // Every output row is the same weighted sum, so R, G and B come out equal, giving
                // gray. The weights sum to 1.0, so 255,255,255 stays 255.
                float[] matrix3 = {
                        0.213f, 0.715f, 0.072f, 0.0f, 0.0f,
                        0.213f, 0.715f, 0.072f, 0.0f, 0.0f,
                        0.213f, 0.715f, 0.072f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                };
                ColorFilterWrapper filter = new ColorFilterWrapper(new ColorMatrixColorFilter(matrix3));
                filter.matrix = matrix3;
                yield filter;
            }
            // Ordinals beyond 3 report an unmatched branch and yield null, the same value as mode
            // 0.
            default -> {
                UnreachableUtil.noWhenBranchMatched();
                yield null;
            }
        };
    }

    /**
     * Draws a column with a 50-size box bordered in the given shape and a label below it. The
     * column is selectable with the selected flag and valueProducer, and padded by 6 vertically.
     */
    public static final void OptionItem(int labelRes, BorderShape shape, boolean selected, ValueProducer valueProducer, Modifier modifier, Composer composer, int $changed) {
        composer.startRestartGroup(2032755770);
        // Five 3-bit slots; with all unchanged the value is 2+16+128+1024+8192 = 9362, which is
        // the value the skip check compares against.
        int $dirty = $changed | (composer.changed(labelRes) ? 4 : 2) | (composer.changed(shape) ? 32 : 16) | (composer.changed(selected) ? 256 : 128)
                | (composer.changedInstance(valueProducer) ? 2048 : 1024) | (composer.changed(modifier) ? 16384 : 8192);
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            String resource$iv = StringResources.stringResource(labelRes, composer);
            long selectedColor = FaceCameraUi.ErrorColor;
            // Selected options use ErrorColor for the border and the label; unselected ones use
            // PrimaryColor for the border and DarkColor for the label.
            long color$iv = selected ? selectedColor : FaceCameraUi.PrimaryColor;
            AlignmentHolder alignment = BoxAlignmentKeys.CenterHorizontally;
            ShapeConfig arrangement = new ShapeConfig(8.0f, true, new ArrangementLambda(6));
            Modifier outer = RecordingComposables.paddingSymmetric(Selection.selectable(modifier, selected, false, new ItemLambda6(3), valueProducer, 10), 0.0f, 6.0f, 1);
            // Column measure policy with 8 spacing between children and horizontal centering.
            RowLayout rowLayout = LayoutFactory.columnMeasurePolicy(arrangement, alignment, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
            CompositionScope localMap$iv$iv = composer.currentCompositionLocalScope();
            Modifier modifier$iv$iv$iv = CloseableKt.materialize(composer, outer);
            EmptyContext factory$iv$iv = Keys.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory$iv$iv);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.setMeasurePolicy, composer, rowLayout);
            CommonUtils.updateComposerValue(Keys.setLocalMap, composer, localMap$iv$iv);
            Integer keyHash = compositeKeyHash;
            CommonUtils.updateComposerValue(Keys.setCompositeKeyHash, composer, keyHash);
            CommonUtils.registerSideEffect(composer, Keys.reuseHook);
            CommonUtils.updateComposerValue(Keys.setModifier, composer, modifier$iv$iv$iv);

            // The border width stays at 3 whether or not the option is selected; only its color
            // changes.
            BoxLayouts.box(Action.border(Dimens.size(ComposeLayoutTheme.EMPTY, 50.0f), 3.0f, color$iv, shape), composer, 0);

            long tint = !selected ? FaceCameraUi.DarkColor : selectedColor;
            long fontSize = TextUnits.sp(14);
            TextKt.text(
                resource$iv,
                null,
                tint,
                fontSize,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 24576, 0,
                262122
            );
            // Closes the column node opened above, after both children are emitted.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Stores a restart block with variant 0 of FilterLambda6, the same class FilterOption uses
        // with variant 1.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new FilterLambda6(labelRes, shape, selected, valueProducer, modifier, $changed, 0);
        }
    }

    /**
     * A 48-size touch target with accessibility semantics and a drag handler, padded by 3,
     * containing a 28-size circle with a 16-size resize icon. It takes three callbacks and passes
     * them to both the semantics block and the drag handler.
     */
    public static final void ResizeControl(Modifier modifier, ValueProducer onSizeUpClick, Function2 onClick, ValueProducer onSizeDownClick, Composer $composer, int $changed) {
        $composer.startRestartGroup(-2020556552);
        // Unlike ActionButton, every slot is compared here even when the caller's $changed already
        // fills it; the caller's bits are then ORed in.
        int $dirty = $changed | ($composer.changed(modifier) ? 4 : 2) | ($composer.changedInstance(onSizeUpClick) ? 32 : 16) | ($composer.changedInstance(onClick) ? 256 : 128) | ($composer.changedInstance(onSizeDownClick) ? 2048 : 1024);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            String increase = StringResources.stringResource(R.string.face_camera_resize_action, $composer);
            String decrease = StringResources.stringResource(R.string.face_camera_resize_larger_action, $composer);
            String reset = StringResources.stringResource(R.string.face_camera_resize_smaller_action, $composer);
            // IconSize is converted from layout units to pixels with the current density and
            // passed to the semantics block; a density change therefore also rebuilds it.
            float px = ((DensityConverter) $composer.consume(CompositionLocals.LocalDensity)).toPx(IconSize);
            BoxAlignment alignment = BoxAlignmentKeys.Center;
            Modifier sized = Dimens.size(modifier, ButtonSize);
            boolean labelsChanged = $composer.changed(increase) | $composer.changed(decrease);
            int sizeUpBits = $dirty & 0x70;
            int onClickBits = $dirty & 0x380;
            // Rebuild when any label string, any callback slot (32, 256, 2048) or the pixel size
            // changes. The | operator makes every changed call run on each pass.
            boolean invalid1 = labelsChanged | sizeUpBits == 32 | onClickBits == 256 | $composer.changed(px);
            int sizeDownBits = $dirty & 0x1c00;
            boolean invalid$iv = invalid1 | sizeDownBits == 2048 | $composer.changed(reset);
            Object it$iv$iv = $composer.rememberedValue();
            EmptySentinel empty = RememberedValues.EMPTY;
            if (invalid$iv || it$iv$iv == empty) {
                // Semantics block built from the three resource strings
                // (face_camera_resize_action, face_camera_resize_larger_action,
                // face_camera_resize_smaller_action), the callbacks and the pixel size.
                it$iv$iv = new ResizeSemantics(increase, decrease, reset, onSizeUpClick, onClick, px, onSizeDownClick);
                $composer.updateRememberedValue(it$iv$iv);
            }
            Modifier withSemantics = SemanticsModifiers.semantics(sized, false, (Callback) it$iv$iv);
            // The drag handler depends only on the three callbacks, so label or density changes do
            // not rebuild it.
            boolean invalid$iv2 = (sizeUpBits == 32) | (sizeDownBits == 2048) | (onClickBits == 256);
            Object it$iv$iv2 = $composer.rememberedValue();
            if (invalid$iv2 || it$iv$iv2 == empty) {
                // Variant 1 of DragGestureHandler, with onSizeDownClick first; ControlBar builds
                // variant 0 with a different callback order.
                it$iv$iv2 = new DragGestureHandler(onSizeDownClick, onSizeUpClick, onClick, 1);
                $composer.updateRememberedValue(it$iv$iv2);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) it$iv$iv2;
            // Semantics come before pointerInput and padding in the chain, so the 3 padding is
            // applied inside the touch target.
            Modifier outer = RecordingComposables.padding(PointerInputs.pointerInput(withSemantics, UnitKey.INSTANCE, handler), 3.0f);
            Measurable measurePolicy = BoxLayouts.rememberMeasurePolicy(alignment, false);
            int compositeKeyHash = Long.hashCode($composer.currentCompositeKeyHash);
            CompositionScope localMap$iv$iv = $composer.currentCompositionLocalScope();
            Modifier modifier$iv$iv$iv = CloseableKt.materialize($composer, outer);
            EmptyContext factory$iv$iv = Keys.nodeFactory;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory$iv$iv);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = Keys.setMeasurePolicy;
            CommonUtils.updateComposerValue(setMeasurePolicy, $composer, measurePolicy);
            NodeSetter setLocalMap = Keys.setLocalMap;
            CommonUtils.updateComposerValue(setLocalMap, $composer, localMap$iv$iv);
            Integer keyHash = compositeKeyHash;
            NodeSetter setCompositeKeyHash = Keys.setCompositeKeyHash;
            CommonUtils.updateComposerValue(setCompositeKeyHash, $composer, keyHash);
            NodeHook reuseHook = Keys.reuseHook;
            CommonUtils.registerSideEffect($composer, reuseHook);
            NodeSetter setModifier = Keys.setModifier;
            CommonUtils.updateComposerValue(setModifier, $composer, modifier$iv$iv$iv);

            ComposeLayoutTheme emptyModifier = ComposeLayoutTheme.EMPTY;
            // Inner 28-size circle filled with SurfaceColor; the clip to a circle happens before
            // the background, so the fill is round.
            Modifier selectedOrFilter = BaseHandler.background(ComposeMutation.clip(Dimens.size(emptyModifier, 28.0f), Shapes.circle), FaceCameraUi.SurfaceColor, DispatchHelper.rectangleShape);
            Measurable innerMeasurePolicy = BoxLayouts.rememberMeasurePolicy(alignment, false);
            int innerKeyHash = Long.hashCode($composer.currentCompositeKeyHash);
            CompositionScope innerLocalMap = $composer.currentCompositionLocalScope();
            Modifier innerMaterialized = CloseableKt.materialize($composer, selectedOrFilter);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory$iv$iv);
            } else {
                $composer.useNode();
            }
            CommonUtils.updateComposerValue(setMeasurePolicy, $composer, innerMeasurePolicy);
            CommonUtils.updateComposerValue(setLocalMap, $composer, innerLocalMap);
            CompositeKeys.updateKeyHash(innerKeyHash, $composer, setCompositeKeyHash, $composer, reuseHook);
            CommonUtils.updateComposerValue(setModifier, $composer, innerMaterialized);

            // Fixed drawable with tint Unspecified, drawn at 16.
            IconPainter painter = Assertions.painterFor(R.drawable.ic_face_camera_resize, 0, $composer);
            long tint = ColorValue.Unspecified;
            ThemedTextKt.icon(
                painter,
                null,
                Dimens.size(emptyModifier, 16.0f),
                tint,
                $composer,
                3512,
                0
            );
            // The first end closes the inner circle node and the second closes the outer
            // touch-target node.
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores a restart block with variant 2 of ResizeLambda6 capturing the four arguments
            // and $changed.
            endRestartGroup.block = new ResizeLambda6(modifier, onSizeUpClick, onClick, onSizeDownClick, $changed, 2);
        }
    }

    /**
     * Full-screen overlay: a dimmed clickable backdrop that calls onConfirmClick, plus a centered
     * rounded surface whose content is built by SettingsLambda6 from both modes and the three
     * callbacks.
     */
    public static final void SettingsDoneButton(ControlSize controlSize, ColorFilterMode colorFilterMode, Callback onSettingsDone, Callback onSettingsBack, ValueProducer onConfirmClick, Composer $composer, int $changed) {
        $composer.startRestartGroup(-876037572);
        int $dirty = $changed | ($composer.changed(controlSize.ordinal()) ? 4 : 2) | ($composer.changed(colorFilterMode.ordinal()) ? 32 : 16)
                | ($composer.changedInstance(onSettingsDone) ? 256 : 128) | ($composer.changedInstance(onSettingsBack) ? 2048 : 1024) | ($composer.changedInstance(onConfirmClick) ? 16384 : 8192);
        // Five slots; with all unchanged the value is 2+16+128+1024+8192 = 9362, so the body is
        // skipped.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            FillModifier fillMaxSize = Dimens.fillMaxSize;
            Measurable maybeCache$iv$iv$iv$iv = BoxLayouts.rememberMeasurePolicy(BoxAlignmentKeys.TopStart, false);
            int compositeKeyHash$iv$iv$iv$iv = Long.hashCode($composer.currentCompositeKeyHash);
            CompositionScope localMap$iv$iv$iv$iv = $composer.currentCompositionLocalScope();
            Modifier materializedModifier$iv$iv$iv$iv = CloseableKt.materialize($composer, fillMaxSize);
            EmptyContext factory$iv$iv$iv$iv = Keys.nodeFactory;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory$iv$iv$iv$iv);
            } else {
                $composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.setMeasurePolicy, $composer, maybeCache$iv$iv$iv$iv);
            CommonUtils.updateComposerValue(Keys.setLocalMap, $composer, localMap$iv$iv$iv$iv);
            Integer it$iv$iv$iv$iv = compositeKeyHash$iv$iv$iv$iv;
            CommonUtils.updateComposerValue(Keys.setCompositeKeyHash, $composer, it$iv$iv$iv$iv);
            CommonUtils.registerSideEffect($composer, Keys.reuseHook);
            CommonUtils.updateComposerValue(Keys.setModifier, $composer, materializedModifier$iv$iv$iv$iv);
            // dimmed backdrop, a click on it confirms the settings
            BoxLayouts.box(DefaultStyle.clickable(BaseHandler.background(fillMaxSize, FaceCameraUi.ShadowColor, DispatchHelper.rectangleShape), false, StringResources.stringResource(R.string.face_camera_settings_done, $composer), new ItemLambda6(0), onConfirmClick, 9), $composer, 0);
            long color$iv = ColorValue.Unspecified;
            Shape shape = Shapes.rounded(24.0f);
            BoxAlignment boxAlignment = BoxAlignmentKeys.Center;
            // The surface is aligned center with 24 padding, capped at a 360 width, filled to that
            // width, and wrapped to its content height.
            Modifier modifier$iv$iv$iv = Dimens.wrapHeight(Dimens.fillWidth(Dimens.maxWidth(RecordingComposables.padding(BoxScopes.INSTANCE.align(ComposeLayoutTheme.EMPTY, boxAlignment), 24.0f), 360.0f, 1), 1.0f));
            // The content lambda is wrapped under a fixed key so it can be recomposed on its own;
            // onConfirmClick is passed in as well.
            ComposableLambda2 content = ComposableLambdas.composableLambda(
                    -596419141,
                    new SettingsLambda6(onConfirmClick, controlSize, onSettingsDone, colorFilterMode, onSettingsBack),
                    $composer
            );
            // Rounded by 24, with color Unspecified and DarkColor as the next color argument; 80
            // is the default mask for the omitted arguments.
            Surface.surface(
                modifier$iv$iv$iv,
                shape,
                color$iv,
                FaceCameraUi.DarkColor,
                0.0f,
                8.0f,
                null,
                content,
                $composer,
                12782976,
                80
            );
            // Only one node end is needed: the backdrop box and the surface are emitted as
            // children of the full-size box and close their own nodes.
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup$CC = $composer.endRestartGroup();
        if (endRestartGroup$CC != null) {
            endRestartGroup$CC.block = new SettingsLambda6(controlSize, colorFilterMode, onSettingsDone, onSettingsBack, onConfirmClick, $changed);
        }
    }

    /**
     * The first int is resolved as a string and used as the semantics label; the third int is
     * loaded as the drawable painter. The button is a 48 clickable target padded by 3, with an
     * iconSize circle of SurfaceColor holding a 16-size icon.
     */
    public static final void ActionButton(int icon, Modifier modifier, int contentDescription, float iconSize, ValueProducer onClick, Composer $composer, int $changed, int $default) {
        $composer.startRestartGroup(953591704);
        int $dirty;
        // A slot is compared only when the caller's $changed leaves it at zero. ControlBar relies
        // on this to forward its own bits, for example 0xc00 for iconSize.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(icon) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changed(contentDescription) ? 256 : 128;
        }
        // When iconSize is defaulted, its slot is forced to 0xc00, so it never triggers a
        // recomposition by itself.
        int iconSizeDefaulted = $default & 8;
        if (iconSizeDefaulted != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changed(iconSize) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 16384 : 8192;
        }
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            // The default is applied inside the executing branch. For example, a call with 0.0f
            // and $default 8 draws a 28 circle, while ControlBar's 24.0f calls with $default 0
            // draw 24.
            if (iconSizeDefaulted != 0) {
                iconSize = 28.0f;
            }
            // The resolved label is a key for the semantics block, so that block is rebuilt only
            // when the text changes.
            String name = StringResources.stringResource(icon, $composer);
            BoxAlignment alignment$iv = BoxAlignmentKeys.Center;
            Modifier sized = Dimens.size(modifier, ButtonSize);
            boolean invalid$iv = $composer.changed(name);
            Object it$iv$iv = $composer.rememberedValue();
            if (invalid$iv || it$iv$iv == RememberedValues.EMPTY) {
                it$iv$iv = new SemanticsLambda(name, 6);
                $composer.updateRememberedValue(it$iv$iv);
            }
            // Order of the chain: size 48, semantics label, clickable calling onClick, then 3
            // padding inside.
            Modifier outer = RecordingComposables.padding(DefaultStyle.clickable(SemanticsModifiers.semantics(sized, false, (Callback) it$iv$iv), false, null, new ItemLambda6(0), onClick, 11), 3.0f);
            Measurable maybeCache$iv$iv$iv$iv = BoxLayouts.rememberMeasurePolicy(alignment$iv, false);
            int compositeKeyHash$iv$iv$iv$iv = Long.hashCode($composer.currentCompositeKeyHash);
            CompositionScope localMap$iv$iv$iv$iv = $composer.currentCompositionLocalScope();
            Modifier materializedModifier$iv$iv$iv$iv = CloseableKt.materialize($composer, outer);
            EmptyContext factory$iv$iv$iv$iv = Keys.nodeFactory;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory$iv$iv$iv$iv);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = Keys.setMeasurePolicy;
            CommonUtils.updateComposerValue(setMeasurePolicy, $composer, maybeCache$iv$iv$iv$iv);
            NodeSetter setLocalMap = Keys.setLocalMap;
            CommonUtils.updateComposerValue(setLocalMap, $composer, localMap$iv$iv$iv$iv);
            Integer keyHash = compositeKeyHash$iv$iv$iv$iv;
            NodeSetter setCompositeKeyHash = Keys.setCompositeKeyHash;
            CommonUtils.updateComposerValue(setCompositeKeyHash, $composer, keyHash);
            NodeHook reuseHook = Keys.reuseHook;
            CommonUtils.registerSideEffect($composer, reuseHook);
            NodeSetter setModifier = Keys.setModifier;
            CommonUtils.updateComposerValue(setModifier, $composer, materializedModifier$iv$iv$iv$iv);

            ComposeLayoutTheme emptyModifier = ComposeLayoutTheme.EMPTY;
            // Inner circle sized by iconSize; it is clipped before the background so the
            // SurfaceColor fill is round.
            Modifier background = BaseHandler.background(
                ComposeMutation.clip(
                    Dimens.size(
                        emptyModifier,
                        iconSize
                    ),
                    Shapes.circle
                ),
                FaceCameraUi.SurfaceColor,
                DispatchHelper.rectangleShape
            );
            Measurable innerMeasurePolicy = BoxLayouts.rememberMeasurePolicy(alignment$iv, false);
            int innerKeyHash = Long.hashCode($composer.currentCompositeKeyHash);
            CompositionScope innerLocalMap = $composer.currentCompositionLocalScope();
            Modifier innerMaterialized = CloseableKt.materialize($composer, background);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory$iv$iv$iv$iv);
            } else {
                $composer.useNode();
            }
            CommonUtils.updateComposerValue(setMeasurePolicy, $composer, innerMeasurePolicy);
            CommonUtils.updateComposerValue(setLocalMap, $composer, innerLocalMap);
            CompositeKeys.updateKeyHash(innerKeyHash, $composer, setCompositeKeyHash, $composer, reuseHook);
            CommonUtils.updateComposerValue(setModifier, $composer, innerMaterialized);

            // Shifting by 6 moves the contentDescription slot (bits 7 to 9) into the first slot of
            // the painter call, so the painter can skip its own comparison.
            IconPainter painter = Assertions.painterFor(contentDescription, $dirty >> 6 & 0xe, $composer);
            long tint = ColorValue.Unspecified;
            ThemedTextKt.icon(
                painter,
                null,
                Dimens.size(emptyModifier, 16.0f),
                tint,
                $composer,
                3512,
                0
            );
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup$CC = $composer.endRestartGroup();
        if (endRestartGroup$CC != null) {
            endRestartGroup$CC.block = new ScreenLambda6(icon, modifier, contentDescription, iconSize, onClick, $changed, $default);
        }
    }

    /**
     * Draws a string resource at 16 sp with Emphasized weight, with 10 padding given as the fourth
     * side value.
     */
    public static final void TitleText(int titleRes, int $changed, Composer composer) {
        composer.startRestartGroup(1782278392);
        int $dirty = (composer.changed(titleRes) ? 4 : 2) | $changed;
        // One slot: 2 means unchanged, so with bit 0 clear the body is skipped.
        if (composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            String resource$iv = StringResources.stringResource(titleRes, composer);
            long fontSize = TextUnits.sp(16);
            FontWeight weight = FontWeight.Emphasized;
            // 262060 marks the many omitted text arguments as defaulted.
            TextKt.text(resource$iv, RecordingComposables.paddingSides(ComposeLayoutTheme.EMPTY, 0.0f, 0.0f, 0.0f, 10.0f, 7), 0L, fontSize, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262060);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PreviewLambda6(titleRes, $changed, 2);
        }
    }


    /**
     * Like OptionItem, but the swatch is a 48 circle painted with GradientBrush through this
     * option's color filter. The border width is 3 when selected and 1 otherwise.
     */
    public static final void FilterOption(int labelRes, ColorFilterMode colorFilterMode, boolean selected, ValueProducer valueProducer, Modifier modifier, Composer composer, int $changed) {
        composer.startRestartGroup(-220503128);
        // The colorFilterMode slot (bits 4 to 6) is not compared here. With all other slots
        // unchanged the value is 2+128+1024+8192 = 9346, so the masked value equals 9362 only when
        // the caller's $changed fills that slot.
        int $dirty = $changed | (composer.changed(labelRes) ? 4 : 2) | (composer.changed(selected) ? 256 : 128) | (composer.changedInstance(valueProducer) ? 2048 : 1024) | (composer.changed(modifier) ? 16384 : 8192);
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            String resource$iv = StringResources.stringResource(labelRes, composer);
            Object it$iv$iv = composer.rememberedValue();
            EmptySentinel empty = RememberedValues.EMPTY;
            // The filter is built only on the first pass, while the slot holds EMPTY; later values
            // of colorFilterMode do not replace it.
            if (it$iv$iv == empty) {
                it$iv$iv = createColorFilter(colorFilterMode);
                composer.updateRememberedValue(it$iv$iv);
            }
            ColorFilterBase currentFilter = (ColorFilterBase) it$iv$iv;
            AlignmentHolder boxAlignment = BoxAlignmentKeys.CenterHorizontally;
            ShapeConfig arrangement = new ShapeConfig(8.0f, true, new ArrangementLambda(6));
            Modifier outer$iv$iv = RecordingComposables.paddingSymmetric(Selection.selectable(modifier, selected, false, new ItemLambda6(3), valueProducer, 10), 0.0f, 6.0f, 1);
            RowLayout rowLayout = LayoutFactory.columnMeasurePolicy(arrangement, boxAlignment, composer, 54);
            int compositeKeyHash$iv$iv$iv$iv = Long.hashCode(composer.currentCompositeKeyHash);
            CompositionScope localMap$iv$iv$iv$iv = composer.currentCompositionLocalScope();
            Modifier materializedModifier$iv$iv$iv$iv = CloseableKt.materialize(composer, outer$iv$iv);
            EmptyContext factory$iv$iv$iv$iv = Keys.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory$iv$iv$iv$iv);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.setMeasurePolicy, composer, rowLayout);
            CommonUtils.updateComposerValue(Keys.setLocalMap, composer, localMap$iv$iv$iv$iv);
            Integer it$iv$iv$iv$iv = compositeKeyHash$iv$iv$iv$iv;
            CommonUtils.updateComposerValue(Keys.setCompositeKeyHash, composer, it$iv$iv$iv$iv);
            CommonUtils.registerSideEffect(composer, Keys.reuseHook);
            CommonUtils.updateComposerValue(Keys.setModifier, composer, materializedModifier$iv$iv$iv$iv);
            Modifier sized = Dimens.size(ComposeLayoutTheme.EMPTY, 48.0f);
            Shape circle = Shapes.circle;
            Modifier clipped = ComposeMutation.clip(sized, circle);
            // The layer block wraps the remembered filter and is rebuilt when the composer reports
            // it changed.
            boolean invalid$iv = composer.changed(currentFilter);
            Object it$iv$iv2 = composer.rememberedValue();
            if (invalid$iv || it$iv$iv2 == empty) {
                it$iv$iv2 = new FilterLayerLambda(17, currentFilter);
                composer.updateRememberedValue(it$iv$iv2);
            }
            // gradient preview drawn through the option's color filter
            Modifier preview = BaseHandler.gradientBackground(BundleDecoder.graphicsLayer(clipped, (Callback) it$iv$iv2), FaceCameraUi.GradientBrush, null, 6);
            // Selected swatches get a 3 border in ErrorColor, unselected ones a 1 border in
            // PrimaryColor, both circular to match the clip.
            float borderWidth = selected ? 3.0f : 1.0f;
            long selectedColor = FaceCameraUi.ErrorColor;
            BoxLayouts.box(Action.border(preview, borderWidth, selected ? selectedColor : FaceCameraUi.PrimaryColor, circle), composer, 0);
            // Label at 12 sp, ErrorColor when selected and DarkColor otherwise.
            TextKt.text(resource$iv, null, !selected ? FaceCameraUi.DarkColor : selectedColor, TextUnits.sp(12), null, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 24576, 24576, 245738);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Variant 1 of FilterLambda6 captures the mode in the position where OptionItem's
            // restart block passes its shape.
            endRestartGroup.block = new FilterLambda6(labelRes, colorFilterMode, selected, valueProducer, modifier, $changed, 1);
        }
    }

}
