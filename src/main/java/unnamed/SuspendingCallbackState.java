/*
 * Resumption state for SliderValueAnimator.animateTo. invokeSuspend saves the incoming result in
 * input, sets the sign bit of labelBits while keeping its lower bits, and calls animateTo again
 * with null, 0f and this object.
 */
package unnamed;

public final class SuspendingCallbackState extends ContinuationHolder {
    public Object input;
    public int labelBits;
    public final SliderValueAnimator owner;

    public SuspendingCallbackState(SliderValueAnimator sliderValueAnimator, ContinuationHolder completion) {
        super(completion);
        this.owner = sliderValueAnimator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.animateTo(null, 0.0f, this);
    }
}
