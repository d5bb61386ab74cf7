package com.dream.era.tools.edit.ffmpeg

import com.dream.era.common.utils.Logger
import com.dream.era.tools.edit.api.api.IProcessListener

/**
 * 在主线程把一个处理阶段的结束告诉监听器：状态 0 为合成完成，其余为该阶段被取消（1 合成，2 变声提取，
 * 3 变声，4 降噪提取，5 降噪）。
 */
class StatusCallback(private val listener: IProcessListener, private val status: Int) : Runnable {
    override fun run() {
        Logger.d("EditFfmpegHelper", "status: $status")
        if (status == 0) {
            listener.onFinish()
        } else {
            listener.onCancel()
        }
    }
}
