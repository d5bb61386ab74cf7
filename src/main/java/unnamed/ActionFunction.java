/*
 * Bundles five separate callbacks into one Callback class, and the constructor used fixes the kind
 * that invoke switches on. Each constructor puts its captured objects into the generic slots first
 * to fourth plus a flag, and invoke casts them back to that constructor's types. Kind 0 styles a
 * text layout from a selection state or from animated alpha values. Kind 1 reacts to a pointer
 * offset on a text selection state, kinds 2 and 3 register lazy list items, and kind 4 fills
 * accessibility semantics. An argument of the wrong type for the kind fails with a
 * ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ActionFunction implements Callback {
    /**
     * Picks the invoke branch: 0 to 3 match their own cases and 4 reaches the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Meaning depends on kind: fixed-value switch in kind 0, gate for the selection update in kind
     * 1, renderer argument in kinds 2 and 3, and click-action switch in kind 4.
     */
    public final boolean flag;

    public ActionFunction(boolean flag, StateOwner stateOwner, MutableState mutableState, AlphaSource alphaSource, AlphaSource alphaSource2) {
        this.kind = 0;
        this.flag = flag;
        this.first = stateOwner;
        this.second = mutableState;
        this.third = alphaSource;
        this.fourth = alphaSource2;
    }

    /**
     * Kind 2 later reads the items from ScanResultItems, so a ScanResult of another type fails
     * only when invoke runs.
     */
    public ActionFunction(ScanResult scanResult, ActionHandler actionHandler, Callback popPaneAction, Callback onBackInvoked, boolean flag) {
        this.kind = 2;
        this.first = scanResult;
        this.second = actionHandler;
        this.third = popPaneAction;
        this.fourth = onBackInvoked;
        this.flag = flag;
    }

    public ActionFunction(String str, boolean flag, FieldValue onNextFocus, ValueProducer requestFocus, ValueProducer popPaneAction) {
        this.kind = 4;
        this.first = str;
        this.flag = flag;
        this.second = onNextFocus;
        this.third = requestFocus;
        this.fourth = popPaneAction;
    }

    /**
     * Stores the state in second and the handler in third, the reverse of the argument order, and
     * case 3 reads them back in that same crossed order.
     */
    public ActionFunction(ArrayList arrayList, boolean flag, ActionHandler actionHandler, MutableState mutableState, Callback callback) {
        this.kind = 3;
        this.first = arrayList;
        this.flag = flag;
        this.third = actionHandler;
        this.second = mutableState;
        this.fourth = callback;
    }

    public ActionFunction(PreferenceState preferenceState, DismissActions dismissActions, boolean flag, LifecycleBinder lifecycleBinder, TimelineMapper timelineMapper) {
        this.kind = 1;
        this.first = preferenceState;
        this.second = dismissActions;
        this.flag = flag;
        this.third = lifecycleBinder;
        this.fourth = timelineMapper;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Holder of the selected boolean, read only when flag is set.
                MutableStateHolder selected = ((StateOwner) this.first).state;
                StateHolder2 colorState = (MutableState) this.second;
                StateHolder2 alphaState = (StateHolder2) this.third;
                StateHolder2 endAlphaState = (StateHolder2) this.fourth;
                TextLayoutState layoutState = (TextLayoutState) obj;
                // With flag set the selected state picks fixed values, start alpha 1.0 when
                // selected or 0.8 when not; with flag clear the animated value from alphaState is
                // used as is.
                layoutState.setStartAlpha(!this.flag ? ((Number) alphaState.getValue()).floatValue() : ((Boolean) selected.getValue()).booleanValue() ? 1.0f : 0.8f);
                // Scale follows the same rule as start alpha and, with flag clear, reads the same
                // alphaState, so both track one animation.
                layoutState.setScale(!this.flag ? ((Number) alphaState.getValue()).floatValue() : ((Boolean) selected.getValue()).booleanValue() ? 1.0f : 0.8f);
                // End alpha drops fully to 0.0 when not selected; for example, flag true and
                // selected false gives start 0.8, scale 0.8 and end 0.0.
                layoutState.setEndAlpha(!this.flag ? ((Number) endAlphaState.getValue()).floatValue() : ((Boolean) selected.getValue()).booleanValue() ? 1.0f : 0.0f);
                layoutState.setColor(((ColorValue) colorState.getValue()).value);
                return Unit.INSTANCE;
            }
            case 1: {
                PreferenceState state = (PreferenceState) this.first;
                DismissActions dismissActions = (DismissActions) this.second;
                LifecycleBinder binder = (LifecycleBinder) this.third;
                TimelineMapper mapper = (TimelineMapper) this.fourth;
                OffsetMath offsetMath = (OffsetMath) obj;
                // A state that is not ready dismisses through dismissActions, and a ready one
                // instead cancels any pending job, so each call takes exactly one of the two.
                if (!state.isReady()) {
                    DismissActions.dismiss(dismissActions);
                } else {
                    PendingJob pendingJob = state.pendingJob;
                    if (pendingJob != null) {
                        ((Cancellable) pendingJob).cancel();
                    }
                }
                if (state.isReady() && this.flag) {
                    // Outside selection mode the offset collapses the selection to a caret; in
                    // selection mode the offset goes to the binder instead.
                    if (state.mode() != SelectionMode.Selection) {
                        SelectionRange range = state.selection();
                        if (range != null) {
                            long offset = offsetMath.offset;
                            ValueState textValueState = state.textValueState;
                            UpdateCallback onUpdate = state.onUpdate;
                            // The pointer offset is converted through the selection range and
                            // mapped to a text position, and packing that position twice gives an
                            // empty range, a caret, at that position.
                            int position = mapper.toPosition(range.convert(offset, true));
                            onUpdate.invoke(TextValue.copy((TextValue) textValueState.current, null, RangeUtils.pack(position, position), 5));
                            // Cursor mode is entered only when the text is non-empty, so an empty
                            // field keeps its current mode.
                            if (((MessageText) state.textState.value).text.length() > 0) {
                                SelectionMode cursor = SelectionMode.Cursor;
                                state.modeState.setValue(cursor);
                            }
                        }
                    } else {
                        binder.onRangeChanged(offsetMath);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ScanResult scanResult = (ScanResult) this.first;
                ActionHandler handler = (ActionHandler) this.second;
                Callback popPaneAction = (Callback) this.third;
                Callback onBackInvoked = (Callback) this.fourth;
                ListBuilder listBuilder = (ListBuilder) obj;
                // Throws NullPointerException at once if no builder was passed.
                listBuilder.getClass();
                List list = ((ScanResultItems) scanResult).items;
                ScanItemKeys keys = ScanItemKeys.INSTANCE;
                int size = list.size();
                ItemFactory keyFactory = new ItemFactory(4, list);
                ItemFactory typeFactory = new ItemFactory(list, 5, false);
                ItemRenderer renderer = new ItemRenderer(list, handler, popPaneAction, onBackInvoked, this.flag);
                // Registers one item per list entry; the two factories built over the same list
                // supply keys and content types, and the renderer draws each item.
                listBuilder.items(size, keyFactory, typeFactory, new ComposableBlock(renderer, true, 802480018));
                return Unit.INSTANCE;
            }
            case 3: {
                ArrayList arrayList = (ArrayList) this.first;
                ActionHandler handler = (ActionHandler) this.third;
                MutableState mutableState = (MutableState) this.second;
                Callback callback = (Callback) this.fourth;
                ListBuilder listBuilder = (ListBuilder) obj;
                listBuilder.getClass();
                ArrayItemKeys keys = ArrayItemKeys.INSTANCE;
                int size = arrayList.size();
                ListItemFactory keyFactory = new ListItemFactory(4, arrayList);
                ListItemFactory typeFactory = new ListItemFactory(arrayList, 5, false);
                // Same registration as case 2, but over the ArrayList and with the renderer
                // constructor that takes the flag second.
                ItemRenderer renderer = new ItemRenderer(arrayList, this.flag, handler, mutableState, callback);
                listBuilder.items(size, keyFactory, typeFactory, new ComposableBlock(renderer, true, 802480018));
                return Unit.INSTANCE;
            }
            default: {
                String title = (String) this.first;
                FieldValue fieldValue = (FieldValue) this.second;
                ValueProducer requestFocus = (ValueProducer) this.third;
                ValueProducer popPaneAction = (ValueProducer) this.fourth;
                EventData eventData = (EventData) obj;
                eventData.getClass();
                // Role index and title are always set, and the click action depends on flag.
                SemanticsHelper.setRoleIndex(eventData, 0);
                SemanticsHelper.setTitle(eventData, title);
                if (this.flag) {
                    ClickHandler clickHandler = new ClickHandler(fieldValue, requestFocus, popPaneAction, 1);
                    eventData.addAction(ActionKeys.CLICK, new SemanticsAction(null, clickHandler));
                } else {
                    // Without flag no click action is added and clearAll is applied to the node.
                    SemanticsHelper.clearAll(eventData);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
