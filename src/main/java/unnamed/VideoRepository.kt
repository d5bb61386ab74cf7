/*
 * Stops the recorder and lists valid MP4 recordings from the recorder's most recent scan result.
 */
package unnamed

import java.io.File

class VideoRepository(
    val recorder: MediaLibrary,
    val storage: RecordingFileManager,
) {
    /**
     * The recorder is stopped first, and then DelayedStop is handed to runWithTimeout with a 5000
     * ms limit.
     */
    suspend fun stopAfterDelay() {
        recorder.stop()
        FlagUtils.runWithTimeout(5000L, DelayedStop(this, null, 13))
    }

    fun listMp4Files(): List<Mp4FileEntry> {
        // Works only from the last scan held in scanState; any state other than ScanItems yields
        // an empty list.
        val value = recorder.scanState.value
        val items = (value as? ScanItems)?.items
            ?: return emptyList<Mp4FileEntry>()
        val list = ArrayList<Mp4FileEntry>()
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val fileUnwrapped = File(item.path)
            // A path whose canonical form differs from its absolute form (parent resolved) is a link;
            // paths that cannot be resolved are treated the same way.
            val isSymbolicLink = runCatching {
                val canonicalParent = fileUnwrapped.parentFile?.canonicalFile
                val resolved = if (canonicalParent != null) {
                    File(canonicalParent, fileUnwrapped.name)
                } else {
                    fileUnwrapped.absoluteFile
                }
                resolved.canonicalFile != resolved.absoluteFile
            }.getOrDefault(true)
            if (isSymbolicLink) continue
            // The path is resolved against the storage's video directories; a null result skips
            // the item.
            val it = RecordingFileManager.resolveExistingFile(
                item.path,
                storage.getVideoDirs(),
            )
            // Only files with an mp4 extension in any letter case and a length above zero are
            // kept, so empty or unfinished files are left out.
            if (it != null && it.extension.equals("mp4", ignoreCase = true) &&
                it.length() > 0L
            ) {
                list.add(
                    Mp4FileEntry(
                        file = it,
                        name = it.name,
                        size = it.length(),
                        createdAt = it.lastModified(),
                    ),
                )
            }
        }
        // The result is a new list sorted by FileEntryComparator; the unsorted list is discarded.
        return list.sortedWith(FileEntryComparator(16))
    }

}
