/*
 * Carries a checked flag, a toggle callback, an error state and a size into a CheckableNode.
 * create builds a new node from these fields, and update copies them onto a node that already
 * exists. equals and hashCode compare and mix the same four fields.
 */
package unnamed;

public final class CheckableModifierElement extends ModifierNodeElement {
    public final boolean checked;
    public final ValueProducer onToggle;
    public final ErrorState state;
    public final float size;

    public CheckableModifierElement(boolean z, ValueProducer onToggle, ErrorState state, float f) {
        this.checked = z;
        this.onToggle = onToggle;
        this.state = state;
        this.size = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckableModifierElement)) {
            return false;
        }
        CheckableModifierElement other = (CheckableModifierElement) obj;
        if (this.checked != other.checked) {
            return false;
        }
        // onToggle is compared by reference, so a new callback instance counts as a change even if
        // it behaves the same. size is compared through DpUtils.areEqual.
        return this.onToggle == other.onToggle && MediaHelpers.objectsEqual(this.state, other.state) && DpUtils.areEqual(this.size, other.size);
    }

    @Override
    public final int hashCode() {
        int combined = TextHelpers.hashCombineNode(Hash.withBoolean(Boolean.hashCode(this.checked) * 31, 31, true), 31, this.onToggle);
        int i = (this.state.hashCode() + combined) * 31;
        return Float.hashCode(this.size) + i;
    }

    @Override
    public final BaseHandler create() {
        ValueProducer value = this.onToggle;
        float value2 = this.size;
        final ErrorState errorState = this.state;
        final boolean z = this.checked;
        return new CheckableNode(z, value, errorState, value2);
    }

    /**
     * Every field is copied on each update, but the animation task is launched only when checked
     * flips. Updates that keep the same checked value do not restart it.
     */
    @Override
    public final void update(BaseHandler handler) {
        CheckableNode node = (CheckableNode) handler;
        node.onToggle = this.onToggle;
        node.active = true;
        node.state = this.state;
        node.size = this.size;
        boolean z = this.checked;
        if (node.checked != z) {
            node.checked = z;
            FloatUtils.launch(node.coroutineScope(), null, null, new CheckAnimationTask(node, null, 2), 3);
        }
    }
}
