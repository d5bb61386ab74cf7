/*
 * Holds loading and error flags and, when a Player is given, a registered loader; runPending runs
 * it or does nothing when loader is null.
 */
package unnamed

class ToggleState(
    val source: Player?,
) {
    val _isLoading = Assertions.state<Boolean>(false)
    val _isError = Assertions.state<Boolean>(false)
    val loader = source?.let {
        FlowBuilderKt.register(it, 22, intArrayOf(13), TaggedFunction(2, this))
    }

    suspend fun runPending() {
        val collectable = loader ?: return
        collectable.applyLayout()
    }

}
