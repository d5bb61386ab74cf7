package unnamed;

/**
 * Modifier element that attaches a Scroller store to a ScopedStateNode. Both create and update fix
 * the node's scale at 1.0 and assign the store, so two elements are equal exactly when their
 * stores are equal.
 */
final class ScopedStateNodeElement extends ModifierNodeElement {
    public final Scroller store;

    public ScopedStateNodeElement(Scroller store) {
        this.store = store;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof ScopedStateNodeElement && MediaHelpers.objectsEqual(this.store, ((ScopedStateNodeElement) obj).store);
        }
        return true;
    }

    @Override
    public final BaseHandler create() {
        ScopedStateNode node = new ScopedStateNode();
        node.scale = 1.0f;
        node.store = this.store;
        return node;
    }

    @Override
    public final void update(BaseHandler baseHandler) {
        ScopedStateNode node = (ScopedStateNode) baseHandler;
        node.scale = 1.0f;
        node.store = this.store;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Scroller scroller = this.store;
        int hashCode = (scroller != null ? scroller.hashCode() : 0) * 31;
        // A null store contributes 0 before the multiplication by 31. The constant scale's hash is
        // then added, which keeps hashCode consistent with an equals that looks only at the store.
        return Float.hashCode(1.0f) + hashCode;
    }
}
