/*
 * Gives static entry points for trimming one video and for merging several videos. Each passes its
 * arguments unchanged to the DependManager instance. When getInstance returns null the call does
 * nothing, and the IProcessListener gets no callback at all.
 */
package com.dream.era.tools.edit.api

import android.content.Context
import com.dream.era.tools.edit.api.api.IProcessListener
import com.dream.era.tools.edit.api.manager.DependManager
import com.garlerix.screen.record.BaseActivity

object XBEditSDK {

    @JvmStatic
    fun cutoutVideo(
        context: Context?,
        srcFilePath: String?,
        outFilePath: String?,
        needEncodeAudio: Boolean,
        startTimeMs: Long, endTimeMs: Long, bitrateScale: Float,
        needCrop: Boolean,
        listener: IProcessListener,
    ) {
        DependManager.getInstance()
            ?.cutoutVideo(
                context,
                srcFilePath,
                outFilePath,
                needEncodeAudio,
                startTimeMs,
                endTimeMs,
                bitrateScale,
                needCrop,
                listener
            )
    }

    /**
     * Takes a BaseActivity rather than a plain Context, so it can be started only from such an
     * activity.
     */
    @JvmStatic
    fun mergeVideo(
        context: BaseActivity,
        videoPathList: java.util.ArrayList<String>?,
        outputSaveDir: String?,
        outputPathName: String,
        listener: IProcessListener,
    ) {
        DependManager.getInstance()?.mergeVideo(
            context,
            videoPathList,
            outputSaveDir,
            outputPathName,
            listener
        )
    }
}
