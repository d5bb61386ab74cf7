/*
 * Describes a clip node's settings as an immutable value with seven fields. create builds a new
 * ClipNode from them, and update pushes them onto an existing ClipNode. equals and hashCode both
 * cover all seven fields.
 */
package unnamed;

final class ModifierElement extends ModifierNodeElement {
    public final boolean clip;
    public final Alignment brush;
    public final ShapeSpec shape;
    public final boolean shadowEnabled;
    public final boolean fillEnabled;
    public final PaddingOption padding;
    public final ValueProducer interactionSource;

    public ModifierElement(boolean clip, Alignment brush, ShapeSpec shape, boolean shadowEnabled, boolean fillEnabled, PaddingOption padding, ValueProducer interactionSource) {
        this.clip = clip;
        this.brush = brush;
        this.shape = shape;
        this.shadowEnabled = shadowEnabled;
        this.fillEnabled = fillEnabled;
        this.padding = padding;
        this.interactionSource = interactionSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null) {
            Class class_ = obj.getClass();
            if (ModifierElement.class == class_) {
                ModifierElement other = (ModifierElement)obj;
                // interactionSource is compared by reference, while brush, shape and padding go
                // through objectsEqual.
                if (this.clip == other.clip
                    && MediaHelpers.objectsEqual(this.brush, other.brush)
                    && MediaHelpers.objectsEqual(this.shape, other.shape)
                    && this.shadowEnabled == other.shadowEnabled
                    && this.fillEnabled == other.fillEnabled
                    && MediaHelpers.objectsEqual(this.padding, other.padding)
                    && this.interactionSource == other.interactionSource) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public final BaseHandler create() {
        ClipNode oh = new ClipNode(this.brush, this.shape, this.shadowEnabled, this.fillEnabled, null, this.padding, this.interactionSource);
        // clip is not among the constructor arguments, so it is set on the node right after
        // construction.
        oh.clip = this.clip;
        return oh;
    }

    @Override
    public final void update(BaseHandler oh) {
        ClipNode node = (ClipNode) oh;
        boolean z = node.clip;
        boolean bl = this.clip;
        // Only a changed clip flag invalidates the node. The other parameters are handed to
        // setParameters on every update, whether or not they changed.
        if (z != bl) {
            node.clip = bl;
            RuntimeHelpers.invalidateNode(node);
        }

        // The fifth argument is null here, as it is in create.
        node.setParameters(this.brush, this.shape, this.shadowEnabled, this.fillEnabled, null, this.padding, this.interactionSource);
    }

    @Override
    public final int hashCode() {
        int i = Boolean.hashCode(this.clip) * 31;
        Alignment alignment = this.brush;
        int i2 = 0;
        int i3 = (i
                + (alignment != null ? alignment.hashCode() : 0)) * 31;
        ShapeSpec shapeSpec = this.shape;
        // A null brush or shape adds 0 to the hash instead of failing.
        if (shapeSpec != null) {
            i2 = shapeSpec.hashCode();
        }

        i = Hash.combine(Hash.combine((i3 + i2) * 31, 31, this.shadowEnabled), 31, this.fillEnabled);
        PaddingOption paddingOption = this.padding;
        i2 = 0;
        if (paddingOption != null) {
            // Padding enters the hash through its value field, and a null padding adds 0.
            i2 = Integer.hashCode(paddingOption.value);
        }

        // interactionSource is dereferenced without a null check, so hashing needs it to be
        // non-null.
        return this.interactionSource.hashCode() + ((i + i2) * 31);
    }
}
