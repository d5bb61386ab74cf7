/*
 * Confirmation dialog for denoising a recorded video. Once initData runs, it clears the
 * key_can_show_denoise_tips preference. The ok view then starts ProcessActivity.goDenoise directly
 * for VIP users. For others it opens the VIP feature dialog with
 * DenoiseConfirmDialogAdUnlockCallback, which holds this dialog and later runs the denoise and
 * dismisses it. The close icon just dismisses.
 */
package com.garlerix.screen.record.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.base.BaseDialog
import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.common.utils.UIUtils
import com.dream.era.global.api.GlobalSDK
import com.garlerix.screen.record.R
import com.garlerix.screen.record.recorder.model.VideoInfo
import com.garlerix.screen.record.ui.ProcessActivity

class DenoiseConfirmDialog(
        context: Context,
        internal val videoInfo: VideoInfo
) : BaseDialog(context) {
    override fun getLayoutId(): Int = R.layout.dialog_denoise_confirm

    override fun initData() {
        // Written every time initData runs, so the flag stays false after the first showing.
        SharePrefHelper.getInstance2().putBoolean("key_can_show_denoise_tips", false)

        findViewById<TextView>(R.id.tv_ok).setOnClickListener(
                DenoiseClickListener(this, 0)
        )

        findViewById<ImageView>(R.id.iv_close).setOnClickListener(
                DenoiseClickListener(this, 1)
        )
    }

    /**
     * 0 确定：会员直接降噪，否则先经会员功能弹窗（看广告解锁），1 关闭。
     */
    private class DenoiseClickListener(private val dialog: DenoiseConfirmDialog, private val index: Int) :
        DebouncingOnClickListener() {
        override fun doClick(v: View) {
            // Any index other than 0, here the close icon, just dismisses.
            if (index != 0) {
                dialog.dismiss()
                return
            }
            if (GlobalSDK.isVipUser()) {
                ProcessActivity.goDenoise(dialog.context, dialog.videoInfo)
                dialog.dismiss()
                return
            }
            // This dialog stays open behind the VIP dialog; a null intent from createIntent leaves
            // the click with no effect.
            VipFeatureActivityDialog.createIntent(
                dialog.context,
                UIUtils.getStringRes(R.string.feature_denoise),
                false,
                null,
                DenoiseConfirmDialogAdUnlockCallback(dialog)
            )?.let { dialog.context.startActivity(it) }
        }
    }

    companion object {}
}
