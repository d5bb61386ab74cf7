/*
 * Emits a drag-handle composable inside a restart group: it builds a layout node centered
 * horizontally and fills it with a tooltip box showing the localized drag-handle description.
 * Across passes the composer keeps a position provider keyed on a 4 dp spacing in pixels, and a
 * tooltip state, in remembered slots. Each is rebuilt only when its inputs change or its slot is
 * still empty. Whether the body runs or is skipped, the scope returned by endRestartGroup gets a
 * RestartLambda holding the modifier and change bits.
 */
package unnamed;

import com.garlerix.screen.record.R;

public abstract class BottomSheetDragHandle {

    /**
     * Static tween animation spec built from 300 and 2 with the default easing, created once when
     * the class loads.
     */
    public static final AnimationSpec DragHandleShape = AnimationSpecKt.tween(300, 2, Easing.DEFAULT);

    public static final void DragHandle(final ActionOptions modifier, Composer composerValue, final int changed) {
        composerValue.startRestartGroup(1033612924);
        // The body runs unless shouldExecute allows a skip. It gets the low change bit and whether
        // the bits under mask 19 differ from 18.
        if (composerValue.shouldExecute(changed & 1, (changed & 19) != 18)) {
            String description = MathUtils.stringResource(R.string.m3c_bottom_sheet_drag_handle_description, composerValue);
            HorizontalAlignment alignment = Alignments.centerHorizontally;
            AlignedElement alignedElement = new AlignedElement(alignment);
            // The node's measure policy is a box policy anchored at top-start. Centering comes
            // from the AlignedElement modifier, while the caller's modifier goes to the tooltip
            // box.
            MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.topStart, false);
            int keyHash = ListUtils.currentCompositeKeyHash(composerValue);
            CompositionLocalMap locals = composerValue.currentLocals();
            Modifier materialized = AnimationSpecKt.materializeModifier(composerValue, alignedElement);
            NodeFactory constructor = NodeOps.constructor;
            // Node creation and property setting must sit between startReusableNode and the
            // endGroup(true) below. A new node is created only while the composer is inserting;
            // otherwise the existing node is reused.
            composerValue.startReusableNode();
            if (composerValue.inserting) {
                composerValue.createNode(constructor);
            } else {
                composerValue.useNode();
            }
            ComposeHelpers.setNodeProperty(NodeOps.setMeasurePolicy, composerValue, measurePolicy);
            ComposeHelpers.setNodeProperty(NodeOps.setLocals, composerValue, locals);
            NodeSetter setKeyHash = NodeOps.setCompositeKeyHash;
            // The key hash is written only on insert or when the remembered value differs, so an
            // unchanged node is not rewritten on every pass.
            if (composerValue.inserting || !MediaHelpers.areEqual(composerValue.rememberedValue(), keyHash)) {
                ComposeInternals.updateCompositeKeyHash(keyHash, composerValue, keyHash, setKeyHash);
            }
            ComposeHelpers.setNodeProperty(NodeOps.setModifier, composerValue, materialized);
            float caretSize = TooltipMetrics.caretSize;
            PaddingSpec padding = TooltipLayouts.defaultPadding;
            // Converts 4 dp with the current density, e.g. a density of 2.0 gives 8 px. Any change
            // in this pixel value replaces the remembered provider.
            int spacingPx = ((Density) composerValue.consume(CompositionLocals.localDensity)).roundToPx(4.0F);
            boolean spacingChanged = composerValue.changedInt(spacingPx);
            Object positionProvider = composerValue.rememberedValue();
            CacheSentinel cacheSentinel = ComposeDefaults.EMPTY;
            if (spacingChanged || positionProvider == cacheSentinel) {
                positionProvider = new TooltipPositionProvider(spacingPx);
                composerValue.updateRememberedValue(positionProvider);
            }
            TooltipPositionProvider provider = (TooltipPositionProvider) positionProvider;
            ActionOptions tooltip = ComposableLambdas.rememberLambda(2059851063, new DescriptionTooltip(2, description), composerValue);
            TooltipStateValue defaultState = TooltipStates.defaultState;
            // Uses | rather than || so both inputs are compared and recorded on every pass.
            boolean stateChanged = composerValue.changedBoolean(false) | composerValue.changed(defaultState);
            Object tooltipState = composerValue.rememberedValue();
            if (stateChanged || tooltipState == cacheSentinel) {
                tooltipState = new TooltipStateImpl(defaultState);
                composerValue.updateRememberedValue(tooltipState);
            }
            TooltipLayouts.tooltipBox(provider, tooltip, (TooltipStateImpl) tooltipState, null, false, modifier, composerValue, 100663344);
            composerValue.endGroup(true);
        } else {
            composerValue.skipToGroupEnd();
        }
        // endRestartGroup may return null, and then no restart block is attached.
        final ScopeUpdate scopeUpdate = composerValue.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new RestartLambda(modifier, changed, 4);
        }
    }
}
