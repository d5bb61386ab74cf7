/*
 * A node element describing a switch thumb. It creates a ThumbNode from its interaction source,
 * checked flag and animation spec, and on update copies these onto an existing node. Equality and
 * hashing use all three fields.
 */
package unnamed;

final class ThumbElement extends NodeElement {
    public final InteractionEvents interactionSource;
    public final boolean checked;
    public final AnimatedIconSpec animationSpec;

    public ThumbElement(InteractionEvents interactionSource, boolean checked,
                        AnimatedIconSpec animationSpec) {
        this.interactionSource = interactionSource;
        this.checked = checked;
        this.animationSpec = animationSpec;
    }

    /**
     * interactionSource and animationSpec must be non-null here, and animationSpec also in equals,
     * because methods are called on them directly.
     */
    @Override
    public final int hashCode() {
        int hash = Hash.withBoolean(this.interactionSource.hashCode() * 31, 31, this.checked);
        return this.animationSpec.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "ThumbElement(interactionSource=" + this.interactionSource + ", checked=" + this.checked + ", animationSpec="
                + this.animationSpec + ")";
    }

    @Override
    public final boolean equals(Object objOther) {
        if (this == objOther) {
            return true;
        }
        if (!(objOther instanceof ThumbElement)) {
            return false;
        }
        ThumbElement rhs = (ThumbElement) objOther;
        return MediaHelpers.objectsEqual(this.interactionSource, rhs.interactionSource) && this.checked == rhs.checked
                && this.animationSpec.equals(rhs.animationSpec);
    }

    @Override
    public final BaseHandler create() {
        final ThumbNode thumbNode = new ThumbNode();
        thumbNode.interactionSource = this.interactionSource;
        thumbNode.checked = this.checked;
        thumbNode.animationSpec = this.animationSpec;
        // NaN marks that no initial offset or size has been recorded yet. update builds the
        // animatables only once these hold real numbers.
        thumbNode.initialOffset = Float.NaN;
        thumbNode.initialSize = Float.NaN;
        return thumbNode;
    }

    @Override
    public final void update(BaseHandler state) {
        final ThumbNode node = (ThumbNode) state;
        node.interactionSource = this.interactionSource;
        boolean newChecked = this.checked;
        // UiUtils.hideSoftKeyboard runs only when the checked state actually flips, not on every
        // update.
        if (node.checked != newChecked) {
            UiUtils.hideSoftKeyboard(node);
        }
        node.checked = newChecked;
        node.animationSpec = this.animationSpec;

        // Each animatable is created lazily and at most once: only while it is still null and its
        // initial value is no longer NaN. An existing animatable therefore keeps its state across
        // updates.
        if (node.sizeAnimatable == null && !Float.isNaN(node.initialSize)) {
            node.sizeAnimatable = DefaultStyle.animatableOf(node.initialSize);
        }
        if (node.offsetAnimatable == null && !Float.isNaN(node.initialOffset)) {
            node.offsetAnimatable = DefaultStyle.animatableOf(node.initialOffset);
        }
    }
}
