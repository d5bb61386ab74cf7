/*
 * Opens the video manager screen from the fragment when the batch button is clicked, then logs the
 * click under the fragment's name; the base listener handles debouncing.
 */
package com.garlerix.screen.record.ui.fragment

import android.content.Intent
import android.view.View
import com.dream.era.common.listener.DebouncingOnClickListener
import com.garlerix.screen.record.ui.VideoManagerActivity
import com.garlerix.screen.record.utils.XBEventUtils

/**
 * Opens the video manager for batch handling.
 */
class MyVideoFragmentBatchManageClickListener(private val fragment: MyVideoFragment) : DebouncingOnClickListener() {
    override fun doClick(v: View?) {
        fragment.startActivity(Intent(fragment.activity, VideoManagerActivity::class.java))
        XBEventUtils.logButtonClick(-1, "batch_handle", "MyVideoFragment")
    }
}
