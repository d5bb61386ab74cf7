package com.garlerix.screen.record.tools

import android.os.Handler
import android.os.Looper
import java.io.File

object ToolsHelper {
    /**
     * 主线程的[Handler] 对象
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Implementations receive either the imported file or a failure with a possibly null path.
     */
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


}
