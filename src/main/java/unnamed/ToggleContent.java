/*
 * Composable content lambda that wraps a child builder in a centred box whose scale and alpha are
 * animated. The state counts as collapsed when the start and end colours are equal. The
 * animatables start at alpha 0 and scale 0.8 when collapsed, and at 1 for both otherwise. Launched
 * effects keyed on that flag drive them with fast spring specs. A gesture modifier gets a callback
 * built from the label, the start colour and the flag.
 */
package unnamed;

public final class ToggleContent implements ComposeContentFunction {
    public final ColorValue $start;
    public final ColorValue $end;
    public final ValueSource $spring;
    public final String $label;

    public ToggleContent(ColorValue colorValue, ColorValue colorValue2, ValueSource valueSource, String str) {
        this.$start = colorValue;
        this.$end = colorValue2;
        this.$spring = valueSource;
        this.$label = str;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        BiCallback contentBuilder = (BiCallback) o;
        UiComposer composer = (UiComposer) o1;
        int i = ((Number) o2).intValue();
        // Mask 6 describes contentBuilder: 4 means changed and 2 means unchanged. A value the
        // caller already set in those bits is kept.
        if ((i & 6) == 0) {
            i |= composer.changedInstance(contentBuilder) ? 4 : 2;
        }
        // Skips only when i & 19 equals 18 (2 + 16): contentBuilder unchanged, bit 16 set and bit
        // 0 clear.
        if (composer.shouldExecute(i & 1, (i & 19) != 18)) {
            ColorValue end = this.$end;
            ColorValue start = this.$start;
            boolean collapsed = ObjectsHelper.objectsEqual(start, end);
            MotionSpec effectsSpec = MediaHelpers.springSpec(SpringSpeed.FastEffects, composer);
            boolean startChanged = composer.changed(start);
            ValueSource spring = this.$spring;
            boolean producerChanged = startChanged | composer.changedInstance(spring);
            Object colorScheme = composer.rememberedValue();
            EmptySlot empty = ComposerDefaults.EMPTY;
            // The producer is recreated whenever start or the spring source changes. It is one of
            // the alpha effect's inputs, so those changes also rebuild that effect.
            if (producerChanged || colorScheme == empty) {
                colorScheme = new TargetProducer(3, start, spring);
                composer.updateRememberedValue(colorScheme);
            }
            ValueProducer producer = (ValueProducer) colorScheme;
            Object bounds = composer.rememberedValue();
            float f1 = 1.0F;
            // The animatables are created once, with starting values taken from the flag at first
            // composition. Later flips of the flag move them only through the effects, never by
            // re-creation.
            if (bounds == empty) {
                bounds = Animatables.create(!collapsed ? 1.0F : 0.0F);
                composer.updateRememberedValue(bounds);
            }
            AnimatedBoundsState knob = (AnimatedBoundsState) bounds;
            Boolean collapsedKey = collapsed;
            boolean knobChanged = composer.changedInstance(knob) | composer.changedBoolean(collapsed) | composer.changedInstance(effectsSpec) | composer.changed(producer);
            Object knobAlpha = composer.rememberedValue();
            if (knobChanged || knobAlpha == empty) {
                FloatAnimationEffect alphaEffect = new FloatAnimationEffect(knob, collapsed, effectsSpec, producer, null);
                composer.updateRememberedValue(alphaEffect);
                knobAlpha = alphaEffect;
            }
            // The alpha effect is launched keyed on the collapsed flag.
            CoroutineBuilders.launchedEffect((BiCallback) knobAlpha, composer, collapsedKey);
            AnimationProgress alphaProgress = knob.state;
            MotionSpec spatialSpec = MediaHelpers.springSpec(SpringSpeed.FastSpatial, composer);
            Object expanded = composer.rememberedValue();
            if (expanded == empty) {
                expanded = Animatables.create(collapsed ? 0.8F : f1);
                composer.updateRememberedValue(expanded);
            }
            AnimatedBoundsState scaleState = (AnimatedBoundsState) expanded;
            Boolean collapsedKey2 = collapsed;
            boolean scaleChanged = composer.changedInstance(scaleState) | composer.changedBoolean(collapsed) | composer.changedInstance(spatialSpec);
            Object scaleEffect = composer.rememberedValue();
            if (scaleChanged || scaleEffect == empty) {
                FloatingToolVisibility floatingToolVisibility = new FloatingToolVisibility(scaleState, collapsed, spatialSpec, null, 4);
                composer.updateRememberedValue(floatingToolVisibility);
                scaleEffect = floatingToolVisibility;
            }
            CoroutineBuilders.launchedEffect((BiCallback) scaleEffect, composer, collapsedKey2);
            AnimationProgress scaleProgress = scaleState.state;
            // scaleX and scaleY read the same animated value, so the scaling stays uniform.
            float scaleX = ((Number) scaleProgress.value.getValue()).floatValue();
            float scaleY = ((Number) scaleProgress.value.getValue()).floatValue();
            float alpha = ((Number) alphaProgress.value.getValue()).floatValue();
            UiModifier modifierSizedModifier = BundleDecoder.sizedModifier(Dimens.EMPTY, scaleX, scaleY, alpha, 0.0F, null, 131064);
            boolean stateChanged = composer.changedBoolean(collapsed) | composer.changed(start);
            String label = this.$label;
            boolean labelChanged = stateChanged | composer.changed(label);
            Object mode = composer.rememberedValue();
            if (labelChanged || mode == empty) {
                // The gesture callback captures the label, the start colour and the flag, and is
                // rebuilt when any of them changes.
                mode = new ValueUpdater(5, label, start, collapsed);
                composer.updateRememberedValue(mode);
            }
            UiModifier selectableGestures = SelectionModifiers.selectableGestures(modifierSizedModifier, false, (Callback) mode);
            LayoutPolicy measurePolicy = Remember.box(LogCache.CENTER, false);
            int keyHash = ListUtils.rememberLocalBox(composer);
            ContentState mainContentAlignment = composer.currentLocalMap();
            UiModifier materialized = ModifierKeys.keyed(composer, selectableGestures);
            NodeFactory factory = Keys.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(Keys.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(Keys.SET_DENSITY, composer, mainContentAlignment);
            NodeKey $this$set$iv3 = Keys.SET_COMPOSITE_KEY_HASH;
            // The composite key hash is written only when inserting or when the stored value
            // differs from keyHash.
            if (composer.inserting || !ObjectsHelper.objectsEqual(composer.rememberedValue(), keyHash)) {
                CompositeKeys.applyHash(keyHash, composer, keyHash, $this$set$iv3);
            }
            NodeUpdater.set(Keys.SET_MODIFIER, composer, materialized);
            // contentBuilder receives only its own change bits (i & 14).
            contentBuilder.invoke(composer, i & 14);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
