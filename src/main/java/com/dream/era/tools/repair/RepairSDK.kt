package com.dream.era.tools.repair

import android.util.Log

object RepairSDK {
    private const val TAG = "RepairSDK"

    init {
        try {
            // A failed load is only logged, so the object still initializes and a later external
            // call throws UnsatisfiedLinkError instead.
            System.loadLibrary("repair")
        } catch (t: Throwable) {
            t.printStackTrace()
            Log.i(TAG, "repair_ 异常了：${t.localizedMessage}")
        }
    }

    /**
     * @param path 需要验证的文件路径
     */
    external fun checkFile(path: String): Int

    // 修复文件
    external fun repair(path: String, destPath: String, tempPath: String)
}
