/*
 * Composable lambda with two behaviours chosen by switchIndex. Index 0 emits one layout node whose
 * modifier chains semantics, a positioning listener keyed on the AnimatedView, and an alpha of 1
 * or 0 depending on whether the view can calculate its position. Inside that node it invokes the
 * content function currently held in the MutableState. Any other index provides a true value for a
 * style local and passes a fresh index-0 instance of this lambda as the provided content, so the
 * outer call sets context and the inner one builds the node.
 */
package unnamed;

public final class OverlayContentLambda extends Lambda implements Function2 {
    /**
     * Chooses the branch in invoke: 0 builds the node, and any other value provides the local
     * around a nested 0 instance.
     */
    public final int switchIndex;
    public final AnimatedView state;
    public final MutableState compositionLocal;

    public OverlayContentLambda(AnimatedView animatedView, MutableState mutableState, int switchIndex) {
        super(2);
        this.switchIndex = switchIndex;
        this.state = animatedView;
        this.compositionLocal = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        MutableState compositionLocal = this.compositionLocal;
        AnimatedView animatedView = this.state;
        switch (this.switchIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // When shouldExecute returns false, skipToGroupEnd skips the whole body, and the
                // nodes emitted earlier stay in place.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Object semanticsBlock = composer.rememberedValue();
                    CacheSentinel cacheSentinel = ChipIcon.EMPTY;
                    // The sentinel marks an empty remembered slot, so the shared semantics block
                    // is stored only on the first composition and read back later.
                    if (semanticsBlock == cacheSentinel) {
                        semanticsBlock = OverlayCallbacks.semanticsBlock;
                        composer.updateRememberedValue(semanticsBlock);
                    }
                    Callback semanticsCallback = (Callback) semanticsBlock;
                    Modifier semanticsModifier = ModifierFactory.semantics(Dimens.DEFAULT, false, semanticsCallback);
                    boolean stateChanged = composer.changed(animatedView);
                    Object positionListener = composer.rememberedValue();
                    // The listener is rebuilt when animatedView changed or the slot is empty, so
                    // it never points at an older view.
                    if (stateChanged || positionListener == cacheSentinel) {
                        positionListener = new OverlayStateListener(animatedView, 1);
                        composer.updateRememberedValue(positionListener);
                    }
                    // Alpha 0 hides the overlay until its position can be calculated, while the
                    // node is still measured and placed.
                    Modifier modifier = ModifierAlpha.alpha(MediaHelpers.onPositioned(semanticsModifier, (Callback) positionListener), animatedView.getCanCalculatePosition() ? 1.0F : 0.0F);
                    LayoutSpec overlaySpec = SecureWindowUtils.overlaySpec;
                    Function2 content = (Function2) compositionLocal.getValue();
                    Object policy = composer.rememberedValue();
                    if (policy == cacheSentinel) {
                        policy = MeasurePolicies.OVERLAY;
                        composer.updateRememberedValue(policy);
                    }
                    LayoutPolicy layoutPolicy = (LayoutPolicy) policy;
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    NodeFactory factory = NodeUpdaters.constructor;
                    // Emits the layout node that hosts the overlay content.
                    composer.startReusableNode();
                    // While inserting, a new node is created from the factory; otherwise the node
                    // already at this slot is reused.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    CommonUtils.set(NodeUpdaters.measurePolicy, composer, layoutPolicy);
                    CommonUtils.set(NodeUpdaters.locals, composer, locals);
                    Integer boxedKeyHash = keyHash;
                    CommonUtils.set(NodeUpdaters.keyHash, composer, boxedKeyHash);
                    CommonUtils.apply(composer, NodeUpdaters.keyHashApplied);
                    CommonUtils.set(NodeUpdaters.modifier, composer, materialized);
                    // Content runs between starting the node and endNode, so anything it emits
                    // becomes a child of this node.
                    content.invoke(composer, 0);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The nested lambda gets index 0, so the provided local is visible while the
                    // node and its content are built.
                    LocalProviders.provide(SecureWindowUtils.secondaryStyle.provides(Boolean.TRUE), ComposeMutation.composableLambda(1022273628, new OverlayContentLambda(animatedView, compositionLocal, 0), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
