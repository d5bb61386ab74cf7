package com.garlerix.screen.record.feature.opt

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.dream.era.ad.api.api.ICompatRewardAdApi
import com.dream.era.common.base.ProgressDialog
import com.dream.era.common.lifecycle.EmptyLifecycleCallback
import com.dream.era.common.lifecycle.LifecycleSDK
import com.dream.era.common.utils.Logger
import com.garlerix.screen.record.MainActivity
import tasks.CacheScanTask

/**
 * Receives app lifecycle events: going to the background arms the pending popup ad, and reaching
 * foreground on any screen but MainActivity clears it.
 */
class ColdStartManager : EmptyLifecycleCallback() {

  companion object {
    init {
      // Runs once, when the companion is first touched, so callbacks only flow after some member
      // is accessed.
      LifecycleSDK.registerCallback(ColdStartManager())
    }

    @JvmField
    var rewardAdApi: ICompatRewardAdApi? = null

    @JvmField
    var pendingAdShow: Boolean = false

    @JvmField
    var progressDialog: ProgressDialog? = null

    @JvmField
    var coldStartTime = -1L

    @JvmField
    var lastStartTime = -1L

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Null or already hidden dialogs are ignored; a failing dismiss is logged and swallowed, so
     * callers can call this repeatedly.
     */
    @JvmStatic
    fun dismissDialog(dialog: ProgressDialog?) {
      if (dialog != null && dialog.isShowing) {
        try {
          dialog.dismiss()
        } catch (th: Throwable) {
          th.printStackTrace()
        }
      }
    }

    @JvmField
    val workTask = CacheScanTask(1)
  }


  override fun onEnterForeground2(host: Activity) {
    Logger.d("ColdStartManager", "onEnterForeground() called; 进入前台")
    // Only a return straight to MainActivity keeps the flag set by the background callback.
    if (host !is MainActivity) {
      Logger.d("ColdStartManager", "onEnterForeground() 不是mainActivity，设置false")
      pendingAdShow = false
    }
  }


  override fun onEnterBackground2() {
    Logger.d("ColdStartManager", "onEnterBackground() 切入过后台，下次进入首页，才有弹窗广告")
    // Set on every trip to the background, so the next home-screen entry may show the popup ad.
    pendingAdShow = true
  }

}
