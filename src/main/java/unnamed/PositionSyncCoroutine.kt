/*
 * Syncs a PositionViewModel toward a target. When the two offsets differ, it moves to fromOffset.
 * When they are equal and a pending value exists, it may start a selection loop.
 */
package unnamed

internal class PositionSyncCoroutine(
	private val fromOffset: Float,
	private val toOffset: Float,
	private val viewModel: PositionViewModel,
	private val target: PositionTarget,
) {

	suspend fun run(owner: ActionContext) {
		if (fromOffset != toOffset) {
			viewModel.moveTo(fromOffset, viewModel.source.value)
		}

		val isSettled = fromOffset == toOffset
		if (isSettled) {
			val pending = viewModel.pending
			if (pending != null) {
				val markerMatches = MediaHelpers.objectsEqual(viewModel.current.value, target)
				val sourceMatches = MediaHelpers.objectsEqual(viewModel.source.value, target)

				// The loop starts unless both the current marker and the source already equal
				// target.
				if (!markerMatches || !sourceMatches) {
					ScopeRunner.runIn(viewModel.scope, SelectionLoopBlock(viewModel, target, pending))
				}
			}
		}
	}
}
