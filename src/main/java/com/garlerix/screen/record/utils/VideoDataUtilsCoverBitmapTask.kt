package com.garlerix.screen.record.utils

import android.content.Context
import android.graphics.Bitmap
import com.dream.era.common.utils.Logger
import com.garlerix.screen.record.recorder.api.IGetImageListener
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * Makes the cover of one video for getCoverBitmap: saveFirstFrame saves the first frame as "<file name>.jpg" in the
 * cover folder (the name loadCoverBitmap looks for), the frame goes into bm[0], and the waiting caller is released.
 */
internal class VideoDataUtilsCoverBitmapTask(
    private val bm: Array<Bitmap?>,
    private val mUri: String?,
    private val mContext: Context?,
    file: File,
    private val lock: CountDownLatch
) : Runnable {
    override fun run() {
        try {
            VideoDataUtils.saveFirstFrame(mContext, mUri, object : IGetImageListener {
                override fun onImage(bitmap: Bitmap?) {
                    bm[0] = bitmap
                }

                override fun onError(msg: String) {
                }
            })
        } catch (tr: Throwable) {
            Logger.error("VideoDataUtils", tr.localizedMessage, tr)
        } finally {
            lock.countDown()
        }
    }
}
