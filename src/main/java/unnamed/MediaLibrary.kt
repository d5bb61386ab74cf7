/*
 * Keeps the app's video library state: a scan of the video and trash folders is published as a
 * ScanResult StateFlow, and in-memory thumbnail and preview-frame caches are mirrored into a
 * second StateFlow. stopScan pushes into a conflated channel that the coroutine started in init
 * drains. That coroutine calls refresh, which runs loadLibrary under a mutex, prunes both caches
 * against the new file versions and adds storage figures. Thumbnails are decoded one at a time
 * behind a single-permit semaphore and checked against the file's lastModified before they are
 * cached. Trashing, moving, deleting and exporting keep the on-disk cache file, both LruCaches and
 * the cache flow in step, and every flow write uses a compareAndSet retry loop so concurrent
 * writers never overwrite each other.
 */
package unnamed

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.LruCache
import android.webkit.MimeTypeMap
import com.garlerix.screen.record.R
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit

class MediaLibrary(
    private val context: Context,
    private val mediaSource: ProfileRepository,
    private val fileSystem: VideoThumbnailStore,
    private val storage: RecordingFileManager,
    configs: CameraConfigs,
    private val recoveryStore: RecordingRecoveryStore,
) {
    /**
     * Starts as Idle, becomes ScanItems after a successful refresh, and becomes Failed only when a
     * refresh fails before any list was published.
     */
    private val _itemsFlow: MutableStateFlow<ScanResult> =
        MutableStateFlow<ScanResult>(ScanResult.Idle)
    /**
     * Holds thumbnailsByPath and framesByKey; framesByKey is always rebuilt as a copy of
     * previewCache's snapshot so the flow matches the LRU contents.
     */
    private val _cacheFlow: MutableStateFlow<ActionHandler> = MutableStateFlow<ActionHandler>(
        ActionHandler()
    )

    /**
     * Keyed by the video's absolute path; each entry also records the size it was decoded at,
     * which loadThumbnail compares against the requested size.
     */
    private val thumbnailCache: LruCache<String, CachedThumbnail>
    /**
     * Keyed by PreviewKey (path plus frame time); evicted only by the LRU budget, by refresh, or
     * by delete/move rekeying.
     */
    private val previewCache: LruCache<PreviewKey, VersionedBitmap>

    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Conflated: any number of refresh requests sent while one refresh runs collapse into a single
     * further run.
     */
    private val refreshEvents: Channel<Unit> = Channel<Unit>(Channel.CONFLATED)
    /**
     * One permit, so at most one loadThumbnail probes or decodes at a time, whatever the number of
     * launched requests.
     */
    private val mutex: Semaphore = Semaphore(1)
    /**
     * Serializes loadLibrary so two scans never merge probe results or move legacy files
     * concurrently.
     */
    private val coroutineMutex: Mutex = Mutex()
    /**
     * A PendingKey pairs path and version, so a request for a newer file version is not blocked by
     * one still loading for the old version.
     */
    private val pendingThumbnails: MutableSet<PendingKey> = ConcurrentHashMap.newKeySet()
    private val pendingExports: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /**
     * videoScanner reads only the video folder and trashScanner only the trash folder in
     * loadLibrary.
     */
    private val videoScanner: CameraConfigs = CameraConfigs(9)
    private val trashScanner: CameraConfigs = CameraConfigs(9)

    val itemsFlow: StateFlow<ScanResult> = _itemsFlow.asStateFlow()
    val cacheFlow: StateFlow<ActionHandler> = _cacheFlow.asStateFlow()

    init {
        val maxMemory: Long = Runtime.getRuntime().maxMemory()
        // A sixteenth of the heap limit, clamped to 4–16 MiB: 256 MiB gives 16 MiB, 512 MiB gives
        // 32 then 16 MiB, 48 MiB gives 3 then 4 MiB, so toInt cannot overflow.
        val thumbnailMaxBytes: Long =
            (maxMemory / 16L).coerceIn(4L shl 20, 16L shl 20)
        this.thumbnailCache = object : LruCache<String, CachedThumbnail>(thumbnailMaxBytes.toInt()) {
            override fun sizeOf(
                key: String,
                value: CachedThumbnail,
            ): Int {
                // Sizes are pixel bytes, so the limit is a byte budget rather than an entry count.
                return value.bitmap.bitmap.byteCount
            }
        }
        // Fixed 12 MiB budget for preview frames, independent of heap size.
        this.previewCache = object : LruCache<PreviewKey, VersionedBitmap>(
            12 shl 20
        ) {
            override fun sizeOf(
                key: PreviewKey,
                value: VersionedBitmap,
            ): Int {
                return value.bitmap.byteCount
            }
        }
        // Refreshes triggered through the channel run strictly one after another on this single
        // consumer.
        this.scope.launch {
            refreshEvents.consumeEach {
                refresh()
            }
        }
    }

    /**
     * Deletes each existing editing folder from storage.editDirs; a thrown error or a false result
     * from deleteRecursively (partial deletion) counts as a failure. It logs only when at least
     * one folder existed.
     */
    private fun cleanLegacyEditing() {
        val editingDirs: List<File> = storage.editDirs
        var completed: Int = 0
        var failures: Int = 0
        for (dir: File in editingDirs) {
            if (dir.exists()) {
                if (try {
                        dir.deleteRecursively()
                    } catch (e: Throwable) {
                        false
                    }
                ) {
                    completed += 1
                } else {
                    failures += 1
                }
            }
        }
        if (completed > 0 || failures > 0) {
            VendorSettingsHelper.logInfo(
                "MediaLibrary",
                "legacyEditingCleanup: completed=" + completed + ", failures=" + failures
            )
        }
    }

    /**
     * Returns false and leaves every cache untouched when the file is outside trash or cannot be
     * deleted. On success it also drops the file's cache file, its memory thumbnail, all its
     * preview frames and its flow entries. loadLibrary relies on the true result to skip expired
     * trash entries.
     */
    fun deleteVideo(file: File): Boolean {
        // Only videos inside the trash folders may be deleted for good.
        if (storage.getStorageDir(file.absolutePath, storage.trashDirs) == null) {
            return false
        }
        if (!file.delete()) {
            return false
        }
        try {
            // Cache-file cleanup failures are ignored; the video is already gone, so the result
            // stays true.
            fileSystem.getCacheFile(file).delete()
        } catch (_: Throwable) {
        }
        val videoPath: String = file.absolutePath
        synchronized(thumbnailCache) {
            thumbnailCache.remove(videoPath)
        }
        synchronized(previewCache) {
            // Keys are collected from a snapshot first so removal does not touch the map being
            // iterated.
            val staleKeys: List<PreviewKey> = previewCache.snapshot().keys
                .filter { it.path == videoPath }
            for (key: PreviewKey in staleKeys) {
                previewCache.remove(key)
            }
            // framesByKey is read after the removals above, so the published frames never include
            // the deleted path.
            while (true) {
                val prev: ActionHandler = _cacheFlow.value
                val removed: LinkedHashMap<String, VersionedBitmap> =
                    LinkedHashMap<String, VersionedBitmap>(prev.thumbnailsByPath)
                removed.remove(videoPath)
                val next: ActionHandler = ActionHandler(
                    removed.toMap(),
                    LinkedHashMap<PreviewKey, VersionedBitmap>(previewCache.snapshot())
                )
                if (_cacheFlow.compareAndSet(prev, next)) {
                    break
                }
            }
        }
        return true
    }

    @Throws(Exception::class)
    fun exportToLegacyGallery(source: File): ImportSuccess {
        var lastError: Exception? = null
        for (destination: ExportDestination in exportDestinations()) {
            val directory: File = try {
                legacyDestinationDirectory(destination)
            } catch (error: Exception) {
                VendorSettingsHelper.logWarn(
                    "MediaLibrary",
                    "exportToGallery: legacy destination unavailable destination=" + destination.label
                )
                lastError = error
                continue
            }
            val target: File = storage.uniqueFile(directory, source.name, setOf<String>())
            try {
                source.copyTo(target, false)
                // Registers the copy with the media scanner so galleries can index it; the
                // callback is null, so the scan result is not awaited.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(target.absolutePath),
                    arrayOf(mimeTypeOf(target)),
                    null
                )
                // The result is a file: URI string for the copied file.
                return ImportSuccess(Uri.fromFile(target).toString())
            } catch (error: Throwable) {
                try {
                    if (target.exists()) {
                        target.delete()
                    }
                } catch (_: Throwable) {
                }
                throw error
            }
        }
        throw checkNotNull(lastError)
    }

    @Throws(Exception::class)
    fun exportToMediaStore(source: File): ImportSuccess {
        val resolver: ContentResolver = context.getContentResolver()
        val collection: Uri = MediaStore.Video.Media.getContentUri("external_primary")
        var lastError: Exception? = null
        for (destination: ExportDestination in exportDestinations()) {
            val target: Uri = try {
                val values: ContentValues? = ContentValues()
                values!!.put("_display_name", source.name)
                values.put("mime_type", mimeTypeOf(source))
                values.put("relative_path", destination.relativePath)
                values.put("is_pending", 1)
                // insert may return null; checkNotNull turns that into an exception so it is
                // handled like any other unavailable destination.
                checkNotNull(context.getContentResolver().insert(collection, values))
            } catch (error: Exception) {
                VendorSettingsHelper.logWarn(
                    "MediaLibrary",
                    "exportToGallery: MediaStore destination unavailable destination=" + destination.label
                )
                lastError = error
                continue
            }
            try {
                source.inputStream().buffered().use { input ->
                    checkNotNull(resolver.openOutputStream(target, "w")).buffered().use { output ->
                        input.copyTo(output)
                    }
                }
                // Publish the entry once the content is fully written.
                val publishValues: ContentValues? = ContentValues()
                publishValues!!.put("is_pending", 0)
                // The publish update must touch at least one row; otherwise check throws and the
                // catch below deletes the row.
                check(resolver.update(target, publishValues, null, null) > 0)
                return ImportSuccess(target.toString())
            } catch (error: Throwable) {
                try {
                    resolver.delete(target, null, null)
                } catch (_: Throwable) {
                }
                throw error
            }
        }
        throw checkNotNull(lastError)
    }

    /**
     * Exact string match on path, searching active videos before trash; returns null whenever the
     * state is not ScanItems (Idle or Failed).
     */
    private fun findItem(path: String): ItemHolder? {
        val current: ScanItems = _itemsFlow.value as? ScanItems ?: return null
        var item: ItemHolder? = current.videos.stream()
            .filter { it.path == path }
            .findFirst()
            .orElse(null)
        if (item != null) {
            return item
        }
        item = current.trashedVideos.stream()
            .filter { it.item.path == path }
            .findFirst()
            .map<ItemHolder?> { it.item }
            .orElse(null)
        return item
    }

    private fun exportDestinations(): List<ExportDestination> {
        // Order is priority: the DCIM Camera album is tried before the app's Movies album.
        return listOf(
            ExportDestination(Environment.DIRECTORY_DCIM, "Camera", "primary-camera-album"),
            ExportDestination(
                Environment.DIRECTORY_MOVIES,
                context.getString(R.string.gallery_export_album_directory_name),
                "fallback-app-album"
            ),
        )
    }

    /**
     * loadKind is the requested size, clamped to 1–720 (0 becomes 1, 2000 becomes 720). The video
     * is resolved in the video folders, then in trash. An unprobed item is probed once and
     * published through replaceItem. A cached bitmap of the same version and at least that size is
     * returned, so one cached at 720 serves a request for 1 but not the reverse. Otherwise it
     * decodes, and discards the result if the item vanished or changed version during decoding.
     */
    suspend fun loadThumbnail(
        item: ItemHolder,
        loadKind: Int,
    ): VersionedBitmap? {
        var ky: ItemHolder = item
        mutex.withPermit {
            val videoPath: String = ky.path
            val rawCover: File? = storage.getStorageDir(videoPath, storage.videoDirs)
                ?: storage.getStorageDir(videoPath, storage.trashDirs)
            rawCover ?: return null
            if (!ky.isProbed) {
                val probe: VideoInfo = fileSystem.readVideoInfo(rawCover)
                val updated: ItemHolder = ky.copy(
                    durationMs = probe.durationMs,
                    width = probe.width,
                    height = probe.height,
                    rotationDegrees = probe.rotationDegrees,
                    hasAudio = probe.hasAudio,
                    isUnplayable = probe.isUnplayable,
                    isProbed = true,
                )
                ky = updated
                replaceItem(updated)
            }
            // Version is taken after probing; the probed copy keeps the original lastModified.
            val version: Long = ky.lastModified
            val path: String = ky.path
            // Lets a cancelled request stop after the probe and before the costlier decode.
            coroutineContext.ensureActive()
            if (ky.isUnplayable) {
                return null
            }
            val targetSize: Int = loadKind.coerceIn(1, 720)
            // A cached bitmap is reused only for the same file version and at least the requested size.
            val cached: CachedThumbnail? = thumbnailCache.get(path)
            if (cached != null && cached.bitmap.version == version && cached.size >= targetSize) {
                return cached.bitmap
            }
            val bitmap: Bitmap = fileSystem.loadThumbnail(rawCover, targetSize) ?: return null
            coroutineContext.ensureActive()
            // Re-reads the published item because a refresh may have replaced or removed it while
            // this decode ran.
            val latest: ItemHolder? = findItem(path)
            if (latest == null || latest.lastModified != version) {
                return null
            }
            val thumbnail = VersionedBitmap(version, bitmap)
            thumbnailCache.put(path, CachedThumbnail(thumbnail, targetSize))
            return thumbnail
        }
    }

    /**
     * Only files getPlayableFile accepts can be trashed. The target is a fresh name in the folder
     * from storage.findRootOf, and deletedAt is passed to moveFile. On a reported success, the
     * cache file and cached bitmaps follow the file, and the new absolute path is returned;
     * otherwise the result is null.
     */
    fun moveToTrash(path: String): String? {
        val deletedAt: Long = System.currentTimeMillis()
        val file: File = getPlayableFile(path) ?: return null
        val trashDir: File = storage.findRootOf(file) ?: return null
        val target: File = storage.uniqueFile(trashDir, file.name, setOf<String>())
        if (CameraConfigs.moveFile(file, target, deletedAt)) {
            moveVideoFile(file, target)
            return target.absolutePath
        }
        return null
    }

    /**
     * Rekeys both memory caches from the source path to the target path, stamping entries with
     * target.lastModified() so the version check in refresh matches the moved file. A flow
     * thumbnail for the source is dropped and replaced only if the LRU still held it.
     */
    private fun moveThumbnailEntries(
        source: File,
        target: File,
    ) {
        val moved: CachedThumbnail? = synchronized(thumbnailCache) {
            val cached: CachedThumbnail? = thumbnailCache.get(source.absolutePath)
            if (cached != null) {
                val entry = CachedThumbnail(
                    VersionedBitmap(target.lastModified(), cached.bitmap.bitmap),
                    cached.size
                )
                thumbnailCache.put(target.absolutePath, entry)
                thumbnailCache.remove(source.absolutePath)
                entry
            } else {
                null
            }
        }
        synchronized(previewCache) {
            // Matching entries are copied out first, removed, then re-added under the new path
            // with the same frame times.
            val entries: Map<PreviewKey, VersionedBitmap> =
                previewCache.snapshot().filter { it.key.path == source.absolutePath }
            for (key: PreviewKey in entries.keys) {
                previewCache.remove(key)
            }
            for ((key, value) in entries) {
                previewCache.put(
                    PreviewKey(
                        target.absolutePath,
                        key.frameTimeMs
                    ),
                    VersionedBitmap(target.lastModified(), value.bitmap)
                )
            }
            while (true) {
                val prev: ActionHandler = _cacheFlow.value
                val thumbs: LinkedHashMap<String, VersionedBitmap> =
                    LinkedHashMap<String, VersionedBitmap>(prev.thumbnailsByPath)
                thumbs.remove(source.absolutePath)
                if (moved != null) {
                    thumbs.put(target.absolutePath, moved.bitmap)
                }
                val next: ActionHandler = ActionHandler(
                    thumbs,
                    LinkedHashMap<PreviewKey, VersionedBitmap>(previewCache.snapshot())
                )
                if (_cacheFlow.compareAndSet(prev, next)) {
                    break
                }
            }
        }
    }

    /**
     * Moves the on-disk cache file with the video. Any stale cache at the target is deleted, and a
     * failed rename (for example across filesystems) falls back to copy then delete. All disk
     * errors are swallowed, so the memory caches are moved even when the disk move fails.
     */
    fun moveVideoFile(
        source: File,
        target: File,
    ) {
        val sourceInfo: File? = fileSystem.getCacheFile(source).takeIf { it.isFile }
        val targetInfo: File = fileSystem.getCacheFile(target)
        try {
            if (targetInfo.exists()) {
                targetInfo.delete()
            }
            if (sourceInfo != null) {
                targetInfo.parentFile?.let {
                    check(
                        if (!it.exists()) {
                            it.mkdirs()
                        } else {
                            true
                        }
                    )
                }
                if (!sourceInfo.renameTo(targetInfo)) {
                    sourceInfo.copyTo(
                        targetInfo,
                        true
                    )
                    sourceInfo.delete()
                }
            }
        } catch (_: Throwable) {
        }
        moveThumbnailEntries(source, target)
    }

    /**
     * On success it publishes the new items, then removes every cached bitmap and frame whose path
     * is no longer listed or whose version differs. For example, /a.mp4 cached at version 100 but
     * now at 200 is dropped. Storage figures are computed last and patched into whatever state is
     * current.
     */
    suspend fun refresh() {
        val result: Result<LibrarySnapshot> = runCatching { loadLibrary() }
        result.onSuccess { snapshot ->
            _itemsFlow.value = snapshot.items
            val versions: Map<String, Long> = buildMap<String, Long> {
                for (item: ItemHolder in snapshot.items.videos) {
                    put(item.path, item.lastModified)
                }
                for (entry: TrashedItem in snapshot.items.trashedVideos) {
                    put(entry.item.path, entry.item.lastModified)
                }
            }
            // Drop cached bitmaps whose video is gone or has changed.
            synchronized(thumbnailCache) {
                for ((key, value) in thumbnailCache.snapshot()) {
                    if (versions[key] != value.bitmap.version) {
                        thumbnailCache.remove(key)
                    }
                }
            }
            synchronized(previewCache) {
                for ((key, value) in previewCache.snapshot()) {
                    if (versions[key.path] != value.version) {
                        previewCache.remove(key)
                    }
                }
                while (true) {
                    val prev: ActionHandler = _cacheFlow.value
                    val thumbs: Map<String, VersionedBitmap> =
                        prev.thumbnailsByPath.filter { versions[it.key] == it.value.version }
                    val next: ActionHandler = ActionHandler(
                        thumbs,
                        LinkedHashMap<PreviewKey, VersionedBitmap>(previewCache.snapshot())
                    )
                    if (_cacheFlow.compareAndSet(prev, next)) {
                        break
                    }
                }
            }
            // Any error here leaves storageInfo null instead of failing the refresh.
            val storageInfo: StorageInfo? = runCatching {
                val videoDir: File = snapshot.dirs.videoDir
                val parent: File? = videoDir.parentFile
                if (parent != null) {
                    val usableSpace: Long = parent.usableSpace
                    val totalSpace: Long = parent.totalSpace
                    // A total of 0 or a negative usable figure means the volume could not be read,
                    // so no storage info is shown.
                    if (usableSpace >= 0L && totalSpace > 0L) {
                        var librarySize: Long = 0L
                        // Library size is the recursive byte sum of every library folder.
                        for (dir: File in storage.libraryDirs) {
                            librarySize += sizeOf(dir)
                        }
                        StorageInfo(
                            usableSpace,
                            totalSpace,
                            videoDir.absolutePath,
                            librarySize,
                            recoveryStore.recoverableBytes()
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }.getOrNull()
            // Retried with compareAndSet because items may have been replaced since publication; a
            // non-ScanItems state is left as it is.
            while (true) {
                val prev: ScanResult = _itemsFlow.value
                val next: ScanResult =
                    if (prev is ScanItems) prev.copy(storageInfo = storageInfo) else prev
                if (_itemsFlow.compareAndSet(prev, next)) {
                    break
                }
            }
        }
        result.onFailure {
            VendorSettingsHelper.logError("MediaLibrary", "refresh: failed error=LIBRARY_SCAN_FAILED")
            // A visible list stays on screen with isRefreshing cleared; only when nothing was
            // shown does the state become Failed.
            while (true) {
                val prev: ScanResult = _itemsFlow.value
                val next: ScanResult =
                    if (prev is ScanItems) prev.copy(isRefreshing = false) else ScanResult.Failed
                if (_itemsFlow.compareAndSet(prev, next)) {
                    break
                }
            }
        }
    }

    /**
     * Uses the probe already stored in the flow when there is one; otherwise it reads video info
     * from disk on the calling thread. Returns null for missing or unplayable files.
     */
    fun getPlayableFile(path: String): File? {
        val file: File? = storage.resolveExistingFile(path)
        file ?: return null
        val item: ItemHolder? = findItem(file.absolutePath)
        val playable: Boolean = if (item != null && item.isProbed) {
            !item.isUnplayable
        } else {
            fileSystem.readVideoInfo(file).isUnplayable.not()
        }
        return if (playable) file else null
    }

    @Throws(IOException::class, InsufficientStorageException::class)
    fun createSharedCopy(source: File): File {
        val cacheDir: File = File(storage.context.cacheDir, "shared-videos")
        check(if (!cacheDir.exists()) cacheDir.mkdirs() else true)
        cacheDir.listFiles()
            ?.filter {
                System.currentTimeMillis() - it.lastModified() > 7L * 24L * 3600L * 1000L
            }
            ?.forEach {
                try {
                    it.delete()
                } catch (_: Throwable) {
                }
            }
        // Masking to 32 bits makes negative hash codes positive: a hashCode of -1 becomes
        // ffffffff, so the key looks like ffffffff_12345.
        val hash: Long = source.canonicalPath.hashCode().toLong() and 0xFFFFFFFFL
        val key: String = hash.toString(16) + "_" + source.lastModified()
        val extension: String = source.extension.take(16)
        val destination: File = File(
            cacheDir,
            if (extension.isBlank()) key else "$key.$extension"
        )
        // Same name means same source path and modification time; the length check keeps an
        // incomplete earlier copy from being reused.
        if (destination.isFile && destination.length() == source.length()) {
            return destination
        }
        if (cacheDir.usableSpace < source.length() + (16L shl 20)) {
            throw InsufficientStorageException()
        }
        source.copyTo(destination, true)
        return destination
    }

    /**
     * The frame is stamped with item.lastModified so refresh discards it once the file changes,
     * and framesByKey is republished from the LRU.
     */
    fun putThumbnail(
        key: PreviewKey,
        item: ItemHolder,
        bitmap: Bitmap,
    ) {
        synchronized(previewCache) {
            previewCache.put(key, VersionedBitmap(item.lastModified, bitmap))
            while (true) {
                val prev: ActionHandler = _cacheFlow.value
                val next: ActionHandler = ActionHandler(
                    prev.thumbnailsByPath,
                    LinkedHashMap<PreviewKey, VersionedBitmap>(previewCache.snapshot())
                )
                if (_cacheFlow.compareAndSet(prev, next)) {
                    break
                }
            }
        }
    }

    /**
     * Publishes one thumbnail into the flow only; thumbnailsByPath is a LinkedHashMap, so removing
     * then putting moves the path to the end. With 24 entries, adding a new path makes 25 and the
     * first-inserted one is dropped.
     */
    private fun cacheThumbnail(
        path: String,
        bitmap: VersionedBitmap,
    ) {
        while (true) {
            val prev: ActionHandler = _cacheFlow.value
            val thumbs: LinkedHashMap<String, VersionedBitmap> =
                LinkedHashMap<String, VersionedBitmap>(prev.thumbnailsByPath)
            thumbs.remove(path)
            thumbs.put(path, bitmap)
            // Keep only the most recently added thumbnails.
            while (thumbs.size > 24) {
                thumbs.remove(thumbs.keys.iterator().next())
            }
            if (_cacheFlow.compareAndSet(
                    prev,
                    ActionHandler(thumbs, prev.framesByKey)
                )
            ) {
                break
            }
        }
    }

    /**
     * Swaps in the item with the same path in both lists, keeping trash timestamps; a
     * non-ScanItems state is left unchanged.
     */
    private fun replaceItem(updated: ItemHolder) {
        val path: String = updated.path
        while (true) {
            val prev: ScanResult = _itemsFlow.value
            val next: ScanResult = if (prev is ScanItems) {
                prev.copy(
                    prev.videos.map { ky -> if (ky.path == path) updated else ky },
                    prev.trashedVideos.map { node ->
                        if (node.item.path == path) TrashedItem(
                            updated,
                            node.trashedAt,
                            node.expiresAt
                        ) else node
                    }
                )
            } else {
                prev
            }
            if (_itemsFlow.compareAndSet(prev, next)) {
                break
            }
        }
    }

    /**
     * Marks the shown list as refreshing (or resets to Idle when none is shown) and queues a
     * refresh; trySend on a conflated channel never suspends, and repeated calls merge.
     */
    fun stopScan() {
        while (true) {
            val prev: ScanResult = _itemsFlow.value
            val next: ScanResult =
                if (prev is ScanItems) prev.copy(isRefreshing = true) else ScanResult.Idle
            if (_itemsFlow.compareAndSet(prev, next)) {
                break
            }
        }
        refreshEvents.trySend(Unit)
    }

    /**
     * Legacy-deleted videos are moved into trash before the folders are scanned, so the scan
     * already sees them there. Active videos being recovered or still pending legacy deletion are
     * hidden, compared by canonical path. Trash entries that have expired and can be deleted are
     * left out, and the rest are sorted newest-trashed first.
     */
    suspend fun loadLibrary(): LibrarySnapshot {
        return coroutineMutex.withLock {
            val dirs: LibraryDirs = storage.resolveLibraryDirs()
            val legacyIndex: ScanItemsResult = mediaSource.loadSnapshot()
            val pendingPaths: Set<String> = deleteLegacyVideos(legacyIndex)
            fileSystem.pruneCache()
            cleanLegacyEditing()
            val current: ScanItems? = _itemsFlow.value as? ScanItems
            val knownItems: Iterable<ItemHolder> =
                current?.let { it.videos + it.trashedVideos.map { entry -> entry.item } } ?: emptyList()
            // Items already probed keep their probe results if the file is unchanged.
            val probedItems: Map<String, ItemHolder> =
                knownItems.filter { it.isProbed }.associateBy { it.path }
            val recoveringPaths: Set<String> = recoveryStore.recoveringPaths()
            val videos: ArrayList<ItemHolder> = mergeWithOverrides(
                videoScanner.scan(listOf(dirs.videoDir))
                    .filter { it.path !in recoveringPaths }
                    .filter { canonicalPathOf(it.path) !in pendingPaths },
                probedItems
            )
            val trashedItems: ArrayList<ItemHolder> =
                mergeWithOverrides(trashScanner.scan(listOf(dirs.trashDir)), probedItems)
            val now: Long = System.currentTimeMillis()
            val trashed: ArrayList<TrashedItem> = ArrayList<TrashedItem>()
            for (item: ItemHolder in trashedItems) {
                // trashedAt comes from the file's lastModified; a value of 0 becomes 1.
                val trashedAt: Long = item.lastModified.coerceAtLeast(1L)
                val retention: Long = legacyIndex.retentionMillis
                // Saturating add: trashedAt 1000 with retention 500 expires at 1500, while a
                // retention near Long.MAX_VALUE caps at Long.MAX_VALUE instead of wrapping
                // negative.
                val expiresAt: Long =
                    if (Long.MAX_VALUE - trashedAt >= retention) trashedAt + retention else Long.MAX_VALUE
                val file: File? = storage.getStorageDir(item.path, storage.trashDirs)
                // Expired trash entries are deleted instead of listed.
                if (now >= expiresAt && file != null && deleteVideo(file)) {
                    continue
                }
                trashed.add(TrashedItem(item, trashedAt, expiresAt))
            }
            LibrarySnapshot(
                ScanItems(
                    videos,
                    trashed.sortedByDescending { it.trashedAt },
                    legacyIndex.retentionMillis
                ),
                dirs
            )
        }
    }

    /**
     * For each indexed deletion: a missing file stays pending if its storage may come back and is
     * otherwise cleared from the index. An existing file is moved to a fresh name in its root
     * folder with its deletedAt time; success clears it, and failure keeps it pending. Cleared
     * paths are removed from the index, and the canonical pending paths are returned for
     * loadLibrary to hide.
     */
    private suspend fun deleteLegacyVideos(scan: ScanItemsResult): Set<String> {
        if (scan.deletedAt.isEmpty()) {
            return setOf<String>()
        }
        val clearPaths: LinkedHashSet<String> = LinkedHashSet<String>()
        val pendingPaths: LinkedHashSet<String> = LinkedHashSet<String>()
        var moved: Int = 0
        var failures: Int = 0
        for ((oldPath, deletedAt) in scan.deletedAt) {
            val metadataDir: File? = storage.resolveExistingFile(oldPath)
            if (metadataDir == null) {
                if (indexedPathMayReappear(oldPath)) {
                    pendingPaths.add(canonicalPathOf(oldPath))
                } else {
                    clearPaths.add(oldPath)
                }
                continue
            }
            val videoRoot: File? = storage.findRootOf(metadataDir)
            val target: File? = videoRoot?.let {
                storage.uniqueFile(
                    it,
                    metadataDir.name,
                    setOf<String>()
                )
            }
            if (target != null && CameraConfigs.moveFile(metadataDir, target, deletedAt)) {
                moveVideoFile(metadataDir, target)
                clearPaths.add(oldPath)
                moved += 1
            } else {
                pendingPaths.add(canonicalPathOf(oldPath))
                failures += 1
            }
        }
        mediaSource.removePaths(clearPaths)
        VendorSettingsHelper.logInfo(
            "MediaLibrary",
            "legacyDeletedVideos: moved=" + moved + ", cleared=" + clearPaths.size + ", pending=" + pendingPaths.size + ", failures=" + failures
        )
        return pendingPaths
    }

    // A missing video stays indexed while it lies in a library folder on storage that is not mounted.
    private fun indexedPathMayReappear(path: String): Boolean {
        // A path that cannot be canonicalized is treated as gone for good.
        val canonical: File = runCatching { File(path).canonicalFile }.getOrNull() ?: return false
        // Outside the video folders, a path counts only if it has the form
        // <package>/files/Movies/garlerix/<name>.
        if (!storage.isUnder(canonical, storage.videoDirs)) {
            // Walks up four levels: the album folder, then Movies, files, and the folder named
            // after the package; any missing level rejects the path.
            val parent: File = canonical.parentFile ?: return false
            val movies: File = parent.parentFile ?: return false
            val files: File = movies.parentFile ?: return false
            val app: File? = files.parentFile
            if (app == null ||
                parent.name != "garlerix" ||
                movies.name != Environment.DIRECTORY_MOVIES ||
                files.name != "files" ||
                app.name != storage.context.packageName
            ) {
                return false
            }
        }
        // If the state query throws, the volume counts as not mounted, so the path is kept as
        // possibly reappearing.
        val mounted: Boolean = runCatching {
            Environment.getExternalStorageState(File(path)) == "mounted"
        }.getOrDefault(false)
        return !mounted
    }

    /**
     * Fire-and-forget. It skips items known to be unplayable and probed items already in the flow
     * at the current version, and runs at most one load per path and version. The load asks for
     * the smallest size (1) and publishes the result into the flow. Unprobed items always go
     * through loadThumbnail so they get probed.
     */
    fun requestThumbnail(path: String) {
        val item: ItemHolder = findItem(path) ?: return
        val version: Long = item.lastModified
        val videoPath: String = item.path
        if (item.isProbed && item.isUnplayable) {
            return
        }
        val cached: VersionedBitmap? = _cacheFlow.value.thumbnailsByPath.get(
            videoPath
        )
        if (item.isProbed && (cached != null) && cached.version == version) {
            return
        }
        val key = PendingKey(videoPath, version)
        if (!pendingThumbnails.add(key)) {
            return
        }
        scope.launch {
            try {
                loadThumbnail(item, 1)?.let { cacheThumbnail(videoPath, it) }
            } finally {
                pendingThumbnails.remove(key)
            }
        }
    }

    companion object {
        val SUPPORTED_VIDEO_MIME_TYPES: Set<String> =
            setOf("video/mp4", "application/mp4")

        /**
         * Throws IllegalStateException when the folder cannot be created or is not writable;
         * exportToLegacyGallery treats that as an unavailable destination.
         */
        private fun legacyDestinationDirectory(destination: ExportDestination): File {
            val directory: File = File(
                Environment.getExternalStoragePublicDirectory(destination.directoryType),
                destination.albumName
            )
            check(if (!directory.isDirectory) directory.mkdirs() else true)
            check(directory.canWrite())
            return directory
        }

        /**
         * A previous item replaces the scanned one only when size and lastModified both match; for
         * example, a file rewritten with a new mtime loses its old probe data.
         */
        private fun mergeWithOverrides(
            items: List<ItemHolder>,
            overrides: Map<String, ItemHolder>,
        ): ArrayList<ItemHolder> {
            val merged: ArrayList<ItemHolder> = ArrayList<ItemHolder>(items.size)
            for (ky: ItemHolder in items) {
                val override: ItemHolder? = overrides.get(ky.path)
                val sameGeneration: ItemHolder? =
                    if (override != null && override.sizeBytes == ky.sizeBytes && override.lastModified == ky.lastModified) override else null
                merged.add(sameGeneration ?: ky)
            }
            return merged
        }

        /**
         * Recursive byte total; a missing file, a negative length or an unlistable folder
         * contributes 0.
         */
        private fun sizeOf(file: File): Long {
            if (!file.exists()) {
                return 0L
            }
            if (file.isFile) {
                val direct: Long = file.length()
                if (direct >= 0L) {
                    return direct
                }
                return 0L
            }
            var total: Long = 0L
            file.listFiles()?.forEach { child ->
                total += sizeOf(child)
            }
            return total
        }

        /**
         * Only video types from the extension are kept: "MKV" lowercases to mkv and yields a video
         * type, "jpg" yields image/jpeg and is rejected, and either a rejection or no extension
         * falls back to video/mp4.
         */
        private fun mimeTypeOf(file: File): String {
            val extension: String = file.extension.lowercase(Locale.ROOT)
            var fromExtension: String? =
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            if (fromExtension != null && fromExtension.startsWith("video/").not()) {
                fromExtension = null
            }
            return fromExtension ?: "video/mp4"
        }

        /**
         * canonicalPath can throw an IOException; the absolute path is the fallback, so
         * comparisons still work on unresolvable paths.
         */
        private fun canonicalPathOf(path: String): String {
            return try {
                File(path).canonicalPath
            } catch (_: Throwable) {
                File(path).absolutePath
            }
        }
    }
}
