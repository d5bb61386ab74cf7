/*
 * Emits one layout node around a content lambda, in one of two forms chosen by kind. Kind 0 uses a
 * top-start measure policy with an empty modifier and calls the content directly. Any other kind
 * wraps the content in a weighted node with a column policy. Both paths follow the same order:
 * decide whether to compose, start a reusable node, create or reuse it, push the measure policy,
 * local map, key hash and modifier, then run the content. When composing is not needed, the whole
 * group is skipped.
 */
package unnamed;

public final class ComposeLambda4 implements BinaryFunction {
    public final ActionOptions content;
    public final int kind;

    public ComposeLambda4(ActionOptions composableLambda, int i) {
        this.kind = i;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changed1;
        LinearPolicy scopeInstance;
        UiModifier modifier;
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ActionOptions composableLambda = this.content;
        switch (i) {
            case 0:
                UiComposer composer2 = (UiComposer) composer;
                changed1 = ((Number) changed).intValue();
                // The low two bits of changed choose the second argument: 2 in those bits passes
                // false, and any other value passes true. For example, changed 6 gives 6 & 3 = 2,
                // so false is passed and bit 0 decides alone.
                if (composer2.shouldCompose(changed1 & 1, (changed1 & 3) != 2)) {
                    scopeInstance = LayoutPolicies.rememberMeasurePolicy(DrawHelpers.topStart, ConfigKind.start, composer2, 0);
                    changed1 = ListUtils.getCompositeKeyHash(composer2);
                    ContentState compositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    modifier = SharedHelpers.materializeModifier(composer2, Dimens.EMPTY);
                    Themes.INSTANCE.getClass();
                    EmptyContext emptyContext = Keys.emptyContext;
                    composer2.startReusableNode();
                    // A new node is created only while the composer is inserting; otherwise the
                    // node already at this position is reused before the setters run.
                    if (composer2.inserting) {
                        composer2.createNode(emptyContext);
                    } else {
                        composer2.useNode();
                    }
                    CommonUtils.updateComposerValue(Keys.setMeasurePolicy, composer2, scopeInstance);
                    CommonUtils.updateComposerValue(Keys.setLocalMap, composer2, compositionLocalMap);
                    ComposeSetter setCompositeKeyHash = Keys.setCompositeKeyHash;
                    // The key hash is written only when inserting, or when the remembered value
                    // differs from the current hash, so an unchanged hash causes no update.
                    if (composer2.inserting || !MediaHelpers.objectsEqual(composer2.rememberedValue(), Integer.valueOf(changed1))) {
                        MessageBuilder.updateCompositeKeyHash(changed1, composer2, changed1, setCompositeKeyHash);
                    }
                    CommonUtils.updateComposerValue(Keys.setModifier, composer2, modifier);
                    int i2 = 6;
                    // The content receives the shared ComposeModifiers instance as its scope and
                    // the constant 6 as its flags.
                    composableLambda.apply(ComposeModifiers.instance, composer2, Integer.valueOf(i2));
                    // Closes the group opened by startReusableNode above; the two calls must stay
                    // paired.
                    composer2.endGroupFlagged(true);
                } else {
                    composer2.skipCurrentGroup();
                }
                return unit;
            default:
                UiComposer boxComposer = (UiComposer) composer;
                changed1 = ((Number) changed).intValue();
                if (boxComposer.shouldCompose(changed1 & 1, (changed1 & 3) != 2)) {
                    float f = 1.0f;
                    // The weight is the constant 1.0, so this check always passes; it still states
                    // the rule that a weight must be greater than zero.
                    if (!(f > 0.0d)) {
                        ArgumentChecks.check("invalid weight; must be greater than zero");
                    }
                    // Any weight above Float.MAX_VALUE is capped to it before the ScaleElement is
                    // built, and all four padding values are zero.
                    UiModifier paddingOfDefault = RecordingComposables.paddingOfDefault(new ScaleElement(f > Float.MAX_VALUE ? Float.MAX_VALUE : f, true), 0.0f, 0.0f, 0.0f, 0.0f, 10);
                    StackPolicy boxMeasurePolicy = Remember.rememberScope(ConfigKind.column, false);
                    int scope = ListUtils.getCompositeKeyHash(boxComposer);
                    ContentState compositionLocalMap2 = boxComposer.getCurrentCompositionLocalMap();
                    UiModifier materializeModifier = SharedHelpers.materializeModifier(boxComposer, paddingOfDefault);
                    Themes.INSTANCE.getClass();
                    EmptyContext emptyContext2 = Keys.emptyContext;
                    boxComposer.startReusableNode();
                    if (boxComposer.inserting) {
                        boxComposer.createNode(emptyContext2);
                    } else {
                        boxComposer.useNode();
                    }
                    CommonUtils.updateComposerValue(Keys.setMeasurePolicy, boxComposer, boxMeasurePolicy);
                    CommonUtils.updateComposerValue(Keys.setLocalMap, boxComposer, compositionLocalMap2);
                    ComposeSetter setCompositeKeyHash2 = Keys.setCompositeKeyHash;
                    if (boxComposer.inserting || !MediaHelpers.objectsEqual(boxComposer.rememberedValue(), Integer.valueOf(scope))) {
                        MessageBuilder.updateCompositeKeyHash(scope, boxComposer, scope, setCompositeKeyHash2);
                    }
                    CommonUtils.updateComposerValue(Keys.setModifier, boxComposer, materializeModifier);
                    // Unlike kind 0, the content here runs through MessageBuilder.invokeBlock
                    // instead of being applied with a scope and fixed flags.
                    MessageBuilder.invokeBlock(0, composableLambda, boxComposer, true);
                } else {
                    boxComposer.skipCurrentGroup();
                }
                return unit;
        }
    }
}
