/*
 * Provides shake detection with a main-looper Handler and a background HandlerThread Handler,
 * whose thread is created and started only on the first read of workerLazy.value.
 */
package com.bytedance.ug.sdk.luckydog.base.shake

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

/**
 * 摇一摇检测使用的后台工作线程 Handler 与主线程 Handler
 */
object ShakeDetectorExecutor {

    val workerLazy = lazy {
        HandlerThread("shake_detector_executor").apply { start() }.let {
            Handler(it.looper)
        }
    }

    val mainHandler: Handler = Handler(Looper.getMainLooper())
}
