/*
 * Exposes as isReady whether the player has any available commands, refreshed through a layout
 * group for the player. check does nothing without a player.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player

class PlayerHolder(val player: Player?) {

    val isReady: MutableState<Boolean> = mutableStateOf(false)

    // Refreshes the state whenever the player reports a change.
    val controller: LayoutGroup? = player?.let {
        createLayoutGroup(it, 13,
            intArrayOf()) { current ->
            isReady.value = current.availableCommands.size() > 0
        }
    }

    suspend fun check() {
        controller?.applyLayout()
    }

}
