/*
 * Listens to a red packet dialog and coordinates it with the magic float view. Showing the dialog
 * hides that view. Dismissing it restores the view only if showMagicFloatRef holds true, and that
 * reference is shared with whoever built this listener.
 */
package com.garlerix.screen.record.feature.opt

import com.dream.era.common.utils.Logger
import com.dream.era.global.api.api.IBigRedPacketListener
import com.garlerix.screen.record.recorder.helper.FloatViewEnum
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager
import java.util.concurrent.atomic.AtomicReference

/**
 * Wraps red packet dialog callbacks; each one clears hasShown so a later attempt
 * is not blocked.
 */
class OptManagerTryShowRedPacketDialogClosure(
  val showMagicFloatRef: AtomicReference<Boolean?>
) : IBigRedPacketListener {
  val delegate: IBigRedPacketListener? = null
  private val TAG = "OptManager"
  override fun onShow() {
    Logger.d(TAG, "onShow()")
    OptManager.hasShown = false
    delegate?.onShow()
    Logger.d(
      TAG, "onShow() isShowMagicFloat: " + showMagicFloatRef.get() + " 尝试移除"
    )
    // Hides the view unconditionally, since the reference is only logged here.
    XBFloatViewManager.getInstance().hideFloatView(FloatViewEnum.MAGIC_FLOAT_VIEW)
  }

  override fun onClose() {
    Logger.d(TAG, "onClose()")
    OptManager.hasShown = false
    delegate?.onClose()
  }

  override fun dismiss() {
    Logger.d(TAG, "dismiss()")
    OptManager.hasShown = false
    // A null or false reference leaves the view hidden.
    if (showMagicFloatRef.get() == true) {
      Logger.d(
        TAG, "onShow() isShowMagicFloat: " + showMagicFloatRef.get() + " 恢复展示魔术按钮引导"
      )
      // Cleared before showing, so a repeated dismiss does not show the view again.
      showMagicFloatRef.set(false)
      XBFloatViewManager.getInstance().showMagicFloatView()
    }
    delegate?.dismiss()
  }

  override fun canNotShow() {
    Logger.d(TAG, "canNotShow()")
    OptManager.hasShown = false
    delegate?.canNotShow()
  }
}
