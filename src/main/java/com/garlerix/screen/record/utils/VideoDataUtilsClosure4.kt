package com.garlerix.screen.record.utils

import android.content.Context
import android.graphics.Bitmap
import com.dream.era.common.utils.Logger
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * Makes the cover of one video for getCoverBitmap: reads the first frame into bm[0], saves it as
 * "<file name>.jpg" in the cover folder (the name loadCoverBitmap looks for) and releases the
 * waiting caller.
 */
internal class VideoDataUtilsClosure4(
    private val bm: Array<Bitmap?>,
    private val mUri: String?,
    private val mContext: Context?,
    private val file: File,
    private val lock: CountDownLatch
) : Runnable {
    override fun run() {
        try {
            val bitmap = VideoDataUtils.getVideoThumbnail2(mUri)
            if (bitmap != null) {
                val dir = ScrUtils.getCoverDir(mContext)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                Logger.debug("VideoDataUtils", "getBitmap() 取到首帧图片，保存结果：" + ImageSaveHelper.saveBitmapToFile2(File(dir, "${file.name}.jpg").absolutePath, bitmap))
                bm[0] = bitmap
            }
        } catch (tr: Throwable) {
            Logger.error("VideoDataUtils", tr.localizedMessage, tr)
        } finally {
            lock.countDown()
        }
    }
}
