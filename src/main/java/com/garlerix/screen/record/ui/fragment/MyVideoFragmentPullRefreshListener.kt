/*
 * Turns a swipe-to-refresh gesture into a data reload on the fragment.
 */
package com.garlerix.screen.record.ui.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dream.era.common.utils.Logger

/**
 * Reloads the video data on pull to refresh.
 */
class MyVideoFragmentPullRefreshListener(private val fragment: MyVideoFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        Logger.d("MyVideoFragment", "initData() 下拉 onRefresh()")
        // Passes true to tryUpdateData, after logging the pull.
        fragment.tryUpdateData(true)
    }
}
