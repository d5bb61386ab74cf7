/*
 * Finds the recording, trash, cover, edit and cleanup directories on each available external-files
 * volume, and maps a file between a recording directory and the trash on the same volume. An
 * import runs beginImport, then writes to the temp file, then ends with completeImport or
 * deleteImport. beginImport registers the temp path in activeImports so that prepareEditingDir
 * does not delete it as stale, and both endings unregister it. The final file is claimed by
 * renaming the temp file, and only if the target does not exist yet. The storage choice comes from
 * RecordingStorageManager through buildStorageLayout.
 */
package unnamed

import android.content.Context
import android.os.Environment
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/** 管理外部录屏目录和导入中的 `.importing` 文件生命周期。 */
class RecordingFileManager(
    val context: Context,
    val storage: RecordingStorageManager
) {
    /**
     * Absolute paths of .importing temp files in use. prepareEditingDir never deletes a path
     * listed here.
     */
    val activeImports = ConcurrentHashMap.newKeySet<String>()

    fun getVideoDirs(): ArrayList<File> {
        // Nulls are filtered out the same way in each getter, so position i in getVideoDirs and
        // getTrashDirs refers to the same volume. findRootOf and findOwnerRootOf rely on that when
        // they zip the two lists.
        val exStorages = context.getExternalFilesDirs(Environment.DIRECTORY_MOVIES)
        return exStorages.filterNotNull().map { File(it, "garlerix") }.toCollection(ArrayList())
    }

    fun getTrashDirs(): ArrayList<File> {
        val exStorages = context.getExternalFilesDirs(Environment.DIRECTORY_MOVIES)
        return exStorages.filterNotNull().map { File(it, ".GarleRixRecorder-trash") }.toCollection(ArrayList())
    }

    fun getCoverDirs(): ArrayList<File> {
        val exStorages = context.getExternalFilesDirs(Environment.DIRECTORY_PICTURES)
        return exStorages.filterNotNull().map { File(it, "garlerix_cover") }.toCollection(ArrayList())
    }

    fun getEditDirs(): ArrayList<File> {
        val exStorages = context.getExternalFilesDirs(Environment.DIRECTORY_MOVIES)
        val dirs = ArrayList<File>()
        exStorages.filterNotNull().forEach {
            dirs.add(File(it, "edit_pcm"))
            dirs.add(File(it, "edit_video"))
        }
        return dirs
    }

    /**
     * LinkedHashSet drops duplicate paths and keeps insertion order.
     */
    fun getCleanupDirs(): Set<File> {
        val dirs = LinkedHashSet<File>()
        dirs.add(File(context.cacheDir, "video-thumbnails-v2"))
        dirs.add(File(context.cacheDir, "shared-videos"))
        getVideoDirs().forEach { dirs.add(File(it, ".editing")) }
        dirs.addAll(getCoverDirs())
        dirs.addAll(getEditDirs())
        return dirs
    }

    /** 文件位于某个录屏目录时，返回同一存储卷上的回收站目录。 */
    fun findOwnerRootOf(video: File): File? {
        val parent = video.parentFile?.canonicalFile ?: return null
        // Only the direct parent is compared with canonical paths. A file in volume 2's garlerix
        // yields volume 2's trash, while a file in a subfolder yields null.
        return getVideoDirs().zip(getTrashDirs()).firstOrNull {
            runCatching { it.first.canonicalFile == parent }.getOrDefault(false)
        }?.second
    }

    /** 文件位于某个回收站目录时，返回同一存储卷上的录屏目录。 */
    fun findRootOf(video: File): File? {
        val parent = video.parentFile?.canonicalFile ?: return null
        return getTrashDirs().zip(getVideoDirs()).firstOrNull {
            runCatching { it.first.canonicalFile == parent }.getOrDefault(false)
        }?.second
    }

    fun resolveRecordedFile(path: String): File? = resolveExistingFile(path, getVideoDirs())

    suspend fun getStorageDir(): RecordingFileLayout? {
        return buildStorageLayout(storage.select())
    }

    suspend fun getStorageRoot(): RecordingFileLayout? {
        return buildStorageLayout(storage.snapshot())
    }

    suspend fun beginImport(name: String): LocalFile? {
        // Returns null if no storage option is selected, since buildStorageLayout then returns null.
        val dir = getStorageRoot()?.root ?: return null
        if (!dir.exists() && !dir.mkdirs()) return null
        val editing = prepareEditingDir(dir) ?: return null
        // The name is chosen now, but nothing is created there until completeImport. Two imports
        // can therefore pick the same target, and renameIfAbsent keeps the second from overwriting
        // the first.
        val video = uniqueFile(dir, name, emptySet())
        // The nanoTime suffix keeps temp names apart when several imports target the same name.
        val temp = File(editing, "${video.name}.${System.nanoTime()}.importing")
        activeImports.add(temp.absolutePath)
        return LocalFile(temp, video)
    }

    fun completeImport(import: LocalFile): String? {
        val video = import.target
        val temp = import.temp
        return try {
            // Yields null when the temp file is missing or empty, or when the target exists or the
            // rename fails. The temp file then stays on disk but is unregistered, so a later
            // prepareEditingDir deletes it once it is over a day old.
            if (!temp.isFile || temp.length() <= 0L || !renameIfAbsent(temp, video)) {
                null
            } else {
                AppLog.info(
                    "VideoFileOperations",
                    "completeVideoImport: completed, bytes=${video.length()}"
                )
                video.absolutePath
            }
        } finally {
            // Unregistering in finally covers the success, failure and exception paths.
            activeImports.remove(temp.absolutePath)
        }
    }

    fun deleteImport(import: LocalFile?) {
        import ?: return
        val temp = import.temp
        activeImports.remove(temp.absolutePath)
        // A failed delete is ignored.
        runCatching { temp.delete() }
    }

    fun deleteAll(links: List<PendingFile?>) {
        links.asSequence().filterNotNull().forEach {
            val file = it.file
            activeImports.remove(file.absolutePath)
            runCatching { file.delete() }
        }
    }

    fun prepareEditingDir(dir: File): File? {
        val editing = File(dir, ".editing")
        if (!editing.exists() && !editing.mkdirs()) {
            return null
        }

        // Removes entries that are unregistered and older than a day. For example, an unregistered
        // file modified 25 hours ago is deleted, while one modified 23 hours ago is kept. If
        // listFiles returns null, the cleanup is skipped.
        editing.listFiles()?.forEach {
            val stale = !activeImports.contains(it.absolutePath) &&
                System.currentTimeMillis() - it.lastModified() > StaleEditingMaxAgeMs
            if (stale) runCatching { it.delete() }
        }
        return editing
    }

    /**
     * When no option is selected, this logs an error and returns null, and the suspend getters
     * pass that null on.
     */
    fun buildStorageLayout(snapshot: StorageOption): RecordingFileLayout? {
        return snapshot.findSelectedOption()?.let { selected ->
            val base = selected.directory
            RecordingFileLayout(
                root = File(base, "garlerix"),
                trash = File(base, ".GarleRixRecorder-trash"),
                needsMigration = snapshot.needsMigration
            )
        } ?: run {
            ErrorReporter.logError("Recording storage is unavailable.")
            null
        }
    }

    /**
     * Locking on this manager makes the exists check and the rename one step with respect to other
     * calls on the same instance, so two completions to one target cannot both succeed.
     */
    @Synchronized
    fun renameIfAbsent(source: File, target: File): Boolean {
        return !target.exists() && source.renameTo(target)
    }

    companion object {
        private val StaleEditingMaxAgeMs = TimeUnit.DAYS.toMillis(1)

        @JvmStatic
        fun isInsideAnyRoot(file: File, roots: ArrayList<File>): Boolean {
            // Only the direct parent of the canonical file is checked, so files in subdirectories
            // of a root count as outside it.
            val parent = runCatching { file.canonicalFile }.getOrNull()?.parentFile ?: return false
            return roots.any { root ->
                runCatching { root.canonicalFile == parent }.getOrDefault(false)
            }
        }

        @JvmStatic
        fun resolveExistingFile(path: String, roots: ArrayList<File>): File? {
            // The path is canonicalized first, so a path containing ".." is judged by the real
            // location it resolves to.
            val file = runCatching { File(path).canonicalFile }.getOrNull()
            return file?.takeIf { it.isFile && isInsideAnyRoot(it, roots) }
        }

        @JvmStatic
        fun uniqueFile(dir: File, base: String, used: Set<String>): File {
            val candidate = File(dir, base)
            if (!candidate.exists() && !used.contains(candidate.absolutePath)) {
                return candidate
            }

            val extension = candidate.extension
            val stem = candidate.nameWithoutExtension
            var index = 1
            while (true) {
                val name = if (extension.isBlank()) {
                    "$stem ($index)"
                } else {
                    "$stem ($index).$extension"
                }
                val next = File(dir, name)
                if (!next.exists() && !used.contains(next.absolutePath)) {
                    return next
                }
                index++
            }
        }
    }
}
