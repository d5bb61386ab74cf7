/*
 * Modifier element that describes a shadow layer by elevation, shape, clip flag and ambient and
 * spot colors. create builds a ShadowNode around a DrawLambda over this element. update installs a
 * fresh lambda and, when the node is attached, pushes it to the coordinator's wrapped layer so the
 * new values apply. equals and hashCode both cover all five fields.
 */
package unnamed;

public final class ShadowElement extends ModifierNodeElement {
    public final Measurable shape;
    public final boolean clip;
    public final float elevation;
    public final long ambientColor;
    public final long spotColor;

    public ShadowElement(float elevation, Measurable shape, boolean clip, long ambientColor, long spotColor) {
        this.elevation = elevation;
        this.shape = shape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowElement)) {
            return false;
        }
        ShadowElement other = (ShadowElement) obj;
        // Elevation and colors are compared through Dimension.equal and LongValues.equal rather
        // than raw ==.
        return Dimension.equal(this.elevation, other.elevation) && MediaHelpers.objectsEqual(this.shape, other.shape) && this.clip == other.clip && LongValues.equal(this.ambientColor, other.ambientColor) && LongValues.equal(this.spotColor, other.spotColor);
    }

    @Override
    public final BaseHandler create() {
        return new ShadowNode(new DrawLambda(28, this));
    }

    @Override
    public final void update(BaseHandler baseNode) {
        ShadowNode node = (ShadowNode) baseNode;
        DrawLambda drawLambda = new DrawLambda(28, this);
        node.drawBlock = drawLambda;
        // A detached node only stores the new block. An attached one also refreshes its
        // coordinator's wrapped layer, and a missing layer ends the update there.
        if (node.delegate.isAttached) {
            Layer layer = Toggle.requireCoordinator(node, 2).wrapped;
            if (layer == null) {
                return;
            }
            layer.updateLayerBlock(drawLambda, true);
        }
    }

    @Override
    public final int hashCode() {
        // Folds elevation, shape, clip and ambient color with multiplier 31 in that order, then
        // adds the spot color's hash without mixing it.
        return Long.hashCode(this.spotColor) + MessageBuilder.mixLong(Hash.mixBoolean((this.shape.hashCode() + (Float.hashCode(this.elevation) * 31)) * 31, 31, this.clip), this.ambientColor, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShadowGraphicsLayerElement(elevation=");
        sb.append((Object) Dimension.format(this.elevation));
        sb.append(", shape=");
        sb.append(this.shape);
        sb.append(", clip=");
        sb.append(this.clip);
        sb.append(", ambientColor=");
        // The ', spotColor=' label goes to TextHelpers.appendFormatted together with the ambient
        // color, so the next line appends only the spot color value.
        TextHelpers.appendFormatted(sb, ", spotColor=", this.ambientColor);
        sb.append((Object) Units.format(this.spotColor));
        sb.append(')');
        return sb.toString();
    }
}
