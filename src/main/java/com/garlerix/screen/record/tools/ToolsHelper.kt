/*
 * Imports a video chosen in a system picker. handleExportFile takes the Uri from the result Intent
 * and runs importFile on a ThreadPlus worker thread. That call either returns a file: Uri as it
 * stands or copies the content into the edit temp directory. The result is posted through
 * mainHandler to ToolsHelperHandleExportFileClosure, which routes it by request code.
 */
package com.garlerix.screen.record.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import com.dream.era.common.thread.ThreadPlus
import com.dream.era.common.utils.Logger
import com.garlerix.screen.record.utils.ScrUtils
import java.io.File

object ToolsHelper {
    /**
     * 主线程的[Handler] 对象
     */
    val mainHandler = Handler(Looper.getMainLooper())
    interface ILImportCallback {
        /**
         * 当文件导入成功后
         * @param file [File] 文件全路径
         * @param fileType [String]
         *
         */
        fun onFileImported(file: File, fileType: String)

        /**
         * 文件导入失败
         * @param filePath [String] 文件全路径
         * @param fileType [String]
         */
        fun onImportFailed(filePath: String?, fileType: String)
    }

    /**
     * 导入系统选择器选中的视频（拷贝到剪辑临时目录），在主线程交给请求码对应的工具页面。
     */
    @JvmStatic
    fun handleExportFile(activity: Activity, requestCode: Int, data: Intent) {
        val callback = ToolsHelperHandleExportFileClosure(activity, requestCode)
        val uri = data.data
        // A result with no Uri fails at once on the calling thread, with a null path and no
        // background work.
        if (uri == null) {
            callback.onImportFailed(null, "video")
            return
        }
        ThreadPlus.execute {
            val file = importFile(activity, uri)
            // Posting back to the main looper is needed because the callback shows toasts and
            // starts activities.
            mainHandler.post {
                if (file != null) {
                    callback.onFileImported(file, "video")
                } else {
                    callback.onImportFailed(uri.toString(), "video")
                }
            }
        }
    }

    private fun importFile(context: Context, uri: Uri): File? {
        try {
            // A file: Uri is used in place, with no copy, and only if the file exists.
            if ("file" == uri.scheme) {
                return uri.path?.let { File(it) }?.takeIf { it.exists() }
            }
            var name: String? = null
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) {
                    // The display name is cut to its last path segment, and ".", ".." and empty
                    // names are rejected, so the copy stays inside the temp directory. For
                    // example, "a/b.mp4" becomes "b.mp4".
                    name = it.getString(0)?.let { n -> File(n).name }?.takeIf { n -> n.isNotEmpty() && n != "." && n != ".." }
                }
            }
            val dir = ScrUtils.getEditTempDir(context)
            dir.mkdirs()
            // With no usable name, a timestamped .mp4 name is used. A file with the same name
            // already in the directory is overwritten by the copy.
            val file = File(dir, name ?: "import_${System.currentTimeMillis()}.mp4")
            // A null stream from the resolver counts as a failed import.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { ins -> file.outputStream().use { ins.copyTo(it) } }
            return file
        } catch (e: Throwable) {
            Logger.d("ToolsHelper", "importFile() 导入失败：${e.message}")
            return null
        }
    }
}
