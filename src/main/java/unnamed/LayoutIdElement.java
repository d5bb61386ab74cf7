/*
 * Modifier element carrying a layout id. create builds a LayoutIdHolder that holds the id, and
 * update copies the id onto an existing holder, so the holder always reflects the latest element.
 * Equality and hashing use only the id.
 */
package unnamed;

final class LayoutIdElement extends ModifierNodeElement {
    public final Object layoutId;

    public LayoutIdElement(Object layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof LayoutIdElement) && this.layoutId.equals(((LayoutIdElement) other).layoutId);
    }

    @Override
    public final int hashCode() {
        return this.layoutId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LayoutIdElement(layoutId=");
        sb.append(this.layoutId);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final BaseHandler create() {
        LayoutIdHolder layoutIdHolder = new LayoutIdHolder();
        layoutIdHolder.layoutId = this.layoutId;
        return layoutIdHolder;
    }

    /**
     * The cast requires the node to be a LayoutIdHolder, which is the type create produces.
     */
    @Override
    public final void update(BaseHandler elem) {
        ((LayoutIdHolder) elem).layoutId = this.layoutId;
    }
}
