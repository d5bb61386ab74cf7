/*
 * Forwards nested-scroll callbacks to the timeline dispatcher and reports zero while disabled.
 */
package unnamed

internal class TimelineSeekHandler(
    private val timeline: ScrollDispatcher,
    private var enabled: Boolean,
) : NestedScrollHandler {
    override suspend fun resolveSeek(position: FlingVelocity, delta: FlingVelocity): FlingVelocity {
        val seekTime: FlingVelocity
        if (enabled) {
            // While a fling runs nothing is taken, so all of delta is returned; otherwise the part
            // the fling took is subtracted.
            seekTime = if (timeline.isFlinging) FlingVelocity(0L) else timeline.fling(delta)
            return delta - seekTime
        }
        return FlingVelocity(0L)
    }

    override fun currentSeekPosition(unused: Int, consumed: Long, available: Long): Long {
        if (!enabled) return 0L
        val dispatcher = timeline
        if (dispatcher.scrollState.isScrolling()) return 0L
        // The delta is reversed for the dispatcher and back again, so the consumed amount returns
        // in the caller's direction.
        return dispatcher.toOffsetValue(
            dispatcher.reverseIfNeeded(
                dispatcher.scrollState.dispatchDelta(
                    dispatcher.reverseIfNeeded(dispatcher.toFloatDelta(available)),
                ),
            ),
        )
    }
}
