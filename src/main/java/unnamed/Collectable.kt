/*
 * Binds the player through the callback at construction and again at each applyLayout call, which
 * then suspends while awaiting player events for the given track type and groups.
 */
package unnamed

import java.util.Arrays

class Collectable(
    private val player: PlaybackPlayer,
    private val trackType: Int,
    private val groupIndices: IntArray,
    private val onBind: Callback,
) {
    init {
        onBind.invoke(player)
    }

    suspend fun applyLayout() {
        onBind.invoke(player)
        // Passing a copy leaves this instance's own index array out of the callee's reach.
        val copy = Arrays.copyOf(groupIndices, groupIndices.size)
        ImportContent.awaitPlayerEvents(
            player,
            trackType,
            copy,
            LambdaDispatcher(24, this),
        )
    }

    companion object {
        init {
            ModuleRegistry.register("media3.ui.compose")
        }
    }
}
