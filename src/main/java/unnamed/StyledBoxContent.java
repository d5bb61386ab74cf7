/*
 * A composable body that emits one layout node holding the caller's content. It first decides from
 * the change flags whether to run or skip. It then builds a modifier chain in order: sizing from
 * packedSize and strength, the box shape, a clickable layer with the given enabled flag and
 * callback, and padding. Finally it creates or reuses the node, writes the measure policy, local
 * map, key hash and modifier into it, and runs content inside.
 */
package unnamed;

public final class StyledBoxContent implements Function2 {
    public final Modifier modifier;
    public final SurfaceShape alignment;
    public final long packedSize;
    public final float strength;
    public final RoundedShape shape;
    public final boolean clip;
    public final InteractionTracker layoutPolicy;
    public final boolean enabled;
    public final ValueProducer border;
    public final ComposableLambda2 content;

    public StyledBoxContent(Modifier modifier, SurfaceShape alignment, long packedSize, float strength, RoundedShape shape, boolean clip, InteractionTracker layoutPolicy, boolean enabled, ValueProducer border, ComposableLambda2 content) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.packedSize = packedSize;
        this.strength = strength;
        this.shape = shape;
        this.clip = clip;
        this.layoutPolicy = layoutPolicy;
        this.enabled = enabled;
        this.border = border;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int n = ((Number) o2).intValue();
        int flag = 1;
        // Bit 0 is passed on directly. The second argument is false only when the low two bits
        // read 2: n = 2 may skip, while 0, 1 or 3 run.
        if (composer.shouldExecute(flag & n, (n & 3) != 2)) {
            WrappedFunction layoutDefault = LayoutDefaults.DEFAULT;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier m = this.modifier.then(companion);
            long packedSize = this.packedSize;
            float strength = this.strength;
            // The size depends on the composer, so it is recomputed on each run from the stored
            // packedSize and strength.
            long computedSize = BoxSizing.computeSize(packedSize, strength, composer);
            DensityConverter densityConverter = (DensityConverter) composer.consume(CompositionLocals.density);
            // The density comes from the composition local, and the converted 0f is what applyBox
            // receives.
            float density = densityConverter.toPx(0.0f);
            Modifier sized = BoxSizing.applyBox(m, this.alignment, computedSize, this.shape, density);
            IndicationSpec indication = Borders.create(0.0f, 7, 0L, false);
            boolean enabled = this.enabled;
            ValueProducer onShow = this.border;
            Modifier styled = DefaultStyle.clickable(sized, this.clip, this.layoutPolicy, indication, enabled, null, onShow);
            Modifier padded = ComposeHelpersKt.wrapWithPadding(styled);
            Scope measurePolicy = AlignmentHelper.boxMeasurePolicy(LogCache.defaultAlignment, true);
            // The hash, local map and materialized modifier are all read before the node is
            // emitted, because the setters below write them into that node.
            int hash = ComposeHelpersKt.composerHashCode(composer);
            ContentState localMap = composer.getCurrentCompositionLocalMap();
            Modifier composed = ModifierMaterializer.materialize(composer, padded);
            Themes.defaults.getClass();
            EmptyContext constructor = ComposeNodes.constructor;
            // Emit the layout node: create it while inserting, otherwise reuse the existing one
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeNodes.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(ComposeNodes.setLocalMap, composer, localMap);
            SetterFunction setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
            // The key hash is written only on first insertion or when the remembered value differs
            // from the current hash. Unchanged recompositions therefore skip that update.
            if (composer.inserting || !MediaHelpers.objectsEqual(composer.rememberedValue(), hash)) {
                MessageBuilder.updateComposerKey(hash, composer, hash, setCompositeKeyHash);
            }
            NodeUpdater.set(ComposeNodes.setModifier, composer, composed);
            // Content runs last, after every setter, so it composes into a node whose policy and
            // modifier are already set.
            MessageBuilder.invokeLambda(0, this.content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
