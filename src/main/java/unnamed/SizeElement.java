/*
 * Describes a size setting made of an alignment and an integer width and height, and maps it onto
 * a SizeCalculator node. g() builds a new node from these fields, while h() updates an existing
 * node in place. Equality and hashCode use the same three fields.
 */
package unnamed;

final class SizeElement extends th3 {
    public final iw5 alignment;
    public final int width;
    public final int height;

    public SizeElement(int width, int height, iw5 alignment) {
        this.alignment = alignment;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof SizeElement
                && MediaHelpers.objectsEqual(this.alignment, ((SizeElement) other).alignment)
                && this.width == ((SizeElement) other).width
                && this.height == ((SizeElement) other).height) {
            return true;
        }

        return false;
    }

    @Override
    public BaseHandler g() {
        SizeCalculator node = new SizeCalculator();
        node.o = this.alignment;
        node.p = this.width;
        node.q = this.height;
        // A new node starts with s and t at -1; h() never changes them.
        node.s = -1;
        node.t = -1;
        return node;
    }

    @Override
    public void h(BaseHandler baseNode) {
        SizeCalculator node = (SizeCalculator) baseNode;
        // The node is written only when a field changed; in that case u is recomputed from the
        // alignment and the z of Toggle.a0(node), r is set, and ImportContent.y is called, while
        // an equal element leaves the node untouched.
        if (!MediaHelpers.objectsEqual(node.o, this.alignment)
                || node.p != this.width
                || node.q != this.height) {
            node.o = this.alignment;
            node.p = this.width;
            node.q = this.height;
            node.u = pf2.T(this.alignment, Toggle.a0(node).z);
            node.r = true;
            ImportContent.y(node);
        }
    }

    @Override
    public int hashCode() {
        // For example, an alignment hash of 1 with width 10 and height 20 gives (1*31+10)*31+20 =
        // 1291.
        return (this.alignment.hashCode() * 31 + this.width) * 31 + this.height;
    }
}
