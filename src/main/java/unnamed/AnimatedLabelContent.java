/*
 * A compose-style content function that emits one layout node holding an optional text label
 * followed by caller-supplied content, spaced apart by `spacing` and sized by `size`. The invoke
 * method reads the flags argument to decide whether to skip, then builds the modifier and measure
 * policy. It starts the node and writes the policy, the locals, the key hash and the modifier into
 * it. It then emits the label group and the content, and closes the node.
 */
package unnamed;

public final class AnimatedLabelContent implements ComposeContentFunction {
    public final float size;
    public final float spacing;
    public final String label;
    public final ActionOptions content;

    public AnimatedLabelContent(float size, float spacing, String label, ActionOptions content) {
        this.size = size;
        this.spacing = spacing;
        this.label = label;
        this.content = content;
    }

    @Override
    public final Object invoke(Object modifierObj, Object composerObj, Object skipObj) {
        ComposeModifiers internalModifier = (ComposeModifiers) modifierObj;
        UiComposer composer = (UiComposer) composerObj;
        int flags = ((Integer) skipObj).intValue();
        internalModifier.getClass();
        // Bit 0 and bits 0|4 (17) decide skipping: flags 16 gives check 16 and skipCheck false,
        // while 1 or 17 gives skipCheck true.
        int mask = flags & 1;
        int check = flags & 17;
        boolean skipCheck = check != 16;
        boolean shouldSkip = composer.shouldRender(mask, skipCheck);
        // When the composer reports nothing to render, the whole group is skipped and none of the
        // node work below runs.
        if (!shouldSkip) {
            composer.skipToGroupEnd();
            return VoidResult.INSTANCE;
        }
        LayoutModifier size = RecordingComposables.applySize(Dimens.base, this.size);
        ErrorReporter alignment = new ErrorReporter(6);
        float letterSpacing = this.spacing;
        SpacedArrangement sizeAnimation = new SpacedArrangement(letterSpacing, true, alignment);
        LayoutPolicy animation = ColumnPolicies.create(sizeAnimation, ConfigKind.start, composer, 0);
        // The hash of the composer's group key is captured before the node starts and is written
        // into the node as its key hash further down.
        int hashValue = Long.hashCode(composer.groupKeyHash);
        ContentState localMap = composer.currentLocals();
        LayoutModifier fillParent = ModifierResolver.resolve(composer, size);
        DefaultConfig.companion.getClass();
        EmptyContext constructor = ErrorHandler.nodeFactory;
        // Either inserts a new layout node or reuses the existing one
        composer.startNode();
        boolean onDirty = composer.inserting;
        if (onDirty) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        // The four setters write the measure policy, locals, key hash and modifier into the
        // current node; the key-hash applier runs after its setter and before the modifier is set.
        CommonUtils.update(ErrorHandler.measurePolicySetter, composer, animation);
        CommonUtils.update(ErrorHandler.localsSetter, composer, localMap);
        Integer hashKey = hashValue;
        CommonUtils.update(ErrorHandler.keyHashSetter, composer, hashKey);
        CommonUtils.applyUpdate(composer, ErrorHandler.keyHashApplier);
        CommonUtils.update(ErrorHandler.modifierSetter, composer, fillParent);
        String str = this.label;
        // A null label still opens and closes an empty group, under a key one lower than the label
        // branch, so the two cases keep separate group identities.
        if (str == null) {
            composer.startGroup(-1344061769);
            composer.endGroup(false);
        } else {
            composer.startGroup(-1344061768);
            LabelText.draw(str, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, Palette.defaultStyle, composer, 0, 0, 131070);
            composer.endGroup(false);
        }
        // The nested content is invoked with the shared modifier instance and the fixed flag value
        // 6, inside the node opened above.
        Integer six = 6;
        ActionOptions styleParams = this.content;
        ComposeModifiers composable = ComposeModifiers.instance;
        styleParams.invoke(composable, composer, six);
        // Closes the node begun by startNode, after its label and content children have been
        // emitted.
        composer.endGroup(true);
        return VoidResult.INSTANCE;
    }
}
