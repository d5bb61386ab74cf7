/*
 * Animates the target to the given scale with the settings' spec; kind never changes the branch.
 */
package unnamed

private class ScaleAnimationJob(
    private val target: AnimatedBoundsState,
    private val scale: Float,
    private val settings: ScaleSettings,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            else -> target.runAnimation(ScaleValue(scale), settings.spec)
        }
    }
}
