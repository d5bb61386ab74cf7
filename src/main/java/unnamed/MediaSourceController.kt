/*
 * Derives two Compose state flags from states that a collector on the optional player reports;
 * with no player, both flags keep their initial values.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class MediaSourceController(
    private val source: Player?,
) {
    val ready = mutableStateOf(false)
    val loading = mutableStateOf(true)
    private val collector = source?.createCollector(4, intArrayOf(5, 13)) { state ->
        ready.value = state == 4
        loading.value = state == 2 || state == 3
    }

    suspend fun collect() {
        collector?.collect()
    }
}
