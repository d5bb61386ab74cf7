/*
 * Describes a layout modifier by a key and a node factory. create builds a new LayoutNodeImpl that
 * holds the factory's content for the key. update swaps an existing node's content for newly
 * created content. equals and hashCode both use the key and the factory.
 */
package unnamed;

final class LayoutNodeElement extends ModifierNodeElement {

    public final LayoutKey key;

    public final NodeFactory factory;

    public LayoutNodeElement(LayoutKey layoutKey, NodeFactory factory) {
        this.key = layoutKey;
        this.factory = factory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutNodeElement)) {
            return false;
        }
        LayoutNodeElement layoutNodeElement = (LayoutNodeElement) obj;
        if (!MediaHelpers.objectsEqual(this.key, layoutNodeElement.key)) {
            return false;
        }
        if (!MediaHelpers.objectsEqual(this.factory, layoutNodeElement.factory)) {
            return false;
        }
        return true;
    }

    @Override
    public final BaseHandler create() {
        LayoutNodeContent content = this.factory.createNode(this.key);
        LayoutNodeImpl layoutNode = new LayoutNodeImpl();
        // The content is stored on the node before it is attached.
        layoutNode.node = content;
        layoutNode.attachNode(content);
        return layoutNode;
    }

    @Override
    public final void update(BaseHandler handler) {
        LayoutNodeImpl layoutNode = (LayoutNodeImpl) handler;
        LayoutNodeContent content = this.factory.createNode(this.key);
        // The old content is detached before the new content is attached. The content is rebuilt
        // on every update, even when nothing changed.
        layoutNode.detachNode(layoutNode.node);
        layoutNode.node = content;
        layoutNode.attachNode(content);
    }

    @Override
    public final int hashCode() {
        // The key hash is weighted by 31 and added to the factory hash, combining the same two
        // fields that equals compares.
        return this.factory.hashCode() + (this.key.hashCode() * 31);
    }
}
