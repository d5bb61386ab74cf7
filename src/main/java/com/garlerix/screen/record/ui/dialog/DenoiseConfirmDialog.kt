package com.garlerix.screen.record.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.base.BaseDialog
import com.garlerix.screen.record.R
import com.garlerix.screen.record.recorder.model.VideoInfo

class DenoiseConfirmDialog(
        context: Context,
        internal val videoInfo: VideoInfo
) : BaseDialog(context) {
    override fun getLayoutId(): Int = R.layout.dialog_denoise_confirm

    override fun initData() {
        // The tips flag is cleared as soon as the dialog builds its content, before the user taps
        // anything, so the tips are not shown again.
        SharePrefHelper.getInstance2().putBoolean("key_can_show_denoise_tips", false)

        // Tag 0 is ok and tag 1 is close in the shared denoise listener.
        findViewById<TextView>(R.id.tv_ok).setOnClickListener(
                DenoiseClickListener(this, 0)
        )

        findViewById<ImageView>(R.id.iv_close).setOnClickListener(
                DenoiseClickListener(this, 1)
        )
    }

    companion object {}
}
