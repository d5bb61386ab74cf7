/*
 * Mirrors whether the player has command 13 available into isLoading and the player's playback
 * speed into scale, through a layout group built for the player.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player

class ConfigReader(val player: Player?) {

    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    val scale: MutableFloatState = mutableFloatStateOf(1.0f)

    // Refreshes both states whenever the player reports a change.
    val collectable: LayoutGroup? = player?.let {
        createLayoutGroup(it, 12, intArrayOf(13)) { current ->
            isLoading.value = current.isCommandAvailable(13)
            scale.floatValue = current.playbackParameters.speed
        }
    }

    /**
     * Does nothing when the player is null, since no layout group exists then.
     */
    suspend fun readConfig() {
        collectable?.applyLayout()
    }

}
