/*
 * Receives the outcome of a video import and acts on it in the activity it was built with. On
 * success it reads the video's info and hands it to the edit, compress or merge screen according
 * to the request code. A failed import or unreadable video info shows the rec_video_error toast.
 */
package com.garlerix.screen.record.tools

import android.app.Activity
import android.content.Intent
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.garlerix.screen.record.R
import com.garlerix.screen.record.ui.CompressActivity
import com.garlerix.screen.record.ui.EditVideoActivity
import com.garlerix.screen.record.ui.MergeVideoActivity
import com.garlerix.screen.record.utils.VideoDataUtils
import com.garlerix.screen.record.utils.XBEventUtils
import java.io.File

class ToolsHelperHandleExportFileClosure(
    private val activity: Activity,
    private val requestCode: Int
) : ToolsHelper.ILImportCallback {

    override fun onImportFailed(filePath: String?, fileType: String) {
        XBToast.makeToast(activity, 0, UIUtils.getStringRes(R.string.rec_video_error)).show()
    }

    override fun onFileImported(importFile: File, fileType: String) {
        // A null result here means the copied file could not be read as a video, and it is treated
        // the same as a failed import.
        val videoInfo = VideoDataUtils.getVideoInfo2(activity, importFile.absolutePath, true)
        if (videoInfo != null) {
            // This event is logged for every request code, not only compression.
            XBEventUtils.logButtonClick(1, "tools_compress_click", "ToolsHelper")

            // 根据请求码打开编辑或压缩页面
            when (requestCode) {
                // 311 opens the editor.
                311 -> {
                    val intent = Intent(activity, EditVideoActivity::class.java)
                    // The video is passed through a static field on the target activity rather
                    // than Intent extras, so it must be assigned before startActivity.
                    EditVideoActivity.currentVideo = videoInfo
                    activity.startActivity(intent)
                }
                // 310 opens the compressor.
                310 -> {
                    val intent = Intent(activity, CompressActivity::class.java)
                    CompressActivity.currentVideo = videoInfo
                    activity.startActivity(intent)
                }
                // 合并：导入的视频为首个视频
                312 -> {
                    // Any request code other than 310, 311 or 312 opens nothing and shows no
                    // toast, though the click event is still logged.
                    val intent = Intent(activity, MergeVideoActivity::class.java)
                    MergeVideoActivity.pendingVideo = videoInfo
                    activity.startActivity(intent)
                }
            }
        } else {
            XBToast.makeToast(activity, 0, UIUtils.getStringRes(R.string.rec_video_error)).show()
        }
    }
}
