/*
 * Combines the latest values of several flows into one array. Each flow gets its own fetch task
 * that feeds indexed items into a shared channel. The collector groups the items already queued
 * into rounds and calls the combiner once per round, but only after every slot holds a value.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class CombinedFlowCollector<T>(
    private val source: ChannelSource,
    private val combiner: ArrayTransform,
    private val flows: Array<ValueFlow<T>>
) {
    suspend fun collect(scope: TaskScope) {
        val size = flows.size
        if (size == 0) return
        val latest = Array<Any?>(size) { UninitializedMarker }
        val results = createChannel<IndexedItem<T>>(size)
        val remaining = AtomicInteger(size)

        repeat(size) { index ->
            scope.launch { IndexedFetch(flows, index, remaining, results).invoke() }
        }

        val touchedRound = ByteArray(size)
        var filledCount = size
        var round: Byte = 1

        while (true) {
            // A closed channel yields null and ends collection.
            val first = results.receiveCatching().getOrNull() ?: break
            var event: IndexedItem<T>? = first
            do {
                event!!
                val wasUninitialized = latest[event.index] === UninitializedMarker
                latest[event.index] = event.value
                if (wasUninitialized) {
                    filledCount--
                }
                // 同一流在本轮已更新过时结束本轮
                if (touchedRound[event.index] == round) break
                touchedRound[event.index] = round
                event = results.tryReceive().getOrNull()
            } while (event != null)

            // filledCount starts at size and drops once per index on its first value, so with
            // three flows the combiner waits until all three have reported.
            if (filledCount == 0) {
                combiner.transform(source, latest)
            }
            round++
        }
    }
}
