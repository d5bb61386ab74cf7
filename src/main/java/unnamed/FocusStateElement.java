/*
 * Modifier element that creates an IntrinsicSizeNode holding its FocusSource with enabled set to
 * true, and update rewrites those same two fields on an existing node. Equality compares sources
 * by reference.
 */
package unnamed;

final class FocusStateElement extends ModifierNodeElement {
    public final FocusSource source;

    public FocusStateElement(FocusSource focusSource) {
        this.source = focusSource;
    }

    @Override // unnamed.ModifierNodeElement
    public final BaseHandler create() {
        IntrinsicSizeNode focusStateNode = new IntrinsicSizeNode(0);
        focusStateNode.intrinsicSize = this.source;
        focusStateNode.enabled = true;
        return focusStateNode;
    }

    @Override // unnamed.ModifierNodeElement
    public final boolean equals(Object other) {
        FocusStateElement focusStateElement;
        if (this == other) {
            return true;
        }
        if (other instanceof FocusStateElement) {
            focusStateElement = (FocusStateElement) other;
        } else {
            focusStateElement = null;
        }
        if (focusStateElement == null || this.source != focusStateElement.source) {
            return false;
        }
        return true;
    }

    @Override // unnamed.ModifierNodeElement
    public final int hashCode() {
        // With Boolean.hashCode(true) equal to 1231, a source hash of 2 gives 62 + 1231 = 1293.
        return Boolean.hashCode(true) + (this.source.hashCode() * 31);
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(BaseHandler baseHandler) {
        // The cast expects a node made by create; any other node type throws ClassCastException.
        IntrinsicSizeNode focusStateNode = (IntrinsicSizeNode) baseHandler;
        focusStateNode.intrinsicSize = this.source;
        focusStateNode.enabled = true;
    }
}
