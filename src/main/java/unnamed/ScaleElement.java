/*
 * Immutable modifier element carrying a float amount and an enabled flag. It creates a
 * ColorModifier node with those values and, on update, copies the same two fields onto an existing
 * node.
 */
package unnamed;

public final class ScaleElement extends ModifierNodeElement {
    public final float scale;
    public final boolean enabled;

    public ScaleElement(float amount, boolean enabled) {
        this.scale = amount;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            Object $this$checkPreconditionNotNull$iv;
            if (other instanceof ScaleElement) {
                $this$checkPreconditionNotNull$iv = other;
            } else {
                $this$checkPreconditionNotNull$iv = null;
            }

            // Non-ScaleElement and null arguments give false; otherwise both fields must match.
            return $this$checkPreconditionNotNull$iv != null ? this.scale == ((ScaleElement) other).scale && this.enabled == ((ScaleElement) other).enabled : false;
        }
    }

    @Override
    public final ModifierNode create() {
        ColorModifier node = new ColorModifier();
        node.amount = this.scale;
        node.enabled = this.enabled;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        // The cast throws if a node of another type is passed.
        ColorModifier node = (ColorModifier) modifierNode;
        node.amount = this.scale;
        node.enabled = this.enabled;
    }

    @Override
    public final int hashCode() {
        // For example, with scale 0.0f and enabled true the result is 0*31 + 1231 = 1231.
        int result = Float.hashCode(this.scale);
        result = result * 31 + Boolean.hashCode(this.enabled);
        return result;
    }

}
