/*
 * Implements the recorder interface by forwarding start and setVirtualDisplay to the mRecorder
 * delegate. pause and resume only log, and stop does nothing.
 */
package com.garlerix.screen.codec.system

import android.annotation.TargetApi
import android.hardware.display.VirtualDisplay
import com.dream.era.common.utils.Logger
import com.garlerix.screen.codec.api.ICodecRecordApi

@TargetApi(26)
class SysRecorder() : ICodecRecordApi {

    companion object {

        private const val TAG = "SysRecorder"
    }

    // 从未被赋值，调用时始终为 null
    private var mRecorder: ICodecRecordApi? = null

    override fun pause() {
        Logger.d(TAG, "pause() called;")
    }

    override fun resume() {
        Logger.d(TAG, "resume() called;")
    }

    override fun start() {
        Logger.d(TAG, "start() called;")
        mRecorder!!.start()
    }

    override fun stop() {

    }

    override fun setVirtualDisplay(virtualDisplay: VirtualDisplay) {
        // Any Throwable raised here is printed and not rethrown, unlike start, which lets
        // exceptions propagate to its caller.
        try {
            mRecorder!!.setVirtualDisplay(virtualDisplay)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
