/*
 * Modifier element that creates a SourceNode holding a TimelineView and, on update, points an
 * existing node at this element's view.
 */
package unnamed;

public final class SourceNodeElement extends ModifierNodeElement {
    public final TimelineView source;

    public SourceNodeElement(TimelineView timelineView) {
        this.source = timelineView;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by identity only, so two elements wrapping the same view are unequal even
        // though they hash alike.
        return obj == this;
    }

    @Override
    public final BaseHandler createNode() {
        return new SourceNode(this.source);
    }

    @Override
    public final void updateNode(BaseHandler baseHandler) {
        ((SourceNode) baseHandler).source = this.source;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }
}
