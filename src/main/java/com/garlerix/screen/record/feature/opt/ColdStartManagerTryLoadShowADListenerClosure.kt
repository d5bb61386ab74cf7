/*
 * Receives the cold-start reward ad events started by ColdStartManager.loadShowAD. Every
 * overridden callback, whether load failure, show, click, reward, skip or completion, only logs
 * and closes the shared loading dialog through dismissDialog. dismissDialog ignores a null or
 * already hidden dialog.
 */
package com.garlerix.screen.record.feature.opt

import com.dream.era.ad.api.empty.EmptyRewardAdListener
import com.dream.era.ad.api.model.AdError
import com.dream.era.ad.gm.impl.RewardArrivedEvent
import com.dream.era.common.utils.Logger

class ColdStartManagerTryLoadShowADListenerClosure : EmptyRewardAdListener() {
  /**
   * Reads ColdStartManager.progressDialog at call time, so a late event closes whatever dialog is
   * current then. The same holds for every callback here.
   */
  override fun onAdLoadFailed(error: AdError?) {
    Logger.d("ColdStartManager", "onAdLoadFail() called;")
    ColdStartManager.dismissDialog(ColdStartManager.progressDialog)
  }

  override fun onAdShow() {
    Logger.d("ColdStartManager", "onRewardedAdClosed() called;")
    ColdStartManager.dismissDialog(ColdStartManager.progressDialog)
  }

  override fun onAdClick() {
    Logger.d("ColdStartManager", "onRewardedAdShow() called;")
    ColdStartManager.dismissDialog(ColdStartManager.progressDialog)
  }

  override fun onRewardArrived(reward: RewardArrivedEvent?) {
    Logger.d("ColdStartManager", "onRewardVerify() called; 广告看完了，执行降噪")
    ColdStartManager.dismissDialog(ColdStartManager.progressDialog)
  }

  override fun onSkippedVideo() {
    Logger.d("ColdStartManager", "onSkippedVideo() called;")
    ColdStartManager.dismissDialog(ColdStartManager.progressDialog)
  }

  override fun onVideoComplete() {
    Logger.d("ColdStartManager", "onVideoComplete() called; 广告看完了，执行降噪")
    ColdStartManager.dismissDialog(ColdStartManager.progressDialog)
  }
}
