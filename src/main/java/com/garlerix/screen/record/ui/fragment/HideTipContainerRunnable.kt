/*
 * Finishes the tip container's fade-out by making it invisible, skipping the write when it is
 * absent or already invisible.
 */
package com.garlerix.screen.record.ui.fragment

import android.view.View

/**
 * 隐藏 tipContainer 的任务
 */
class HideTipContainerRunnable(private val fragment: MyVideoFragment) : Runnable {
    override fun run() {
        fragment.tipContainer?.let {
            if (it.visibility != View.INVISIBLE) {
                it.visibility = View.INVISIBLE
            }
        }
    }
}
