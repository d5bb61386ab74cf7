/*
 * Activity shown as a dialog that reports an audio error. It inflates activity_audio_error_dialog
 * and lets an outside touch close it. Its close, ok and cancel views go to AudioErrorClickListener
 * with indexes 0, 1 and 2.
 */
package com.garlerix.screen.record.ui.dialog

import android.widget.TextView
import com.dream.era.common.base.BaseDialogActivity
import com.garlerix.screen.record.R

class AudioErrorActivityDialog : BaseDialogActivity() {
    private lateinit var tvCancel: TextView
    private lateinit var tvOk: TextView
    /**
     * Ignores the animations passed in, so every transition of this activity uses the fade pair.
     */
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        super.overridePendingTransition(R.anim.anim_fade_in_open, R.anim.anim_fade_out_open)
    }

    override fun getLayoutResId(): Int = R.layout.activity_audio_error_dialog
    override fun initView() {}
    override fun initData2() {
        tvOk = findViewById(R.id.tv_ok)
        tvCancel = findViewById(R.id.tv_cancel)
        val tvClose: TextView = findViewById(R.id.tv_close)
        // 强置触摸外面关闭
        outsideTouchClose = true
        tvClose.setOnClickListener(AudioErrorClickListener(this, 0))
        tvOk.setOnClickListener(AudioErrorClickListener(this, 1))
        tvCancel.setOnClickListener(AudioErrorClickListener(this, 2))

    }

    companion object {}
}
