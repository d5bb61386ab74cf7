/*
 * Turns press-and-release gestures into onClick calls. It tracks a direct pointer press in
 * currentNode and an indirect input press in selectedNode, independently of each other. In the
 * Main pass a first down is consumed and stored. Later events either cancel the press, when a
 * change was consumed or moved too far, or complete it once every change is released. In the Final
 * pass a stored press is dropped if any other change was consumed. clearSelection picks which
 * press to drop and hands the same flag to resetPressState.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class SelectionGestureHandler extends ClickableNode {
    public PointerChange currentNode;
    public InputChange selectedNode;

    @Override
    public final void onDetach() {
        super.onDetach();
        clearSelection(false);
    }

    @Override
    public final void onIndirectEvent(IndirectEvent indirectEvent, EventPass pass) {
        ArrayList arrayList = (ArrayList) indirectEvent.changes;
        ensureInitialized();
        // The indirect input node is created and delegated to only once, on the first indirect
        // event while enabled, and then kept.
        if (enabled && this.indirectNode == null) {
            IndirectInputNode node = new IndirectInputNode(this);
            delegate(node);
            this.indirectNode = node;
        }
        EventPass mainPass = EventPass.Main;
        if (pass == mainPass) {
            if (this.selectedNode == null) {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    // When any change is a press start, the change at index 0 is stored and
                    // consumed, whichever change matched.
                    if (InputChecks.isPressStart((InputChange) arrayList.get(i))) {
                        InputChange first = (InputChange) arrayList.get(0);
                        first.consumed = true;
                        this.selectedNode = first;
                        if (enabled) {
                            handleIndirectPress(first);
                        }
                        return;
                    }
                }
                return;
            }
            int size2 = arrayList.size();
            for (int i2 = 0; i2 < size2; i2++) {
                InputChange change = (InputChange) arrayList.get(i2);
                // A change counts as a clean release when it is unconsumed and was pressed but no
                // longer is. The first change that is anything else sends control to the cancel
                // checks. Only when every change is a clean release does the loop fall through and
                // complete the click.
                if (!change.consumed && change.previousPressed && !change.pressed) {
                    continue;
                }
                float touchSlop = ((ViewConfig) NodeLocals.currentValueOf(this, CompositionLocals.VIEW_CONFIGURATION)).touchSlop();
                int size3 = arrayList.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    InputChange other = (InputChange) arrayList.get(i3);
                    long position = other.position;
                    InputChange selected = this.selectedNode;
                    // getClass() serves only to throw if selectedNode is null.
                    selected.getClass();
                    // The press is cancelled if any change was consumed or lies more than
                    // touchSlop from the stored press position.
                    boolean pastSlop = Math.abs(OffsetMath.distance(OffsetMath.minus(position, selected.position))) > touchSlop;
                    if (other.consumed || pastSlop) {
                        clearSelection(true);
                        return;
                    }
                }
                return;
            }
            ((InputChange) arrayList.get(0)).consumed = true;
            // The first change has already been consumed. The press is forgotten even when
            // disabled, but handleRelease and onClick run only when enabled.
            if (enabled) {
                InputChange selected = this.selectedNode;
                selected.getClass();
                handleRelease(selected.position, true);
                this.onClick.invoke();
            }
            this.selectedNode = null;
            return;
        }
        if (pass == EventPass.Final && this.selectedNode != null) {
            int size4 = arrayList.size();
            for (int i4 = 0; i4 < size4; i4++) {
                InputChange change = (InputChange) arrayList.get(i4);
                // The stored change itself is excluded, since this handler consumed it on press.
                if (change.consumed && change != this.selectedNode) {
                    clearSelection(true);
                    return;
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final void onCancelPointerInput() {
        clearSelection(true);
    }

    @Override
    public final void onKeyUp(KeyEvent keyEvent) {
        // Key-up runs onClick directly, while key-down is left unhandled by returning false.
        this.onClick.invoke();
    }

    public final void clearSelection(boolean indirect) {
        if (indirect) {
            this.selectedNode = null;
        } else {
            this.currentNode = null;
        }
        resetPressState(indirect);
    }

    @Override
    public final void onPointerEvent(PointerEvent pointerEvent, EventPass pass, long bounds) {
        super.onPointerEvent(pointerEvent, pass, bounds);
        if (pass == EventPass.Main) {
            if (this.currentNode != null) {
                List list = pointerEvent.changes;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // Same rule as the indirect path. While any change is still pressed, the press
                    // is kept unless a change was consumed or moved outside bounds widened by
                    // touchPadding.
                    if (!MathUtils.isReleased((PointerChange) list.get(i))) {
                        long padding = touchPadding(bounds);
                        int size1 = list.size();
                        for (int i1 = 0; i1 < size1; i1++) {
                            PointerChange change = (PointerChange) list.get(i1);
                            if (change.isConsumed() || MathUtils.isOutOfBounds(change, bounds, padding)) {
                                clearSelection(false);
                                return;
                            }
                        }
                        return;
                    }
                }
                ((PointerChange) list.get(0)).consume();
                if (enabled) {
                    PointerChange current = this.currentNode;
                    current.getClass();
                    handleRelease(current.position, false);
                    this.onClick.invoke();
                }
                this.currentNode = null;
                return;
            }
            // A press is stored even when disabled, so its release is still consumed, though no
            // click runs.
            if (EventChecks.isFirstDown(pointerEvent, true, false)) {
                PointerChange first = (PointerChange) pointerEvent.changes.get(0);
                first.consume();
                this.currentNode = first;
                if (enabled) {
                    handlePress(first);
                    return;
                }
                return;
            }
            return;
        }
        if (pass == EventPass.Final && this.currentNode != null) {
            List list2 = pointerEvent.changes;
            int size2 = list2.size();
            for (int i2 = 0; i2 < size2; i2++) {
                PointerChange change = (PointerChange) list2.get(i2);
                if (change.isConsumed() && change != this.currentNode) {
                    clearSelection(false);
                    return;
                }
            }
        }
    }

    public SelectionGestureHandler(InteractionSource interactionSource, IndicationFactory indication, boolean enabled, boolean focusable, String label, RoleKind role, ValueProducer onClick) {
        super(interactionSource, indication, enabled, focusable, label, role, onClick);
    }
}
