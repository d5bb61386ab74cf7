/*
 * Element that describes a ValueNode by a single Aligner value. equals and hashCode use only that
 * value, and create builds a node holding it. update writes a new value into an existing node and
 * calls invalidateValue only when the value differs.
 */
package unnamed;

final class ValueNodeElement extends NodeElement {
    public final Aligner value;

    public ValueNodeElement(Aligner value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object object0) {
        if (this == object0) {
            return true;
        }
        if (!(object0 instanceof ValueNodeElement)) {
            return false;
        }
        return MediaHelpers.objectsEqual(((ValueNodeElement) object0).value, this.value);
    }

    @Override
    public final int hashCode() {
        // Dereferences value, so value must not be null when the element is hashed.
        return this.value.hashCode();
    }

    @Override
    public final BaseHandler create() {
        return new ValueNode(this.value);
    }

    @Override
    public final void update(BaseHandler node) {
        ValueNode valueNode = (ValueNode) node;
        Aligner current = valueNode.value;
        Aligner value = this.value;
        // When the values are equal the node is left untouched, so no invalidation happens.
        if (!MediaHelpers.objectsEqual(value, current)) {
            valueNode.value = value;
            valueNode.invalidateValue();
        }
    }
}
