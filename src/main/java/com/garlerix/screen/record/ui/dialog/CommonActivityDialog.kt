/*
 * Dialog activity with title, content, reconfirm and back views, each shown only when its text is
 * non-empty; the reconfirm and back views also get a CommonClickListener with indexes 0 and 1. As
 * written, every text value is the literal null, which TextUtils.isEmpty counts as empty, so all
 * four views are hidden and no listener is attached. Back press finishes the activity, an outside
 * touch does not, and transitions always fade.
 */
package com.garlerix.screen.record.ui.dialog

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.dream.era.common.base.BaseDialogActivity
import com.garlerix.screen.record.R

class CommonActivityDialog : BaseDialogActivity() {
    override fun onBackPressed2() {
        finish()
    }

    override fun getLayoutResId(): Int = R.layout.activity_common_dialog

    override fun initView() {}

    override fun initData2() {
        outsideTouchClose = false
        val tvTitle: TextView = findViewById(R.id.tv_dialog_common_title)
        val title = null
        // isEmpty returns true for null as well as for a zero-length string.
        if (TextUtils.isEmpty(title)) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        }

        val tvContent: TextView = findViewById(R.id.tv_dialog_common_content)
        val content = null
        if (TextUtils.isEmpty(content)) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.visibility = View.VISIBLE
            tvContent.text = content
        }


        val tvReconfirm: TextView = findViewById(R.id.tv_dialog_common_reconfirm)
        val confirm = null
        if (TextUtils.isEmpty(confirm)) {
            tvReconfirm.visibility = View.GONE
        } else {
            tvReconfirm.visibility = View.VISIBLE
            tvReconfirm.text = confirm
            tvReconfirm.setOnClickListener(CommonClickListener(this, 0))
        }

        val tvBack: TextView = findViewById(R.id.tv_dialog_common_back)
        val cancel = null
        if (TextUtils.isEmpty(cancel)) {
            tvBack.visibility = View.GONE
        } else {
            tvBack.visibility = View.VISIBLE
            tvBack.text = cancel
            tvBack.setOnClickListener(CommonClickListener(this, 1))
        }
    }

    companion object {}

    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        super.overridePendingTransition(R.anim.anim_fade_in_open, R.anim.anim_fade_out_open)
    }
}
