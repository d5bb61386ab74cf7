package unnamed

/**
 * Collects the source flow into a fresh list through a [ListCollector]
 * of the given variant.
 */
class CollectingCoroutine(
    val variant: Int,
    val source: FlowSource,
    val filter: StateHolder,
) {
    suspend operator fun invoke() {
        // Each invocation starts from an empty list, so repeated runs never see items from an
        // earlier collection.
        val output = ArrayList<Any?>()
        source.flow().collect(ListCollector(output, filter, variant))
    }
}
