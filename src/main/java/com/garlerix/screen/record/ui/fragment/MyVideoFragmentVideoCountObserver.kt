package com.garlerix.screen.record.ui.fragment

import androidx.recyclerview.widget.RecyclerView

/**
 * Refreshes the video count and empty state when the adapter data changes.
 */
class MyVideoFragmentVideoCountObserver(private val fragment: MyVideoFragment) : RecyclerView.AdapterDataObserver() {
    /**
     * Runs on every full data change, so the count and empty view always match the adapter.
     */
    override fun onChanged() {
        fragment.updateVideoCount()
        fragment.updateEmptyState()
    }
}
