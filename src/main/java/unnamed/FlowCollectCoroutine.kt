/*
 * Collects from the owner by field: 0 collects recorderStateFlow directly, while any other value
 * collects a flow derived from elapsedFlow.
 */
package unnamed

internal class FlowCollectCoroutine(
	private val field: Int,
	private val owner: FloatingControls,
) {
	suspend fun collect() {
		when (field) {
			0 -> owner.recorderStateFlow.collect(StateCollector(owner, 0))
			else -> {
				val tickerFlow = owner.elapsedFlow
				val derivedFlow = FlowOperators.derive(SuspendBody(tickerFlow, 1))
				derivedFlow.collect(StateCollector(owner, 1))
			}
		}
	}
}
