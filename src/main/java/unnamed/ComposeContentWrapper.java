/*
 * Packs the arguments of seven different composable calls into one Function2, so each call can be
 * replayed when the Composer invokes it with (composer, changed). Each constructor sets kind to a
 * fixed value from 0 to 6 and spreads its arguments across the same shared fields in its own
 * order. invoke switches on kind, casts the fields back, and passes them with the composer and the
 * stored change mask to the matching render call. Where a value is stored depends on kind, so a
 * constructor and its invoke case must be changed together.
 */
package unnamed;

public final class ComposeContentWrapper implements Function2 {
    /**
     * Selects both the constructor layout and the invoke branch. Only the constructors assign it,
     * and always to a value from 0 through 6.
     */
    public final int kind;
    /**
     * The Object fields are shared slots whose meaning and runtime type change with kind. For
     * example, owner holds a Modifier for kinds 0, 2, 4, 5 and 6, but an OverlayHost for kind 1
     * and a Function2 for kind 3.
     */
    public final Object scope;
    public final Object owner;
    public final boolean enabled;
    public final Object state;
    public final Object modifier;
    public final Object content;
    public final Object callback;
    public final int flags;

    /**
     * Kind 1 is the inline layout with selection handles. binder goes to scope, currentView to
     * owner and replyContent to callback.
     */
    public ComposeContentWrapper(LifecycleBinder binder, PreferenceState state, boolean enabled, Callback toggleForm, ComposeContext showCards, OverlayHost currentView, DensityConverter replyContent, int $changed) {
        this.kind = 1;
        this.scope = binder;
        this.state = state;
        this.enabled = enabled;
        this.modifier = toggleForm;
        this.content = showCards;
        this.owner = currentView;
        this.callback = replyContent;
        this.flags = $changed;
    }

    /**
     * Kind 0 stores args, currentTab and the two slot states in scope, state, modifier and
     * content. The Modifier argument itself is stored in owner.
     */
    public ComposeContentWrapper(ContentArgs args, ValueProducer currentTab, SlotState lyricsLines, SlotState tabsGroup, Modifier modifier, boolean isLocked, SlotCallback onTabSelected, int $changed) {
        this.kind = 0;
        this.scope = args;
        this.state = currentTab;
        this.modifier = lyricsLines;
        this.content = tabsGroup;
        this.owner = modifier;
        this.enabled = isLocked;
        this.callback = onTabSelected;
        this.flags = $changed;
    }

    /**
     * Kind 2 crosses the slots: the Modifier goes to owner and indicatorColor to scope. invoke
     * reads them back in the same crossed order.
     */
    public ComposeContentWrapper(Modifier comp, ValueProducer isExpanded, boolean enabled, SizeSpec indicatorColor, SizeCalculator strokeWidth, InteractionTracker thumbSize, Function2 trackColor, int $changed) {
        this.kind = 2;
        this.owner = comp;
        this.state = isExpanded;
        this.enabled = enabled;
        this.scope = indicatorColor;
        this.modifier = strokeWidth;
        this.content = thumbSize;
        this.callback = trackColor;
        this.flags = $changed;
    }

    /**
     * Kind 5 stores the boolean named modifier as enabled, and modifier2 ends up in callback.
     */
    public ComposeContentWrapper(FloatConsumer floatProvider, Modifier disableBgAnimations, boolean modifier, TenValues thumbSize, InteractionTracker inputMethod, ActionOptions style, ActionOptions modifier2, int $changed) {
        this.kind = 5;
        this.scope = floatProvider;
        this.owner = disableBgAnimations;
        this.enabled = modifier;
        this.state = thumbSize;
        this.modifier = inputMethod;
        this.content = style;
        this.callback = modifier2;
        this.flags = $changed;
    }

    /**
     * Kind 4 stores showSwitch as enabled and onCheckedChange in scope, matching the order in
     * which ImportContent.render reads them in invoke.
     */
    public ComposeContentWrapper(boolean showSwitch, ValueProducer isChecked, Modifier comp, ErrorState onCheckedChange, ChipStyle subtitle, ComposeContentFunction forceLandscape, ActionOptions forceRotation, int $changed) {
        this.kind = 4;
        this.enabled = showSwitch;
        this.state = isChecked;
        this.owner = comp;
        this.scope = onCheckedChange;
        this.modifier = subtitle;
        this.content = forceLandscape;
        this.callback = forceRotation;
        this.flags = $changed;
    }

    /**
     * Kind 6 keeps the Boolean isChromeOs in the Object field callback and inCall in enabled.
     */
    public ComposeContentWrapper(ItemHolder icon, ActionHandler services, ValueProducer sensors, Callback clickListener, Modifier parent, Boolean isChromeOs, boolean inCall, int lay, int $changed) {
        this.kind = 6;
        this.scope = icon;
        this.modifier = services;
        this.state = sensors;
        this.content = clickListener;
        this.owner = parent;
        this.callback = isChromeOs;
        this.enabled = inCall;
        this.flags = $changed;
    }

