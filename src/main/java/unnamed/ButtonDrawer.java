/*
 * Holds fifteen values captured at construction and, each time it is invoked with a composer,
 * passes them all to hh3.b. No field changes after construction. invoke takes two arguments: the
 * first must be an i82 and the second an Integer. It returns j66.a whatever hh3.b does.
 */
package unnamed;

public final class ButtonDrawer implements d72 {
    /**
     * invoke reads these fields in the same order they are declared here, and that order matches
     * hh3.b's parameter list, so adding or reordering a field means changing both places.
     */
    public final FloatAnimator $bounds;
    public final ActionContext $normalBounds;
    public final ValueProducer $loadMoreMetadata;
    public final Callback $args;
    public final ph3 $capabilities;
    public final ModalSheetState $buttonState;
    public final float $state;
    public final boolean $static;
    public final z85 $lessThan;
    public final long $codePoint;
    public final long $contentDescription;
    public final float $boxHeight;
    public final d72 $prevBounds;
    public final d72 $renderNewItems;
    public final ActionOptions $entities;

    public ButtonDrawer(FloatAnimator bounds, ActionContext normalBounds, ValueProducer loadMoreMetadata, Callback args, ph3 capabilities, ModalSheetState buttonState, float f, boolean z, z85 lessThan, long j, long j2, float f2, d72 prevBounds, d72 renderNewItems, ActionOptions entities, int flag) {
        super();
        this.$bounds = bounds;
        this.$normalBounds = normalBounds;
        this.$loadMoreMetadata = loadMoreMetadata;
        this.$args = args;
        this.$capabilities = capabilities;
        this.$buttonState = buttonState;
        this.$state = f;
        this.$static = z;
        this.$lessThan = lessThan;
        this.$codePoint = j;
        this.$contentDescription = j2;
        this.$boxHeight = f2;
        this.$prevBounds = prevBounds;
        this.$renderNewItems = renderNewItems;
        this.$entities = entities;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        // A first argument that is not an i82 fails here with a ClassCastException before hh3.b is
        // reached.
        i82 composer = (i82) obj;
        ((Integer) i).getClass();
        // The flag comes from the constant 71 on every call and not from any stored field.
        int flag = FlagUtils.B(71);
        // The composer and flag go last, after the fifteen captured values.
        hh3.b(this.$bounds, this.$normalBounds, this.$loadMoreMetadata, this.$args, this.$capabilities, this.$buttonState, this.$state, this.$static, this.$lessThan, this.$codePoint, this.$contentDescription, this.$boxHeight, this.$prevBounds, this.$renderNewItems, this.$entities, composer, flag);
        return j66.a;
    }
}
