package unnamed

import com.zenratia.irecordscreen.projection.ProjectionConsentActivity

/**
 * Runs the activity's suspending consent request; both variants do the same.
 */
class ProjectionConsentCoroutine(
    val variant: Int,
    val activity: ProjectionConsentActivity,
) {
    suspend operator fun invoke() {
        // Any variant other than 0 takes the same call, so the variant never changes behaviour.
        when (variant) {
            0 -> activity.requestConsent()
            else -> activity.requestConsent()
        }
    }
}
