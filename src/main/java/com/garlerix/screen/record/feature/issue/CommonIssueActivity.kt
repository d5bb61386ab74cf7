/*
 * Shows the issue categories as tabs over a ViewPager2 with one fragment per category, and opens
 * at the page a caller stores in pendingPageIndex before launch.
 */
package com.garlerix.screen.record.feature.issue

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garlerix.screen.record.BaseActivity
import com.garlerix.screen.record.R

class CommonIssueActivity : BaseActivity() {
    private var backButton: ImageView? = null
    private var feedbackText: TextView? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_issue)
        this.backButton = this.findViewById<ImageView>(R.id.back_button)
        this.feedbackText = this.findViewById<TextView>(R.id.feedback_text)
        this.tabLayout = this.findViewById<TabLayout>(R.id.tab_layout)
        this.viewPager = this.findViewById<ViewPager2>(R.id.view_pager)

        val adapter: CommonIssuePageAdapter = CommonIssuePageAdapter(this)
        viewPager?.setAdapter(adapter)

        // Attached after the adapter is set. Tab labels and pages both index categoryNames, so
        // each label stays paired with its page.
        TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
            tab.setText(IssueDataUtils.categoryNames.get(position))
        }.attach()

        backButton?.setOnClickListener { finish() }

        feedbackText?.setOnClickListener { finish() }

        // Uses the index set before launch; 2, for example, opens the third category tab.
        viewPager!!.setCurrentItem(pendingPageIndex)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reset so that a later launch which does not set the index starts at the first tab.
        pendingPageIndex = 0
    }

    companion object {
        @JvmField
        var pendingPageIndex: Int = 0
    }
}
