package unnamed

class ActionDispatcher(private val source: ActionSource, private val kind: Int) {

    // Kind 0 discards the result, the other kinds hand it back.
    suspend fun run(): Any? = when (kind) {
        0 -> {
            source.await()
            // Still awaits, so kind 0 suspends and fails like the others.
            Unit
        }
        else -> source.await()
    }

}
