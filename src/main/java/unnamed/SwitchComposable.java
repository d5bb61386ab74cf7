/*
 * Composable body that emits one layout node with padding and a box measure policy. Inside it, it
 * draws the recording controls from the captured controller, view model, texts and show-options
 * state.
 */
package unnamed;

public final class SwitchComposable implements Function2 {
    public final Configuration2 $controller;
    public final Quality $modifier;
    public final boolean $showLoading;
    public final MutableState $showOptions$delegate;
    public final ValueProducer $startText;
    public final ValueProducer $statusText;
    public final ControlState $viewModel$delegate;
    public final ValueProducer $stopText;
    public final ValueProducer $timerText;


    public SwitchComposable(Configuration2 controller, ControlState viewModel, boolean showLoading, Quality modifier, ValueProducer startText, ValueProducer statusText, ValueProducer stopText, ValueProducer timerText, MutableState state) {
        this.$controller = controller;
        this.$viewModel$delegate = viewModel;
        this.$showLoading = showLoading;
        this.$modifier = modifier;
        this.$startText = startText;
        this.$statusText = statusText;
        this.$stopText = stopText;
        this.$timerText = timerText;
        this.$showOptions$delegate = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int intValue = (Integer) object2;
        // When shouldExecute declines, skipToGroupEnd keeps the earlier output and nothing below
        // runs.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Modifier padded = Paddings.padding(ModifierRoot.INSTANCE, 0.0F, 0.0F, 4.0F, 0.0F, 11);
            LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.ORIGIN, false);
            int hashCode = Long.hashCode(composer.keyHash);
            LocalMap locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, padded);
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            // startNode comes first, so that creating or reusing the node and the setters that
            // follow all act on this node. end(true) closes it after the content.
            composer.startNode();
            // While inserting, a new node is built from the factory. Otherwise the existing node
            // is reused and only the setters below change it.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The measure policy, locals and key hash are set before ON_APPLY runs, and the
            // materialized modifier is set after it.
            NodeUpdater.set(NodeOps.SET_MEASURE_POLICY, composer, policy);
            NodeUpdater.set(NodeOps.SET_LOCALS, composer, locals);
            Integer integer = hashCode;
            NodeUpdater.set(NodeOps.SET_KEY_HASH, composer, integer);
            NodeUpdater.apply(composer, NodeOps.ON_APPLY);
            NodeUpdater.set(NodeOps.SET_MODIFIER, composer, materialized);
            // The show-options state is read here, so showRecordingState gets the value it has
            // during this pass.
            boolean booleanValue = (Boolean) this.$showOptions$delegate.getValue();
            LibraryScreenKt.showRecordingState(this.$controller, this.$viewModel$delegate, this.$showLoading, this.$modifier, booleanValue, this.$startText, this.$statusText, this.$stopText, this.$timerText, composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
