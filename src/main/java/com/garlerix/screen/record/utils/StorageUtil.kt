package com.garlerix.screen.record.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.R
import com.garlerix.screen.record.app.XBApplication
import com.garlerix.screen.record.feature.storage.StorageBean
import java.io.File
import java.util.Locale

object StorageUtil {
    var cachedStorage: StorageBean? = null
    /**
     * Caches the storage bean. A cached bean whose isEnable flag is false is rechecked against
     * the mount state of its path. If that path is no longer MEDIA_MOUNTED, or the check throws,
     * the bean is rebuilt. The result can be null when the external files dir is unavailable.
     */
    @JvmStatic
    fun getStorageBean(context: Context): StorageBean? {
        if (cachedStorage == null) {
            cachedStorage = createStorageBean(context)
        }
        if (cachedStorage != null) {
            if (cachedStorage!!.isEnable) {
                return cachedStorage
            }
            try {
                val currentState = Environment.getExternalStorageState(File(cachedStorage!!.path))
                if (Environment.MEDIA_MOUNTED == currentState) {
                    return cachedStorage
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            cachedStorage = createStorageBean(context)
        }
        return cachedStorage
    }

    /**
     * Uses the app-private Movies directory, so no storage permission is needed. Size figures are
     * blocks multiplied by block size; for example, 4096 bytes × 1,000,000 blocks is 4,096,000,000
     * bytes. Sizes come from the parent dir, while recordings go to its "garlerix" subfolder.
     */
    fun createStorageBean(context: Context): StorageBean? {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        if (dir != null) {
            val name = UIUtils.getStringRes(R.string.xb_private_directory)
            val path = File(dir, "garlerix").absolutePath
            val sf = StatFs(dir.path)
            val availableSize: Long = sf.blockSizeLong * sf.availableBlocksLong
            val sRoot = StatFs(dir.path)
            val totalSize: Long = sRoot.blockSizeLong * sRoot.blockCountLong
            return StorageBean(name, path, availableSize, totalSize,
                isInternalType = true
            )
        }
        // Null when external storage is not currently available to the app.
        return null
    }

    val storagePath: String
        get() {
            val storageBean = getStorageBean(XBApplication.getInstance())
            // Empty string when no storage bean could be created, so callers must check for it.
            return storageBean?.path ?: ""
        }

    @SuppressLint("DefaultLocale")
    fun formatSize(size: Float): String {
        var size = size
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var i = 0
        while (size > 1024 && i < 4) {
            size /= 1024f
            i++
        }
        return String.format(
            Locale.getDefault(),
            " %.2f%s", size,
            units[i]
        )
    }

    private class SDCardInfo {
        var isExist = false
        var totalBlocks: Long = 0
        var freeBlocks: Long = 0
        var availableBlocks: Long = 0
        var totalBytes: Long = 0
        var freeBytes: Long = 0
        var availableBytes: Long = 0
        var path: String? = null
        var blockByteSize: Long = 0

        override fun toString(): String {
            return """
                isExist=$isExist
                path=$path
                totalBlocks=$totalBlocks
                freeBlocks=$freeBlocks
                availableBlocks=$availableBlocks
                blockByteSize=$blockByteSize
                totalBytes=$totalBytes
                freeBytes=$freeBytes
                availableBytes=$availableBytes
                """.trimIndent()
        }
    }
}
