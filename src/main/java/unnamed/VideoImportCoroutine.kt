/*
 * Copies a video chosen through a content URI into the recording store, checking format, free
 * space, copied size and a media probe before the store completes the import. Name and type
 * lookups fall back to null on failure. Any failure after the target file exists becomes an
 * ImportFailure, while cancellation is rethrown.
 */
package unnamed

import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.CancellationException
import java.io.File

class VideoImportCoroutine(
    private val library: MediaLibrary,
    private val sourceUri: Uri,
) {
    suspend fun run(): ImportResult {
        val context = library.context
        val displayName = runCatching {
            context.contentResolver.query(sourceUri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                cursor.takeIf { it.moveToFirst() }?.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
            }
        }.getOrNull()
        val mimeType = runCatching {
            context.contentResolver.getType(sourceUri)
        }.getOrNull()
        // An unknown type passes; a generic octet-stream type passes only when the display name
        // ends in .mp4, for example clip.MP4.
        if (mimeType != null && mimeType !in MediaLibrary.SUPPORTED && !(mimeType == "application/octet-stream" && displayName?.substringAfterLast('.', "").equals("mp4", ignoreCase = true))) {
            VendorSettingsHelper.logWarn("MediaLibrary", "importVideo: rejected error=UNSUPPORTED_FORMAT")
            return ImportFailure(ImportError.OPERATION_FAILED)
        }

        // Keeps only the last path segment without its extension, replaces slashes, drops control
        // characters and caps the length at 120 characters, falling back to a default when blank.
        val baseName = displayName?.let(::File)?.name.orEmpty().substringBeforeLast('.').trim().replace('/', '-').replace('\\', '-')
            .filterNot { it.isISOControl() }.take(120).ifBlank {
                "imported-video"
            }
        val fileName = baseName + ".mp4"
        // The cap is in bytes: 120 three-byte characters give 360 bytes plus 4 for the extension,
        // so the default name is used.
        val resolvedFile = if (fileName.toByteArray(Charsets.UTF_8).size > 240) null else fileName
        val targetFile = library.recordings.beginImport(resolvedFile ?: "imported-video.mp4") ?: return ImportFailure(ImportError.OPERATION_FAILED)
        // The partial import is removed on every path until the recording store has accepted it
        var completed = false
        return try {
            val declaredSize = runCatching { context.contentResolver.openAssetFileDescriptor(sourceUri, "r")?.use { it.length } }.getOrNull()
            if (declaredSize != null && declaredSize > 0L) {
                val availableBytes = targetFile.file.parentFile?.usableSpace
                // A 16 MiB reserve must remain: with 100 MiB usable, a declared size above 84 MiB
                // is refused.
                if (availableBytes != null && (availableBytes < 16777216L || declaredSize > availableBytes - 16777216L)) {
                    VendorSettingsHelper.logWarn("MediaLibrary", "importVideo: failed error=INSUFFICIENT_STORAGE")
                    return ImportFailure(ImportError.INSUFFICIENT_STORAGE)
                }
            }
            val input = context.contentResolver.openInputStream(sourceUri) ?: return ImportFailure(ImportError.OPERATION_FAILED)
            input.buffered().use { source -> targetFile.file.outputStream().buffered().use { output -> source.copyTo(output) } }
            val bytes = targetFile.file.length()
            // Copies under 1 KiB are rejected before probing.
            if (bytes < 1024L) {
                VendorSettingsHelper.logWarn("MediaLibrary", "importVideo: rejected error=INVALID_VIDEO")
                return ImportFailure(ImportError.OPERATION_FAILED)
            }
            val probe = library.mediaStore.probe(targetFile.file)
            if (probe.failed || probe.durationMs <= 0L || probe.width <= 0 || probe.height <= 0) {
                VendorSettingsHelper.logWarn("MediaLibrary", "importVideo: rejected error=INVALID_VIDEO")
                return ImportFailure(ImportError.OPERATION_FAILED)
            }
            val localPath = library.recordings.completeImport(targetFile) ?: return ImportFailure(ImportError.OPERATION_FAILED)
            // Set only after the store accepts the file, so the finally block leaves it in place.
            completed = true
            library.refresh()
            VendorSettingsHelper.logInfo("MediaLibrary", "importVideo: completed, bytes=${File(localPath).length()}")
            ImportSuccess(localPath)
        } catch (cause: Exception) {
            // Cancellation is rethrown so the coroutine stops; the finally block still deletes the
            // partial file.
            if (cause is CancellationException) throw cause
            val parent = targetFile.file.parentFile
            // An exception is reported as INSUFFICIENT_STORAGE only when the target directory has
            // under 16 MiB left at that moment.
            val error = if (parent == null || parent.usableSpace >= 16777216L) ImportError.OPERATION_FAILED else ImportError.INSUFFICIENT_STORAGE
            VendorSettingsHelper.logWarn("MediaLibrary", "importVideo: failed error=$error")
            ImportFailure(error)
        } finally {
            if (!completed) library.recordings.deleteImport(targetFile)
        }
    }
}
