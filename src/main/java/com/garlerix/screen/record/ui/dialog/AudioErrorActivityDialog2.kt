/*
 * Single-button dialog activity for an audio error, started from outside an activity through
 * getStartIntent. Its ok view gets a TaggedClickListener with tag 8, and an outside touch closes
 * it.
 */
package com.garlerix.screen.record.ui.dialog

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.dream.era.common.base.BaseDialogActivity
import com.dream.era.common.base.TaggedClickListener
import com.garlerix.screen.record.R

class AudioErrorActivityDialog2 : BaseDialogActivity() {
    /**
     * Replaces whatever animations callers pass with the fade pair.
     */
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        super.overridePendingTransition(R.anim.anim_fade_in_open, R.anim.anim_fade_out_open)
    }

    override fun getLayoutResId(): Int = R.layout.activity_audio_error_dialog2
    override fun initView() {}
    override fun initData2() {
        val tvOk: TextView = findViewById(R.id.tv_ok)
        // 强置触摸外面关闭
        outsideTouchClose = true
        tvOk.setOnClickListener(TaggedClickListener(this, 8))

    }

    companion object {
        /**
         * Started from the recording service, so the intent carries NEW_TASK.
         */
        @JvmStatic
        fun getStartIntent(context: Context): Intent {
            val intent = Intent(context, AudioErrorActivityDialog2::class.java)
            // Without this flag, startActivity from a non-Activity context such as a service
            // throws an AndroidRuntimeException.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }
}
