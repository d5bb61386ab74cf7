/*
 * Describes a slider modifier as a fixed set of values. create builds a SliderState from them.
 * update copies them onto an existing node, notes whether state, orientation or reverseScrolling
 * changed, and then calls updateNode. equals and hashCode cover every field, so elements built
 * from equal values compare equal and hash alike.
 */
package unnamed;

public final class SliderElement extends ModifierNodeElement {
    /**
     * One ComposeLambda shared by every element and passed both to the SliderState constructor and
     * to updateNode.
     */
    public static final ComposeLambda INSPECTOR;
    public final SliderDragState state;
    public final Orientation orientation;
    public final boolean reverseDirection;
    public final Alignment interactionSource;
    public final boolean enabled;
    public final ComposeContentFunction onValueChange;
    public final ComposeContentFunction onValueChangeFinished;
    public final boolean reverseScrolling;
    /**
     * reverseDirection and interactionSource are given only to the constructor. Orientation goes
     * to both the constructor and the field, and the other values are assigned afterwards.
     */
    @Override
    public BaseHandler create() {
        final SliderState sliderLogicImpl = new SliderState(SliderElement.INSPECTOR, this.reverseDirection, this.interactionSource, this.orientation);
        sliderLogicImpl.state = this.state;
        sliderLogicImpl.orientation = this.orientation;
        sliderLogicImpl.enabled = this.enabled;
        sliderLogicImpl.onValueChange = this.onValueChange;
        sliderLogicImpl.onValueChangeFinished = this.onValueChangeFinished;
        sliderLogicImpl.reverseScrolling = this.reverseScrolling;
        return sliderLogicImpl;
    }

    /**
     * b becomes true only when state differs by objectsEqual, orientation differs by identity, or
     * reverseScrolling differs. The callbacks and enabled are overwritten on every call without
     * touching b. reverseDirection and interactionSource are not stored here but are passed to
     * updateNode along with b.
     */
    @Override
    public void update(final BaseHandler node) {
        final SliderState sliderLogicImpl = (SliderState) node;
        boolean b = false;
        if (!MediaHelpers.objectsEqual(sliderLogicImpl.state, this.state)) {
            sliderLogicImpl.state = this.state;
            b = true;
        }
        if (sliderLogicImpl.orientation != this.orientation) {
            sliderLogicImpl.orientation = this.orientation;
            b = true;
        }
        if (sliderLogicImpl.reverseScrolling != this.reverseScrolling) {
            sliderLogicImpl.reverseScrolling = this.reverseScrolling;
            b = true;
        }
        sliderLogicImpl.onValueChange = this.onValueChange;
        sliderLogicImpl.onValueChangeFinished = this.onValueChangeFinished;
        sliderLogicImpl.enabled = this.enabled;
        sliderLogicImpl.updateNode(SliderElement.INSPECTOR, this.reverseDirection, this.interactionSource, this.orientation, b);
    }

    @Override
    public int hashCode() {
        // state, orientation and both callbacks are dereferenced here, so each must be non-null.
        // Only interactionSource may be null, and it then hashes as 0.
        final int hashCode = this.state.hashCode();
        final Orientation orientation = this.orientation;
        final boolean reverseDirection = this.reverseDirection;
        final Alignment interactionSource = this.interactionSource;
        int hashCode2;
        if (interactionSource != null) {
            hashCode2 = interactionSource.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final boolean enabled = this.enabled;
        final ComposeContentFunction onValueChange = this.onValueChange;
        final ComposeContentFunction onValueChangeFinished = this.onValueChangeFinished;
        final boolean reverseScrolling = this.reverseScrolling;
        // Fields are folded in the same order equals compares them, multiplying by 31 between
        // steps.
        final int a = Hash.mixBoolean((orientation.hashCode() + hashCode * 31) * 31, 31, reverseDirection);
        final int b = Hash.mixBoolean((a + hashCode2) * 31, 31, enabled);
        final int n = (onValueChangeFinished.hashCode() + (onValueChange.hashCode() + b) * 31) * 31;
        return n + Boolean.hashCode(reverseScrolling);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Demands exactly this class, not merely a compatible type.
        if (SliderElement.class != o.getClass()) {
            return false;
        }
        final SliderElement sliderElement = (SliderElement)o;
        if (!MediaHelpers.objectsEqual(this.state, sliderElement.state)) {
            return false;
        }
        // Orientation values are compared by identity, matching the check in update.
        if (this.orientation != sliderElement.orientation) {
            return false;
        }
        if (this.reverseDirection != sliderElement.reverseDirection) {
            return false;
        }
        if (!MediaHelpers.objectsEqual(this.interactionSource, sliderElement.interactionSource)) {
            return false;
        }
        if (this.enabled != sliderElement.enabled) {
            return false;
        }
        if (!MediaHelpers.objectsEqual(this.onValueChange, sliderElement.onValueChange)) {
            return false;
        }
        if (!MediaHelpers.objectsEqual(this.onValueChangeFinished, sliderElement.onValueChangeFinished)) {
            return false;
        }
        return this.reverseScrolling == sliderElement.reverseScrolling;
    }

    static {
        INSPECTOR = new ComposeLambda(24);
    }

    /**
     * The onValueChange parameter is narrower than the field it fills, so only a
     * ValueChangeCallback can be passed here.
     */
    public SliderElement(final SliderDragState state, final Orientation orientation, final boolean reverseDirection, final Alignment interactionSource, final boolean enabled, final ValueChangeCallback onValueChange, final ComposeContentFunction onValueChangeFinished, final boolean reverseScrolling) {
        this.state = state;
        this.orientation = orientation;
        this.reverseDirection = reverseDirection;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onValueChangeFinished = onValueChangeFinished;
        this.reverseScrolling = reverseScrolling;
    }
}
