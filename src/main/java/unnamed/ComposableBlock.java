/*
 * Draws a surface-styled box as a composable function. A colour adjusted for elevation, the shape
 * and border values and a corner radius in pixels go into a modifier chain that also adds
 * semantics and a pointer-input handler. It then emits one layout node with a box measure policy
 * and composes the given content inside it. When the composer reports nothing to redo, the whole
 * group is skipped.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class ComposableBlock implements Function2 {
    public final Modifier modifier;
    public final SurfaceShape layoutDirection;
    public final long colorValue;
    public final float elevation;
    public final SurfaceBorder alignment;
    public final float cornerRadius;
    public final Function2 content;

    public ComposableBlock(Modifier modifier, SurfaceShape layoutDirection, long colorValue, float elevation, SurfaceBorder alignment, float cornerRadius, Function2 content) {
        this.modifier = modifier;
        this.layoutDirection = layoutDirection;
        this.colorValue = colorValue;
        this.elevation = elevation;
        this.alignment = alignment;
        this.cornerRadius = cornerRadius;
        this.content = content;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Bit 0 of the changed mask and its two low bits decide whether this group must run;
        // otherwise skipToGroupEnd keeps the previous output.
        boolean shouldRender = composer.shouldExecute(intValue & 1, (intValue & 3) != 2);
        Unit unit = Unit.INSTANCE;
        if (shouldRender) {
            long color = SurfaceModifiers.colorAtElevation(this.colorValue, this.elevation, composer);
            Object density = composer.consume(UiLocals.DENSITY);
            // The radius is converted to pixels with the density current in this composition, so a
            // density change yields a new pixel value.
            float radiusPx = ((DensityConverter) density).toPx(this.cornerRadius);
            Modifier surface = SurfaceModifiers.surface(this.modifier, this.layoutDirection, color, this.alignment, radiusPx);
            Object semanticsBlock = composer.rememberedValue();
            EmptyMarker empty = CommonUtilsHolder.EMPTY;
            // The remembered slot holds EMPTY only the first time, so the semantics lambda is
            // created once and reused on later recompositions.
            if (semanticsBlock == empty) {
                semanticsBlock = new ModifierLambdas(19);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier withSemantics = Semantics.semantics(surface, false, (Callback) semanticsBlock);
            Object pointerHandler = composer.rememberedValue();
            // The pointer handler is remembered the same way, and its key is Unit, which never
            // changes between compositions.
            if (pointerHandler == empty) {
                pointerHandler = PointerHandlers.DEFAULT_HANDLER;
                composer.updateRememberedValue(pointerHandler);
            }
            Modifier withPointerInput = PointerInputs.pointerInput(withSemantics, unit, (PointerInputEventHandler) pointerHandler);
            Scope boxPolicy = BoxPolicies.boxMeasurePolicy(ConfigKind.SURFACE_ALIGNMENT, true);
            int keyHash = CompositeKeys.currentCompositeKeyHash(composer);
            ContentState locals = composer.currentCompositionLocalMap();
            Modifier materialized = CloseableKt.materializeModifier(composer, withPointerInput);
            Themes.Companion.getClass();
            NodeFactory factory = Keys.CONSTRUCTOR;
            composer.startReusableNode();
            // On first insertion a new node is created; on recomposition the existing node is
            // reused and only updated by the setters below.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            CommonUtils.set(Keys.SET_MEASURE_POLICY, composer, boxPolicy);
            CommonUtils.set(Keys.SET_LOCALS, composer, locals);
            NodeUpdater setKeyHash = Keys.SET_KEY_HASH;
            // The key hash is written only when inserting or when it differs from the remembered
            // value, which avoids a redundant update.
            if (composer.inserting || !CommonChecks.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            CommonUtils.set(Keys.SET_MODIFIER, composer, materialized);
            Integer num = 0;
            // Content is composed inside the node with a changed mask of 0, and end(true) then
            // closes the node started above.
            this.content.invoke(composer, num);
            composer.end(true);
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }
}
