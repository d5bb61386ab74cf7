package com.dream.era.global.cn.ui

import android.app.Activity
import android.view.View
import com.dream.era.global.api.GlobalSDK
import com.garlerix.screen.record.recorder.model.ItemCore
import com.garlerix.screen.record.ui.view.SingleChoiceLayout

/**
 * Tap handler of the "receive" buttons, chosen by index: 3 (free recordings used up) and 4 (VIP
 * feature) open the VIP page and close the dialog activity passed as data; 5 selects the option
 * passed as data in the audio-source choice layout passed as target.
 */
class ReceiveClickListener(private val target: Any, private val index: Int, private val data: Any) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            3, 4 -> {
                val activity = data as Activity
                GlobalSDK.openVipPage(activity, activity.javaClass.simpleName)
                activity.finish()
            }
            5 -> (target as SingleChoiceLayout).callback?.onItemSelected(data as ItemCore<*>)
        }
    }
}
