package unnamed;

/**
 * Modifier element that carries the settings for a FloatingWindowNode. create builds a fresh node
 * from the six fields. update pushes the fields into an existing node and invalidates it only when
 * expanded flips. equals and hashCode let the owning framework tell whether a new element differs
 * from the previous one.
 */
final class FloatingWindowNodeElement extends ModifierNodeElement {
    public final boolean expanded;
    public final Alignment shape;
    public final boolean clip;
    public final boolean fill;
    public final BorderConfig border;
    public final Callback onClick;

    public FloatingWindowNodeElement(boolean expanded, Alignment shape, boolean clip, boolean fill, BorderConfig border, Callback onClick) {
        this.expanded = expanded;
        this.shape = shape;
        this.clip = clip;
        this.fill = fill;
        this.border = border;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // shape is compared through MediaHelpers.objectsEqual and border through equals.
            // onClick is compared by reference, so a new callback instance makes the elements
            // unequal.
            return obj != null && FloatingWindowNodeElement.class == obj.getClass() && this.expanded == ((FloatingWindowNodeElement) obj).expanded && MediaHelpers.objectsEqual(this.shape, ((FloatingWindowNodeElement) obj).shape) && this.clip == ((FloatingWindowNodeElement) obj).clip && this.fill == ((FloatingWindowNodeElement) obj).fill && this.border.equals(((FloatingWindowNodeElement) obj).border) && this.onClick == ((FloatingWindowNodeElement) obj).onClick;
        }
        return true;
    }

    @Override
    public final BaseHandler create() {
        return new FloatingWindowNode(this.expanded, this.shape, this.clip, this.fill, this.border, this.onClick);
    }

    @Override
    public final void update(BaseHandler baseHandler) {
        FloatingWindowNode floatingWindowNode = (FloatingWindowNode) baseHandler;
        boolean z = this.expanded;
        // An invalidation is requested only when expanded actually changes. The other fields are
        // reassigned unconditionally.
        if (floatingWindowNode.expanded != z) {
            floatingWindowNode.expanded = z;
            ResultKt.invalidate(floatingWindowNode);
        }
        floatingWindowNode.onClick = this.onClick;
        // The node's own interactionState is passed back in. The two null slots are left for
        // reconfigure to interpret.
        floatingWindowNode.reconfigure(this.shape, null, this.clip, this.fill, null, this.border, floatingWindowNode.interactionState);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash = Boolean.hashCode(this.expanded) * 31;
        Alignment shape = this.shape;
        // A null shape contributes 0. The sum is multiplied by 961 (31 × 31), then clip and fill
        // are mixed in with the multiplier 31.
        int withFlags = HashUtils.mixBoolean(HashUtils.mixBoolean((hash + (shape != null ? shape.hashCode() : 0)) * 961, 31, this.clip), 31, this.fill);
        int withBorder = TextHelpers.combineHash(this.border.value, withFlags, 31);
        // The border's value is folded in, and the callback's hash is added last.
        return this.onClick.hashCode() + withBorder;
    }
}