    /**
     * Kind 3 stores the Function2 builder in owner and the two ValueProducers in state and
     * callback.
     */
    public ComposeContentWrapper(ActionOptions descriptions, ActionOptions videoHandler, ActionOptions deviceInfo, Function2 builder, boolean serviceConnection, ValueProducer appPickerLauncher, ValueProducer resolverFlag, int $changed) {
        this.kind = 3;
        this.scope = descriptions;
        this.modifier = videoHandler;
        this.content = deviceInfo;
        this.owner = builder;
        this.enabled = serviceConnection;
        this.state = appPickerLauncher;
        this.callback = resolverFlag;
        this.flags = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 5:
                Composer $composer = (Composer) p1;
                ((Number) p2).intValue();
                FloatConsumerUtils.apply((FloatConsumer) this.scope, (Modifier) this.owner, this.enabled, (TenValues) this.state, (InteractionTracker) this.modifier, (ActionOptions) this.content, (ActionOptions) this.callback, $composer, FlagUtils.normalize(this.flags | 1));
                return Unit.INSTANCE;
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                ComposeMutation.render((ContentArgs) this.scope, (ValueProducer) this.state, (SlotState) this.modifier, (SlotState) this.content, (Modifier) this.owner, this.enabled, (SlotCallback) this.callback, composer, FlagUtils.normalize(this.flags | 1));
                return Unit.INSTANCE;
            case 1: {
                LifecycleBinder binder = (LifecycleBinder) this.scope;
                PreferenceState preferenceState = (PreferenceState) this.state;
                Composer $composer2 = (Composer) p1;
                int changed = (Integer) p2;
                // The composer may skip this group only when bit 0 is clear and the low two bits
                // equal 2. For changed = 2 the call gets (0, false); for changed = 3 it gets (1,
                // true) and the body runs.
                if ($composer2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    SelectionLayoutPolicy layoutPolicy = new SelectionLayoutPolicy(preferenceState, (Callback) this.modifier, (ComposeContext) this.content, (OverlayHost) this.owner, (DensityConverter) this.callback, this.flags);
                    int compositionId = Long.hashCode($composer2.compositionId);
                    ContentState contentState = $composer2.rememberContext();
                    Modifier resolvedModifier = ModifierResolver.resolveModifier($composer2, EmptyModifier.INSTANCE);
                    NodeFactory factory = NodeSetters.CONSTRUCTOR;
                    // Node setup order matters here. First start the reusable node, then create it
                    // while the composer is inserting or reuse the existing one otherwise. Next
                    // push each value through its setter, and finally let endGroup(true) close the
                    // node.
                    $composer2.startReusableNode();
                    if ($composer2.inserting) {
                        $composer2.createNode(factory);
                    } else {
                        $composer2.useNode();
                    }
                    CommonUtils.updateComposerValue(NodeSetters.SET_FIRST, $composer2, layoutPolicy);
                    CommonUtils.updateComposerValue(NodeSetters.SET_SECOND, $composer2, contentState);
                    Integer id = compositionId;
                    CommonUtils.updateComposerValue(NodeSetters.SET_ID, $composer2, id);
                    CommonUtils.registerSideEffect($composer2, NodeSetters.ON_DISPOSE);
                    CommonUtils.updateComposerValue(NodeSetters.SET_MODIFIER, $composer2, resolvedModifier);
                    $composer2.endGroup(true);
                    boolean showHandles = true;
                    // Handles are shown only when the handle state is not None, a layout exists,
                    // that layout is visible and enabled is true. If any one of these fails,
                    // showHandles stays false.
                    if (preferenceState.getHandleState() != HandleState.None && preferenceState.getLayout() != null) {
                        LayoutInfo layout = preferenceState.getLayout();
                        if (!layout.isVisible() || !this.enabled) {
                            showHandles = false;
                        }
                    } else {
                        showHandles = false;
                    }
                    SelectionHandles.showSelectionHandles(binder, showHandles, $composer2, 0);
                    // The cursor handle gets its own group when shown. The else branch opens and
                    // closes an empty group under a different key, so each branch keeps a distinct
                    // group in the composition.
                    if (preferenceState.getHandleState() == HandleState.Cursor && this.enabled) {
                        $composer2.startGroup(-714666198);
                        SelectionHandles.showCursorHandle(binder, $composer2, 0);
                        $composer2.endGroup(false);
                    } else {
                        $composer2.startGroup(-714589318);
                        $composer2.endGroup(false);
                    }
                } else {
                    // Nothing needs recomposing, so the composer jumps past the contents of this
                    // group.
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4:
                Composer $composer3 = (Composer) p1;
                ((Number) p2).intValue();
                ImportContent.render(this.enabled, (ValueProducer) this.state, (Modifier) this.owner, (ErrorState) this.scope, (ChipStyle) this.modifier, (ComposeContentFunction) this.content, (ActionOptions) this.callback, $composer3, FlagUtils.normalize(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer $composer4 = (Composer) p1;
                ((Number) p2).intValue();
                StatusIconDefaults.StatusLayout((ActionOptions) this.scope, (ActionOptions) this.modifier, (ActionOptions) this.content, (Function2) this.owner, this.enabled, (ValueProducer) this.state, (ValueProducer) this.callback, $composer4, FlagUtils.normalize(this.flags | 1));
                return Unit.INSTANCE;
            // The default branch serves kind 6, the only kind the other cases do not list. Unlike
            // the other branches, it passes a normalized constant 1 and the stored mask as two
            // separate arguments.
            default:
                Composer $composer5 = (Composer) p1;
                ((Number) p2).intValue();
                FlowBuilderKt.build((ItemHolder) this.scope, (ActionHandler) this.modifier, (ValueProducer) this.state, (Callback) this.content, (Modifier) this.owner, (Boolean) this.callback, this.enabled, $composer5, FlagUtils.normalize(1), this.flags);
                return Unit.INSTANCE;
            case 2:
                Composer $composer6 = (Composer) p1;
                ((Number) p2).intValue();
                DefaultStyle.render((Modifier) this.owner, (ValueProducer) this.state, this.enabled, (SizeSpec) this.scope, (SizeCalculator) this.modifier, (InteractionTracker) this.content, (Function2) this.callback, $composer6, FlagUtils.normalize(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
