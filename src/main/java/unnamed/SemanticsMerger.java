/*
 * Packs thirty two-argument functions into one class: each static instance fixes a kind from 0 to
 * 29 and invoke switches on it. Kinds 0–9 push a value onto the View of a LayoutNode, 10–12 build
 * a spring, compare enter/exit states or join text, 13–16 only decide whether to skip a group,
 * 17–20 update a LayoutNode, and 21–29 merge two property values or throw.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SemanticsMerger extends Lambda implements Function2 {
    /**
     * Selects the branch in invoke; any value not matched by cases 0 to 28 reaches the default
     * branch and throws the IsPopup error.
     */
    public final int kind;

    /**
     * Every instance passes 2 to the superclass and differs only in kind; the Copy instances at
     * kinds 3 and 4 call the same setters as kinds 1 and 2.
     */
    public static final SemanticsMerger ResetBlockSetter = new SemanticsMerger(2, 0);
    public static final SemanticsMerger UpdateBlockSetter = new SemanticsMerger(2, 1);
    public static final SemanticsMerger ReleaseBlockSetter = new SemanticsMerger(2, 2);
    public static final SemanticsMerger UpdateBlockSetterCopy = new SemanticsMerger(2, 3);
    public static final SemanticsMerger ReleaseBlockSetterCopy = new SemanticsMerger(2, 4);
    public static final SemanticsMerger ModifierSetter = new SemanticsMerger(2, 5);
    public static final SemanticsMerger DensitySetter = new SemanticsMerger(2, 6);
    public static final SemanticsMerger LifecycleOwnerSetter = new SemanticsMerger(2, 7);
    public static final SemanticsMerger SavedStateOwnerSetter = new SemanticsMerger(2, 8);
    public static final SemanticsMerger LayoutDirectionSetter = new SemanticsMerger(2, 9);
    public static final SemanticsMerger SpringSpecMerger = new SemanticsMerger(2, 10);
    public static final SemanticsMerger ExitStateMerger = new SemanticsMerger(2, 11);
    public static final SemanticsMerger DescriptionMerger = new SemanticsMerger(2, 12);
    public static final SemanticsMerger EmptyContentFirst = new SemanticsMerger(2, 13);
    public static final SemanticsMerger EmptyContentSecond = new SemanticsMerger(2, 14);
    public static final SemanticsMerger EmptyContentThird = new SemanticsMerger(2, 15);
    public static final SemanticsMerger EmptyContentFourth = new SemanticsMerger(2, 16);
    public static final SemanticsMerger NoOpNodeMerger = new SemanticsMerger(2, 17);
    public static final SemanticsMerger ContentSetter = new SemanticsMerger(2, 18);
    public static final SemanticsMerger ElementModifierSetter = new SemanticsMerger(2, 19);
    public static final SemanticsMerger NodeUpdater = new SemanticsMerger(2, 20);
    public static final SemanticsMerger ListMerger = new SemanticsMerger(2, 21);
    public static final SemanticsMerger FirstValueMerger = new SemanticsMerger(2, 22);
    public static final SemanticsMerger ListAppender = new SemanticsMerger(2, 23);
    public static final SemanticsMerger FirstTextMerger = new SemanticsMerger(2, 24);
    public static final SemanticsMerger FirstRoleMerger = new SemanticsMerger(2, 25);
    public static final SemanticsMerger FirstStateMerger = new SemanticsMerger(2, 26);
    public static final SemanticsMerger FirstMerger = new SemanticsMerger(2, 27);
    public static final SemanticsMerger DialogUnmergeable = new SemanticsMerger(2, 28);
    public static final SemanticsMerger PopupUnmergeable = new SemanticsMerger(2, 29);

    public SemanticsMerger(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object receiver, Object block) {
        // Holds the View layout direction for case 9; no other branch reads it.
        int i = 0;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 0 to 8 cast the receiver to LayoutNode, fetch its View through
            // NodeViews.toView and pass the second argument to one setter. The result is always
            // Unit, and a receiver of another type fails with ClassCastException.
            case 0:
                LayoutNode node = (LayoutNode) receiver;
                Callback block2 = (Callback) block;
                NodeViews.toView(node).setResetBlock(block2);
                return unit;
            case 1:
                LayoutNode node2 = (LayoutNode) receiver;
                Callback block3 = (Callback) block;
                NodeViews.toView(node2).setUpdateBlock(block3);
                return unit;
            case 2:
                LayoutNode node3 = (LayoutNode) receiver;
                Callback block4 = (Callback) block;
                NodeViews.toView(node3).setReleaseBlock(block4);
                return unit;
            case 3:
                LayoutNode node4 = (LayoutNode) receiver;
                Callback block5 = (Callback) block;
                NodeViews.toView(node4).setUpdateBlock(block5);
                return unit;
            case 4:
                LayoutNode node5 = (LayoutNode) receiver;
                Callback block6 = (Callback) block;
                NodeViews.toView(node5).setReleaseBlock(block6);
                return unit;
            case 5:
                LayoutNode node6 = (LayoutNode) receiver;
                Modifier modifier = (Modifier) block;
                NodeViews.toView(node6).setModifier(modifier);
                return unit;
            case 6:
                LayoutNode node7 = (LayoutNode) receiver;
                DensityConverter density = (DensityConverter) block;
                NodeViews.toView(node7).setDensity(density);
                return unit;
            case 7:
                LayoutNode node8 = (LayoutNode) receiver;
                Session owner = (Session) block;
                NodeViews.toView(node8).setLifecycleOwner(owner);
                return unit;
            case 8:
                LayoutNode node9 = (LayoutNode) receiver;
                SavedStateOwner owner2 = (SavedStateOwner) block;
                NodeViews.toView(node9).setSavedStateRegistryOwner(owner2);
                return unit;
            case 9:
                LayoutNode node10 = (LayoutNode) receiver;
                LayoutDirection direction = (LayoutDirection) block;
                View view10 = NodeViews.toView(node10);
                // Ordinal 0 becomes 0 and ordinal 1 becomes 1, the values of Android's
                // View.LAYOUT_DIRECTION_LTR and LAYOUT_DIRECTION_RTL.
                switch (direction.ordinal()) {
                    case 0:
                        i = 0;
                        break;
                    case 1:
                        i = 1;
                        break;
                    // Any other ordinal calls UnreachableUtil.fail() and returns null without
                    // touching the view.
                    default:
                        UnreachableUtil.fail();
                        return null;
                }
                view10.setLayoutDirection(i);
                return unit;
            // The returned spring is built only from the constant arguments 0.0f, 400.0f,
            // TimeValue(4294967297L) and 1, so its parameters are the same for every pair of
            // TimeValue inputs.
            case 10:
                long toSpeed = ((TimeValue) receiver).value;
                long from = ((TimeValue) block).value;
                Map mapHolder = MapHolder.EMPTY;
                return SpringSpecs.spring(0.0f, 400.0f, new TimeValue(4294967297L), 1);
            // Returns true only when both arguments are the same constant and that constant is
            // PostExit; any other pair gives false.
            case 11:
                EnterExitState parent = (EnterExitState) receiver;
                EnterExitState child = (EnterExitState) block;
                return parent == child && child == EnterExitState.PostExit;
            // An empty first string returns just the second value's toString, so "" and Play give
            // "Play"; otherwise "Play" and Stop give "Play, Stop". A null first string throws at
            // length().
            case 12:
                String parent2 = (String) receiver;
                TextInfo child2 = (TextInfo) block;
                return parent2.length() == 0 ? child2.toString() : new StringBuilder(parent2).append(", ").append(child2).toString();
            // Kinds 13 to 16 share this body. shouldExecute gets bit 0 of changed and whether the
            // low two bits differ from 2, and a false answer skips to the group end. For example,
            // changed = 2 passes (0, false) and changed = 3 passes (1, true).
            case 13:
                Composer composer = (Composer) receiver;
                int changed = ((Number) block).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 14:
                Composer composer2 = (Composer) receiver;
                int changed2 = ((Number) block).intValue();
                if (!composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer composer3 = (Composer) receiver;
                int changed3 = ((Number) block).intValue();
                if (!composer3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 16:
                Composer composer4 = (Composer) receiver;
                int changed4 = ((Number) block).intValue();
                if (!composer4.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    composer4.skipToGroupEnd();
                }
                return unit;
            // Only casts the receiver to LayoutNode and reads the int, leaving the node as it was;
            // a receiver that is not a LayoutNode throws ClassCastException.
            case 17:
                Themes uiNode = (Themes) receiver;
                ((Number) block).intValue();
                ((LayoutNode) uiNode).getClass();
                return unit;
            // Kinds 18 and 19 cast the receiver to LayoutNode and store the value through setScope
            // or setModifier.
            case 18:
                Themes uiNode2 = (Themes) receiver;
                Scope value = (Scope) block;
                ((LayoutNode) uiNode2).setScope(value);
                return unit;
            case 19:
                Themes uiNode3 = (Themes) receiver;
                Modifier value2 = (Modifier) block;
                ((LayoutNode) uiNode3).setModifier(value2);
                return unit;
            // Stores the new config on the node, then reads density, layout direction and text
            // direction from it through Action.get and applies each one to the node.
            case 20:
                Themes uiNode4 = (Themes) receiver;
                SemanticsConfig value3 = (SemanticsConfig) block;
                LayoutNode layoutNode = (LayoutNode) uiNode4;
                layoutNode.semanticsConfig = value3;
                NodeChain nodeChain = layoutNode.nodeChain;
                layoutNode.setDensity((DensityConverter) Action.get((ContentState) value3, SemanticsKeys.DENSITY));
                LayoutDirection layoutDirection = (LayoutDirection) Action.get((ContentState) value3, SemanticsKeys.LAYOUT_DIRECTION);
                // Invalidation runs only on an actual change; passing the same direction again
                // leaves layout and handlers untouched.
                if (layoutNode.layoutDirection != layoutDirection) {
                    layoutNode.layoutDirection = layoutDirection;
                    layoutNode.invalidateLayout();
                    LayoutNode parent3 = layoutNode.getParent();
                    // A node with a parent asks that parent to relayout. A root asks its owner,
                    // cast to ComposeHostView, to invalidate, and a node with neither skips this
                    // step.
                    if (parent3 != null) {
                        parent3.invalidateParentLayout();
                    } else {
                        Marker2 marker2 = layoutNode.owner;
                        if (marker2 != null) {
                            ComposeHostView hostView = (ComposeHostView) marker2;
                            hostView.invalidate();
                        }
                    }
                    layoutNode.invalidateSemantics();
                    // Every handler from the chain head along next is invalidated.
                    BaseHandler handler = (BaseHandler) nodeChain.head;
                    while (handler != null) {
                        handler.invalidate();
                        handler = handler.next;
                    }
                }
                // Text direction is applied on every call, whether or not the layout direction
                // changed.
                layoutNode.setTextDirection((TextDirectionSetting) Action.get((ContentState) value3, SemanticsKeys.TEXT_DIRECTION));
                BaseHandler baseHandler = (BaseHandler) nodeChain.head;
                // The outer walk follows next from the head and stops at the first handler whose
                // childMask lacks bit 32768 (1 << 15), so a head without that bit skips the whole
                // scan.
                if ((baseHandler.childMask & 32768) != 0) {
                    while (baseHandler != null) {
                        // Only a handler whose own kindMask carries the bit starts an inner walk
                        // from itself.
                        if ((baseHandler.kindMask & 32768) != 0) {
                            BaseHandler current = baseHandler;
                            NodeStack stack = null;
                            // Walks the node and its delegates depth-first, invalidating matching nodes.
                            while (current != null) {
                                if (current instanceof InvalidatableNode) {
                                    BaseHandler delegateNode = current.delegate;
                                    // Attached delegates are invalidated at once through
                                    // NodeUtils.autoInvalidate; detached ones only get needsUpdate
                                    // set.
                                    if (delegateNode.isAttached) {
                                        NodeUtils.autoInvalidate(delegateNode);
                                    } else {
                                        delegateNode.needsUpdate = true;
                                    }
                                } else if ((current.kindMask & 32768) != 0 && (current instanceof ParentNode)) {
                                    int count = 0;
                                    BaseHandler childNode = ((ParentNode) current).childHead;
                                    while (childNode != null) {
                                        if ((childNode.kindMask & 32768) != 0) {
                                            count++;
                                            if (count == 1) {
                                                current = childNode;
                                            } else {
                                                if (stack == null) {
                                                    stack = new NodeStack(new BaseHandler[16]);
                                                }
                                                // current holds the first match only until a second
                                                // one appears; after it is pushed, current is null,
                                                // so later matches go straight to the stack.
                                                if (current != null) {
                                                    stack.add(current);
                                                    current = null;
                                                }
                                                stack.add(childNode);
                                            }
                                        }
                                        childNode = childNode.next;
                                    }
                                    // With exactly one match the walk descends at once; with none
                                    // or several, it falls through and takes the next node from
                                    // Toggle.pop, ending when that yields null.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                current = Toggle.pop(stack);
                            }
                        }
                        // Checked after the inner walk, so the current handler is processed before
                        // the outer walk can stop.
                        if ((baseHandler.childMask & 32768) == 0) {
                            break;
                        }
                        baseHandler = baseHandler.next;
                    }
                }
                return unit;
            case 21:
                List<String> parentList = (List) receiver;
                List<String> childList = (List) block;
                // A null first list counts as empty, so null and [a] give ListOps.plus(empty,
                // [a]).
                if (parentList == null) {
                    parentList = EmptyListHolder.INSTANCE;
                }
                return ListOps.plus(parentList, childList);
            case 22:
                // Kind 22, like kinds 24 to 27 below, keeps the first value and ignores the
                // second.
                AndroidContentDataType firstElement = (AndroidContentDataType) receiver;
                AndroidContentDataType secondElement = (AndroidContentDataType) block;
                return firstElement;
            case 23:
                List parentList2 = (List) receiver;
                List childList2 = (List) block;
                // Copies the first list into a new ArrayList and appends the second, leaving both
                // inputs unchanged, so [a] and [b] give a new [a, b]. A null first list returns
                // the second list itself.
                if (parentList2 != null) {
                    ArrayList arrayList = new ArrayList(parentList2);
                    arrayList.addAll(childList2);
                    return arrayList;
                }
                return childList2;
            case 24:
                SemanticsValue firstValue = (SemanticsValue) receiver;
                SemanticsValue secondValue = (SemanticsValue) block;
                return firstValue;
            case 25:
                AutofillWrapper autofillNode = (AutofillWrapper) receiver;
                AutofillWrapper o = (AutofillWrapper) block;
                return autofillNode;
            case 26:
                Unit unit2 = (Unit) receiver;
                Unit other2 = (Unit) block;
                return unit2;
            case 27:
                Unit unit3 = (Unit) receiver;
                Unit other3 = (Unit) block;
                return unit3;
            // Kind 28 throws for IsDialog on any merge; kind 29 falls to the default branch and
            // throws the matching IsPopup error.
            case 28:
                Unit unit4 = (Unit) receiver;
                Unit other4 = (Unit) block;
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            default:
                Unit unit5 = (Unit) receiver;
                Unit other5 = (Unit) block;
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
        }
    }
}
