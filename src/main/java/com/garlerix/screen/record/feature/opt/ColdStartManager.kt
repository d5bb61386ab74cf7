/*
 * Shows a reward ad behind a loading dialog, but only after an onTrimMemory event. The companion
 * registers an instance with LifecycleSDK. onTrimMemory sets pendingAdShow, and a change to any
 * activity other than MainActivity clears it. loadShowAD consumes the flag, shows a progress
 * dialog, loads the ad and posts workTask as a timeout. The listener class shares these companion
 * fields.
 */
package com.garlerix.screen.record.feature.opt

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.dream.era.ad.api.DreamAdSDK
import com.dream.era.ad.api.api.ICompatRewardAdApi
import com.dream.era.common.base.ProgressDialog
import com.dream.era.common.lifecycle.EmptyLifecycleCallback
import com.dream.era.common.lifecycle.LifecycleSDK
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.MainActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.ad.ADCodeUtils
import com.garlerix.screen.record.ad.ADManager

class ColdStartManager : EmptyLifecycleCallback() {

  companion object {
    // LifecycleSDK keeps its callbacks weakly, so the instance is held here.
    private val lifecycleCallback = ColdStartManager()

    init {
      LifecycleSDK.addCallback(lifecycleCallback)
    }

    @JvmField
    var rewardAdApi: ICompatRewardAdApi? = null

    @JvmField
    var pendingAdShow: Boolean = false

    @JvmField
    var progressDialog: ProgressDialog? = null

    @JvmField
    var coldStartTime = -1L

    /**
     * Epoch millis of the last ad attempt. The value -1 lets the first attempt through. A value in
     * the future postpones ads until that time passes.
     */
    @JvmField
    var lastStartTime = -1L

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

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

    /**
     * Reads progressDialog when it runs, so it closes whichever dialog is current then, not the
     * one present when it was posted.
     */
    @JvmField
    val workTask = Runnable { dismissDialog(progressDialog) }

    /**
     * Called when MainActivity starts: after a trip to the background, shows the cold-start ad
     * behind a progress dialog, which the listener closes on any outcome and workTask after
     * AD_TIMEOUT. A guide page may put the ad off by moving lastStartTime ahead.
     */
    @JvmStatic
    fun loadShowAD(activity: Activity) {
      if (!pendingAdShow) {
        return
      }
      // The flag is consumed before the time check, so a postponed attempt is dropped, not
      // retried. With lastStartTime 10000 ms ahead, this call returns, and the next one needs
      // another onTrimMemory first.
      pendingAdShow = false
      val now = System.currentTimeMillis()
      if (now < lastStartTime) {
        Logger.d("ColdStartManager", "loadShowAD() 广告被推迟，return")
        return
      }
      lastStartTime = now
      if (!ADManager.isAdAllowed()) {
        Logger.d("ColdStartManager", "loadShowAD() 广告没有启动，return")
        return
      }
      dismissDialog(progressDialog)
      val dialog = ProgressDialog(activity, UIUtils.getStringRes(R.string.ad_loading), true, true)
      progressDialog = dialog
      dialog.show()
      rewardAdApi?.destroy()
      val api = DreamAdSDK.getCompatRewardAd()
      rewardAdApi = api
      val listener = ColdStartManagerTryLoadShowADListenerClosure()
      api.loadRewardAd(activity, ADCodeUtils.getAdCodeApi().getAdSlotC(), listener, listener)
      // Removing first keeps at most one pending timeout, so a second call restarts the 5000 ms
      // window.
      mainHandler.removeCallbacks(workTask)
      mainHandler.postDelayed(workTask, AD_TIMEOUT)
    }

    private const val AD_TIMEOUT = 5000L
  }


  override fun onActivityChanged(host: Activity) {
    Logger.d("ColdStartManager", "onEnterForeground() called; 进入前台")
    if (host !is MainActivity) {
      Logger.d("ColdStartManager", "onEnterForeground() 不是mainActivity，设置false")
      pendingAdShow = false
    }
  }


  override fun onTrimMemory() {
    Logger.d("ColdStartManager", "onEnterBackground() 切入过后台，下次进入首页，才有弹窗广告")
    pendingAdShow = true
  }

}
