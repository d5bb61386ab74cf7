/*
 * Moves currentValue toward zero on the coroutine's frame clock, calling the focus target after
 * each frame, with one extra frame if it ends non-zero. Overlapping calls are reported through
 * Diagnostics, and finally clears start time, velocity and the running flag even on cancellation.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class ZeroAnimator(vendor: SpecFactory) {
    companion object {
        val zeroVector = Vector1D(0f)
    }

    val animationState = vendor.create(DefaultStyle.converter)
    var startTime = Long.MIN_VALUE
    var velocityVector = zeroVector
    var animationRunning = false

    var currentValue = 0f

    suspend fun animateToZero(event: EventAction, target: FocusTarget) {
        if (animationRunning) {
            Diagnostics.error("animateToZero called while previous animation is running")
        }

        // The scale falls back to 1 when the coroutine context has no DurationScale element.
        val startFrameTime = (coroutineContext[DurationScaleKeys.KEY] as DurationScale?)
            ?.scaleFactor()
            ?: 1f

        val durationScale = startFrameTime

        animationRunning = true

        try {
            // Step frame by frame until the value is close to zero.
            while (true) {
                if (abs(currentValue) < 0.01f) break
                FrameClocks.clockOf(coroutineContext).withFrameNanos(DecayStep(this, durationScale, event))
                target()
                // A zero duration scale ends the loop after a single frame instead of waiting for
                // the value to drop below 0.01.
                if (durationScale == 0f) break
            }

            // One more frame when the value is not yet zero.
            if (abs(currentValue) != 0f) {
                FrameClocks.clockOf(coroutineContext).withFrameNanos(SharedLambda(17, this, event))
                target()
            }
        } finally {
            startTime = Long.MIN_VALUE
            velocityVector = zeroVector
            animationRunning = false
        }
    }
}
