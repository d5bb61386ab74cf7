/*
 * Reacts to the state button. The positive side makes the tip container visible, fades it in over
 * 300 ms and shows the hint text. The negative side fades the container out over 300 ms, with
 * HideTipContainerRunnable making it invisible afterwards, and hides the hint text at once.
 */
package com.garlerix.screen.record.ui.fragment

import android.view.View

import com.dream.era.common.utils.Logger
import com.garlerix.screen.record.ui.callback.StateButtonListener

/**
 * 按钮状态的监听器
 */
internal class MyVideoFragmentTipContainerStateListener(private val fragment: MyVideoFragment) : StateButtonListener {
    override fun onPositiveClick() {
        Logger.d("MyVideoFragment", "toMultiButton()")
        fragment.tipContainer?.let {
            if (it.visibility != View.VISIBLE) {
                it.visibility = View.VISIBLE
            }
            it.animate().setDuration(300).alpha(1f).start()
        }
        fragment.hintText?.visibility = View.VISIBLE
    }

    override fun onNegativeClick() {
        Logger.d("MyVideoFragment", "toSingleButton()")
        fragment.tipContainer?.let {
            it.animate().setDuration(300).alpha(0f)
                .withEndAction(HideTipContainerRunnable(fragment))
                .start()
        }

        fragment.hintText?.visibility = View.GONE
    }
}
