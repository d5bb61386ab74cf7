/*
 * Runs one of two repository actions chosen by variant: 0 acknowledges the background restriction,
 * and any other value resets that acknowledgement.
 */
package unnamed

internal class BackgroundRestrictionAckLambda(
    private val variant: Int,
    private val viewModel: AppViewModel,
) {
    suspend fun invoke() {
        val repository = viewModel.repository
        // Failures are logged rather than rethrown, and the message names which of the two actions
        // failed.
        runCatching {
            if (variant == 0) {
                repository.acknowledgeBackgroundRestriction()
            } else {
                repository.resetBackgroundRestrictionAcknowledgement()
            }
        }.onFailure { e ->
            if (variant == 0) {
                AppLog.logErrorWithCause("AppViewModel", "backgroundRestriction: acknowledgement failed", e)
            } else {
                AppLog.logErrorWithCause("AppViewModel", "backgroundRestriction: acknowledgement reset failed", e)
            }
        }
    }
}
