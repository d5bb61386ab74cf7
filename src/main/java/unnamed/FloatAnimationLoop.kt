/*
 * Runs one animation of the host's bounds state, with the target and tween duration chosen by
 * kind.
 */
package unnamed

class FloatAnimationLoop(
    private val kind: Int,
    private val host: AnimatedBoundsState
) {
    // kind 决定目标值与动画时长
    suspend operator fun invoke() {
        when (kind) {
            0 -> host.animateTo(0f)
            1 -> host.animateTo(1f, tween(75))
            else -> host.animateTo(0f, tween(150))
        }
    }
}
