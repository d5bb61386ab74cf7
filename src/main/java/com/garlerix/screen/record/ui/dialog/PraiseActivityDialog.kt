/*
 * Shows a dialog activity with three controls that each log close, confirm or cancel and then just
 * finish, reporting no result to any caller.
 */
package com.garlerix.screen.record.ui.dialog

import android.widget.ImageView
import android.widget.TextView
import com.dream.era.common.base.BaseDialogActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.utils.XBEventUtils

class PraiseActivityDialog : BaseDialogActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutResId() = R.layout.dialog_praise

    override fun initView() {}

    override fun initData2() {
        // Outside touches are always enabled here, unlike PermissionActivityDialog, which reads
        // them from a flag.
        outsideTouchClose = true
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            XBEventUtils.logButtonClick(-1, "close", "PraiseActivityDialog")
            finish()
        }
        findViewById<TextView>(R.id.confirm).setOnClickListener {
            XBEventUtils.logButtonClick(-1, "confirm", "PraiseActivityDialog")
            finish()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            XBEventUtils.logButtonClick(-1, "cancel", "PraiseActivityDialog")
            finish()
        }
    }

}
