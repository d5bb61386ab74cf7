/*
 * Modifier element for a pointer hover icon: create builds a PointerHoverIconNode from the icon,
 * and update moves a changed icon into an existing node. Equality and hashing depend on the icon
 * alone; the fixed false flag only feeds hashCode and toString.
 */
package unnamed;

public final class PointerHoverIconElement extends ModifierNodeElement {
    public final PointerIcon icon;

    public PointerHoverIconElement(PointerIcon pointerIcon) {
        this.icon = pointerIcon;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PointerHoverIconElement) {
            PointerHoverIconElement pointerHoverIconElement = (PointerHoverIconElement) obj;
            if (this.icon.equals(pointerHoverIconElement.icon)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final BaseHandler create() {
        return new PointerHoverIconNode(this.icon, null);
    }

    @Override
    public final void update(BaseHandler node) {
        PointerHoverIconNode pointerHoverIconNode = (PointerHoverIconNode) node;
        PointerIcon pointerIcon = pointerHoverIconNode.icon;
        PointerIcon pointerIcon2 = this.icon;
        // An equal icon leaves the node untouched, so recomposing with the same icon does no work.
        if (!MediaHelpers.objectsEqual(pointerIcon, pointerIcon2)) {
            pointerHoverIconNode.icon = pointerIcon2;
            // A detached node only stores the icon; invalidateIcon runs just while attached.
            if (pointerHoverIconNode.isAttached) {
                pointerHoverIconNode.invalidateIcon();
            }
        }
    }

    public final int hashCode() {
        return Boolean.hashCode(false) + (this.icon.hashCode() * 31);
    }

    public final String toString() {
        return "PointerHoverIconModifierElement(icon=" + this.icon + ", overrideDescendants=false)";
    }
}
