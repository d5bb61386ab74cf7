/*
 * Adds semantic actions for a modal sheet to an EventData receiver. It always adds a dismiss
 * action, and adds an expand or a collapse action depending on the sheet's current anchor.
 */
package unnamed;

public final class ExpandedMenuContent implements Callback {
    public final String $collapseLabel;
    public final boolean $enabled;
    public final String $expandLabel;
    public final String $partialLabel;
    public final ValueProducer $onDismiss;
    public final ModalSheetState $scope;
    public final ActionContext $state;

    public ExpandedMenuContent(boolean enabled, ModalSheetState scope, String expandLabel, String collapseLabel, String partialLabel, ValueProducer onDismiss, ActionContext coroutineScope) {
        this.$enabled = enabled;
        this.$scope = scope;
        this.$expandLabel = expandLabel;
        this.$collapseLabel = collapseLabel;
        this.$partialLabel = partialLabel;
        this.$onDismiss = onDismiss;
        this.$state = coroutineScope;
    }

    @Override
    public final Object invoke(Object object) {
        ModalSheetState scope = this.$scope;
        ValueHolder anchoredDraggableState = scope.anchoredDraggableState;
        EventData receiver = (EventData) object;
        // Nothing is added when enabled is false. Otherwise dismiss is always added. Expand is
        // offered only while the sheet is at PartiallyExpanded, and collapse only when the sheet
        // is elsewhere and the anchor map has a PartiallyExpanded entry, so at most one of the two
        // appears.
        if (this.$enabled) {
            InputConnection2 inputConnection2 = new InputConnection2(1, this.$onDismiss);
            receiver.put(SemanticActions.DISMISS, new LabeledAction(this.$expandLabel, inputConnection2));
            // The current anchor is read from currentValueState when the actions are built, not
            // when they run.
            SheetValue current = (SheetValue) ((StateCell) anchoredDraggableState.currentValueState).getValue();
            ActionContext coroutineScope = this.$state;
            SheetValue partial = SheetValue.PartiallyExpanded;
            if (current == partial) {
                FocusTarget focusTarget = new FocusTarget(scope, coroutineScope, scope, 9);
                receiver.put(SemanticActions.EXPAND, new LabeledAction(this.$collapseLabel, focusTarget));
            } else if (anchoredDraggableState.anchors().anchorMap.containsKey(partial)) {
                ActionInvoker2 invoker = new ActionInvoker2(7, scope, coroutineScope);
                receiver.put(SemanticActions.COLLAPSE, new LabeledAction(this.$partialLabel, invoker));
            }
        }
        return Unit.INSTANCE;
    }
}
