/*
 * Modifier element for an ri1 node: g creates a node and h updates an existing one, both writing
 * source, mode and a fixed uv3.Vertical, so the two must stay in step. equals and hashCode cover
 * source and mode, letting an unchanged element keep its node.
 */
package unnamed;

final class OrientationModifierElement<T> extends th3 {

    public final f9 source;
    public final d72 mode;

    public OrientationModifierElement(f9 source, d72 mode) {
        this.source = source;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof OrientationModifierElement) {
            OrientationModifierElement element = (OrientationModifierElement)other;
            return ip2.e(this.source, element.source) && this.mode == element.mode;
        } else {
            return false;
        }
    }

    @Override
    public final oh3 g() {
        ri1 node = new ri1();
        node.o = this.source;
        node.p = this.mode;
        node.q = uv3.Vertical;
        return node;
    }

    @Override
    public final int hashCode() {
        return uv3.Vertical.hashCode() + (this.mode.hashCode() + this.source.hashCode() * 31) * 31;
    }

    @Override
    public final void h(oh3 target) {
        // target must be an ri1, or the cast throws ClassCastException.
        ri1 node = (ri1)target;
        node.o = this.source;
        node.p = this.mode;
        node.q = uv3.Vertical;
    }
}
