/*
 * Holds Compose state for a seek bar and turns a chosen fraction into a player seek. When a player
 * exists, a PositionTracker reads the position, duration and buffered values through lambdas, and
 * awaitPosition forwards to its track call.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.C
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope

class SeekController(
    val player: Player?,
    var durationMs: Int,
    context: CoroutineScope
) {
    val positionFraction = mutableFloatStateOf(0f)
    val bufferedFraction = mutableFloatStateOf(0f)
    val isSeeking: MutableState<Boolean> = mutableStateOf(false)

    val positionTracker: PositionTracker? =
        if (player != null) {
            val positionGetter = { positionFraction.floatValue }
            // The lambdas read the fields when they are called, so later changes to durationMs are
            // seen.
            val durationGetter = { durationMs.toFloat() }
            val bufferedGetter = { bufferedFraction.floatValue }

            PositionTracker(player, context, positionGetter, durationGetter, bufferedGetter)
        } else {
            null
        }

    init {
        // Property initializers run before this check, so the tracker exists even when the check
        // throws.
        require(durationMs >= 0)
    }

    suspend fun awaitPosition(): Any? {
        return positionTracker?.track()
    }

    fun seekToFraction(f: Float) {
        val p = player ?: return
        // The length comes from durationMsOf on the player, not from the durationMs field.
        val l = durationMsOf(p)
        if (l != C.TIME_UNSET && l > 0L && p.isCommandAvailable(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)) {
            // For example, f = 0.25 with a length of 200000 ms seeks to 50000 ms. An unknown or
            // zero length skips the seek.
            p.seekTo((f * l).toLong())
        }
    }
}
