package unnamed

import java.util.concurrent.atomic.AtomicInteger

class GuardedCounter(
    field: String
) {

    val mutex = om3()
    /**
     * The value inside is read as an AtomicInteger by count; any other type makes the getter
     * throw.
     */
    val counter = TaggedValueHolder(9)
    val scope = ScopedWorker(2, WorkerSpec(2, null, 2))

    val count: Int?
        get() = (counter.value as AtomicInteger).get()

    suspend fun <T> withLock(
        action: suspend () -> T
    ): T {
        mutex.g()

        try {
            return action.invoke()
        } finally {
            mutex.i(null)
        }
    }

    // Runs the action whether or not the lock could be taken right away; unlocks only if it was taken.
    suspend fun <T> withOptionalLock(
        action: suspend (Boolean) -> T
    ): T {
        // Unlike withLock, this does not wait: acquired is false when the lock is already held,
        // and the action is told which case it got.
        val acquired = mutex.h()

        try {
            return action.invoke(acquired)
        } finally {
            if (acquired) {
                mutex.i(null)
            }
        }
    }
}
