package com.dream.era.global.cn.ui

import android.view.View

/**
 * Tap handler that needs nothing but the tapped view: index 1 hides the network-failure notice on
 * the VIP page (the parent of its cancel button); the other indices (rows of the audio settings,
 * the editor title) only consume the tap.
 */
class CancelClickListener(private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (index == 1) {
            (v.parent as? View)?.visibility = View.GONE
        }
    }
}
