/*
 * Handles a fling by letting the animation controller resolve it with a callback bound to this
 * handler and the scroll scope. It then returns that resolved value after tidying the slider's
 * page offset.
 */
package unnamed

import kotlin.math.abs

internal class SliderValueAnimator(
    private val animatable: FloatAnimationController,
    private val sliderState: AnimationListener,
) : FlingHandler {
    override suspend fun animate(scope: ScrollingScope, velocity: Float): Float {
        val value = animatable.resolveScale(scope, velocity, TaggedFunction(7, this, scope))
        // A tiny leftover offset is snapped back to the current page.
        if (sliderState.pageOffsetFraction() != 0.0f && abs(sliderState.pageOffsetFraction()) < 0.001) {
            val page = sliderState.currentPage()
            // A pending settle request gets a seek callback launched in the layout's coroutine
            // scope before the offset is zeroed on the current page.
            if (sliderState.settleRequest.isPending()) {
                CoroutineBuilders.launch(
                    sliderState.layoutInfo.value.coroutineScope,
                    null,
                    null,
                    SeekCallback(sliderState, null, 2),
                    3,
                )
            }
            sliderState.updateScrollPosition(0.0f, page, false)
        } else {
            sliderState.pageOffsetFraction()
        }
        return value
    }
}
