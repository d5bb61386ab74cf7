/*
 * Builds one IssueFragment per name in IssueDataUtils.categoryNames and hands each fragment the
 * name at its position, so page count and order follow that list.
 */
package com.garlerix.screen.record.feature.issue

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommonIssuePageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return IssueDataUtils.categoryNames.size
    }

    override fun createFragment(position: Int): IssueFragment {
        val category: String = IssueDataUtils.categoryNames.get(position)
        return IssueFragment.newInstance(category)
    }
}
