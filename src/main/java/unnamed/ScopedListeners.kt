/*
 * Runs a ListenerTask in its own scope, built from the holder's cache context and parent job, and
 * lets callers wait, with a timeout, on Awaitable entries registered in the shared list until
 * close cancels the scope.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

class ScopedListeners(l: SharedStateHolder, s: String) : AutoCloseable {
    val scope: ScopeHandle
    val listeners: CopyOnWriteArrayList<Awaitable>

    init {
        val d = (l.cache as CameraCharacteristicsCache).context
        val d1 = l.parentJob as ApplicationScope
        scope = Scopes.create(ComposeMutation.plus(d, ContentScope2(d1)))
        listeners = CopyOnWriteArrayList()
        CoroutineBuilders.launch(scope, null, null, ListenerTask(l, s, this, null, 9), 3)
    }

    suspend fun awaitItem(l: Long): Boolean {
        val d = Awaitable()
        listeners.add(d)
        // The entry is removed whether the wait ends with a result or times out, so the list holds
        // only current waiters.
        val e = VoiceChangerFactory.awaitWithTimeout(l, AwaitTask(d, null, 0))
        listeners.remove(d)
        return if (e != null) true else false
    }

    override fun close() {
        Scopes.cancel(scope, null)
    }
}
