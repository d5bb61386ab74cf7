package com.dream.era.tools.repair

import android.util.Log

object RepairSDK {
    private const val TAG = "RepairSDK"
    private var nativeLoaded = false

    init {
        try {
            // A failed load is only logged, and repair then goes to the stand-in in stubs/.
            System.loadLibrary("repair")
            nativeLoaded = true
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
    @JvmName("repairFile")
    fun repair(path: String, destPath: String, tempPath: String) =
        if (nativeLoaded) nativeRepair(path, destPath, tempPath) else LibRepairStandIn.repair(path, destPath, tempPath)

    @JvmName("repair")
    private external fun nativeRepair(path: String, destPath: String, tempPath: String)
}
