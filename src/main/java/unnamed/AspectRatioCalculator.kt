/*
 * Tracks a player's display size and a playing flag as Compose state. computeSize turns the video
 * size into a display size, updatePlayingState may force isPlaying to true, and refreshSize runs
 * both now and then again through awaitListener for the same player.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.media3.common.C
import androidx.media3.common.Player

class AspectRatioCalculator {

    var previousSize: Any? = null
    val size: MutableState<Size?> = mutableStateOf(null)
    val isPlaying: MutableState<Boolean> = mutableStateOf(true)

    companion object {
        init {
            // Runs once, when the companion object is first initialized.
            ModuleRegistry.registerModule("media3.ui.compose")
        }

        // Returns null for a null player or for a zero width or height. Example: 1920x1080 with
        // ratio 2.0 gives 1920x540, and ratio 0.5 gives 960x1080.
        fun computeSize(player: Player?): Size? {
            return player?.let {
                var size = Size(player.videoSize.width.toFloat(), player.videoSize.height.toFloat())
                if (size.width != 0F && size.height != 0F) {
                    // Corrects the size for non-square pixels.
                    val ratio = player.videoSize.pixelWidthHeightRatio
                    if (ratio < 1.0
                    ) {
                        size = size.copy(
                            width = size.width * ratio
                        )
                    } else if (ratio > 1.0
                    ) {
                        size = size.copy(
                            height = size.height / ratio
                        )
                    }
                    size
                } else null
            }
        }
    }

    fun updatePlayingState(player: Player?) {
        if (player != null) {
            var hasAudioTrack = true
            // Without track access or with no track groups, isPlaying is set to true. With tracks
            // but no supported video type it is also set to true. Otherwise it is left as it was.
            if (!(player.isCommandAvailable(Player.COMMAND_GET_TRACKS)) || player.currentTracks.groups.isEmpty()
            ) {
                hasAudioTrack = false
            }

            if (!hasAudioTrack) {
                isPlaying.value = true
            }

            if (hasAudioTrack && (!(player.isCommandAvailable(Player.COMMAND_GET_TRACKS)) || !player.currentTracks.isTypeSupported(
                    C.TRACK_TYPE_VIDEO
                ))
            ) {
                isPlaying.value = true
            }
            return
        }
        isPlaying.value
        // A null player also sets isPlaying to true.
        isPlaying.value = true
    }

    suspend fun refreshSize(player: Player?) {
        size.value = computeSize(player)
        updatePlayingState(player)
        player?.let {
            awaitListener(player) {
                size.value = computeSize(player)
                updatePlayingState(player)
            }
        }
    }
}
