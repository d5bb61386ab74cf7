/*
 * A modifier element carrying an enabled flag and a callback. create builds a fresh ToggleNode
 * from them, and update copies both onto an existing node. equals and hashCode both use the flag
 * and the callback, with the callback compared by reference.
 */
package unnamed;

public final class ToggleModifierElement extends ModifierNodeElement implements InspectableElement {
    public final boolean enabled;
    public final Callback block;

    public ToggleModifierElement(Callback block, boolean enabled) {
        this.enabled = enabled;
        this.block = block;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ToggleModifierElement)) {
            return false;
        }
        // The callback is matched by ==, so two elements with equal but distinct callback objects
        // count as different.
        boolean match = ((ToggleModifierElement)o).enabled == this.enabled && this.block == ((ToggleModifierElement)o).block;
        return match;
    }

    @Override
    public final ElementInfo inspectableProperties() {
        ElementInfo info = new ElementInfo();
        info.enabled = this.enabled;
        // enabled is recorded first, and the callback then fills in whatever else it adds to the
        // same info object.
        this.block.invoke(info);
        return info;
    }

    @Override
    public final BaseHandler create() {
        Callback block = this.block;
        boolean enabled = this.enabled;
        ToggleNode node = new ToggleNode(enabled, false, block);
        return node;
    }

    @Override
    public final void update(BaseHandler node) {
        ToggleNode toggleNode = (ToggleNode)node;
        toggleNode.enabled = this.enabled;
        toggleNode.block = this.block;
    }

    @Override
    public final int hashCode() {
        // Folds the flag in as 31 times its hash plus the callback's hash, consistent with equals.
        return this.block.hashCode() + (Boolean.hashCode(this.enabled) * 0x1F);
    }
}
