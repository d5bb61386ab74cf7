/*
 * Modifier element that creates and updates an OffsetNode holding the offset callback, with
 * rtlAware always set to true. Equality compares the callback by reference, and update invalidates
 * the node only when the callback instance changed or rtlAware had been cleared.
 */
package unnamed;

final class OffsetModifier2 extends ModifierNodeElement {
    public final Callback offset;

    public OffsetModifier2(Callback callback) {
        this.offset = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        OffsetModifier2 that = (OffsetModifier2) (obj instanceof OffsetModifier2 ? obj : null);
        return that != null && this.offset == that.offset;
    }

    @Override
    public final BaseHandler create() {
        OffsetNode node = new OffsetNode();
        node.offset = this.offset;
        node.rtlAware = true;
        return node;
    }

    @Override
    public final void update(BaseHandler handler) {
        OffsetNode node = (OffsetNode) handler;
        Callback current = this.offset;
        if (node.offset != current || !node.rtlAware) {
            Toggle.nodeOf(node).invalidate(false);
        }
        node.offset = current;
        node.rtlAware = true;
    }

    @Override
    public final int hashCode() {
        // Adds the hash of true, for the fixed rtlAware flag, to 31 times the callback hash, so
        // elements with the same callback hash alike.
        return Boolean.hashCode(true) + (this.offset.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OffsetPxModifier(offset=" + this.offset + ", rtlAware=true)";
    }
}
