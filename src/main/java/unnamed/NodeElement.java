/*
 * Describes a modifier node by scope, observable state and config. createNode builds a NodeImpl
 * holding these three plus initial flags. updateNode copies the three onto an existing node.
 * equals compares scope and state, while hashCode combines config, scope (0 when null) and state.
 */
package unnamed;

final class NodeElement<S> extends NodeElementBase {
    public final ScopeRef scope;
    public final ObservableState state;
    public final ConfigHolder config;

    public NodeElement(ScopeRef scopeRef, ObservableState observableState, ConfigHolder configHolder) {
        this.scope = scopeRef;
        this.state = observableState;
        this.config = configHolder;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof NodeElement) {
            NodeElement nodeElement = (NodeElement)obj;
            if (Equality.areEqual(nodeElement.scope, this.scope) && nodeElement.state.equals(this.state)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final BaseHandler createNode() {
        NodeImpl nodeImpl = new NodeImpl(1);
        nodeImpl.scope = this.scope;
        nodeImpl.state = this.state;
        nodeImpl.config = this.config;
        // 0x8000000080000000: only the sign bit set in both 32-bit halves
        nodeImpl.flags = -9223372034707292160L;
        return nodeImpl;
    }

    @Override
    public final void updateNode(BaseHandler node) {
        NodeImpl nodeImpl = (NodeImpl)node;
        nodeImpl.scope = this.scope;
        nodeImpl.state = this.state;
        // Only the three references are refreshed, so flags set at creation keep their current
        // value.
        nodeImpl.config = this.config;
    }

    public final int hashCode() {
        int iHashCode = this.config.hashCode() * 31;
        ScopeRef scopeRef = this.scope;
        int iHashCode2 = (iHashCode + (scopeRef != null ? scopeRef.hashCode() : 0)) * 31;
        return this.state.hashCode() + iHashCode2;
    }
}
