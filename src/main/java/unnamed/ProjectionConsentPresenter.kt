/*
 * Passes the consent record's state to the activity to prepare recording. A holder that is not a
 * ConsentRecord throws ClassCastException.
 */
package unnamed

import com.zenratia.irecordscreen.projection.ProjectionConsentActivity

class ProjectionConsentPresenter(
    private val activity: ProjectionConsentActivity,
    private val holder: ConsentHolder,
) {

    suspend fun present() {
        with((holder as ConsentRecord).state) {
            activity.prepareRecording(this)
        }
    }
}
