/*
 * Runs a media query for one id against the view model's repository on the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaRefreshCoroutine(
    private val viewModel: LibraryViewModel,
    private val mediaId: Long,
) {
    suspend fun refresh() = withContext(Dispatchers.IO) {
        MediaQueryCoroutine(mediaId, viewModel.repository).run()
    }
}
