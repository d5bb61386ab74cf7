package com.dream.era.tools.edit.ffmpeg

import com.dream.era.common.utils.Logger
import com.dream.era.tools.edit.api.api.IProcessListener

/**
 * 在主线程把一个处理阶段的错误告诉监听器；stage 标明出错的阶段（0 合成，1 变声提取，2 降噪提取，3 变声，4 降噪）。
 */
class ErrorCallback(
    private val listener: IProcessListener,
    private val message: String?,
    private val stage: Int
) : Runnable {
    override fun run() {
        Logger.d("EditFfmpegHelper", "error at stage $stage: $message")
        listener.onError(message)
    }
}
