/*
 * Lists mounted external movie directories as recording storage candidates, keeps the chosen
 * volume id through volumeRepo, and switches to the primary volume when the saved one is no longer
 * mounted. select, getSelection and snapshot each hold the mutex while listing volumes and reading
 * or writing the saved id, and resolveSnapshot relies on its callers for that lock.
 * fellBackToPrimary keeps a fallback found by getSelection pending until the next snapshot reports
 * it and clears it.
 */
package unnamed

import android.content.Context
import android.os.Environment
import android.os.storage.StorageManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RecordingStorageRepo(
    val context: Context,
    val volumeRepo: PreferencesRepository
) {
    val mutex = Mutex()
    val storageManager: StorageManager? =
        context.getSystemService(StorageManager::class.java)
    /**
     * Pending fallback notice; set by resolveSnapshot and cleared by select or snapshot.
     */
    var fellBackToPrimary = false

    fun listVolumes(): List<StorageCandidate> =
        context.getExternalFilesDirs(Environment.DIRECTORY_MOVIES)
            .mapIndexedNotNull { i, dir ->
                dir?.takeIf {
                    Environment.getExternalStorageState(
                        it
                    ) == Environment.MEDIA_MOUNTED
                }?.let {
                    // With no StorageManager, volume is null, so only the entry at index 0 stays,
                    // because the others get no uuid.
                    val volume = storageManager?.getStorageVolume(it)
                    // Index 0 of getExternalFilesDirs is the primary shared storage on Android.
                    val primary = i == 0 || volume?.isPrimary == true
                    // Ids are either "primary" or "volume:" plus the uuid; a non-primary directory
                    // with a null or blank uuid is dropped.
                    val id = if (primary) "primary" else volume?.uuid
                        ?.takeIf(String::isNotBlank)
                        ?.let { uuid -> "volume:$uuid" }
                        ?: return@mapIndexedNotNull null
                    StorageCandidate(
                        id,
                        volume?.getDescription(context),
                        it,
                        it.usableSpace.coerceAtLeast(0),
                        it.totalSpace.coerceAtLeast(0),
                        primary
                    )
                }
            }
            .distinctBy(StorageCandidate::id)

    suspend fun select(id: String): RecordingStorageState =
        mutex.withLock {
            val options = listVolumes()
            // Throws IllegalArgumentException without saving anything when the id is not among the
            // currently mounted candidates.
            require(options.any { it.id == id }) {
                "Selected recording storage is unavailable."
            }
            volumeRepo.setWatermarkText(id)
            // An explicit choice replaces any fallback notice that has not been reported yet.
            fellBackToPrimary = false
            VendorSettingsHelper.logInfo(
                "RecordingStorageRepo",
                "select: completed, " +
                        "primary=${id == "primary"}"
            )
            RecordingStorageState(options, id, false)
        }

    /**
     * Resolves the current storage selection. Unlike [snapshot], this leaves
     * a pending fallback notice in place.
     */
    suspend fun getSelection(): RecordingStorageState =
        mutex.withLock { resolveSnapshot() }

    suspend fun snapshot(): RecordingStorageState = mutex.withLock {
        val state = resolveSnapshot()
        // Reports a fallback found by this call or by an earlier getSelection, then clears it so
        // it is reported once.
        val notifyFallback = state.fellBackToPrimary || fellBackToPrimary
        fellBackToPrimary = false
        RecordingStorageState(
            state.options,
            state.selectedId,
            notifyFallback
        )
    }

    suspend fun resolveSnapshot(): RecordingStorageState {
        val options = listVolumes()
        val selectedId = volumeRepo.watermarkText.first()
        if (options.any { it.id == selectedId }) {
            return RecordingStorageState(
                options,
                selectedId,
                false
            )
        }
        val fallback = options.firstOrNull(StorageCandidate::primary)
        // Without a primary candidate, nothing is selected and the saved id is left untouched.
        if (fallback == null) {
            return RecordingStorageState(options, null, false)
        }
        // The saved volume is gone: store primary as the new selection.
        return if (selectedId != "primary") {
            volumeRepo.setWatermarkText("primary")
            fellBackToPrimary = true
            VendorSettingsHelper.logWarn(
                "RecordingStorageRepo",
                "snapshot: selected volume unavailable; fell back to primary"
            )
            RecordingStorageState(options, fallback.id, true)
        } else RecordingStorageState(
            options, fallback.id, false
        )
    }
}
