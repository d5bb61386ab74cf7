package com.garlerix.screen.record.feature.issue

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlerix.screen.record.R
import com.garlerix.screen.record.ui.fragment.BaseFragment

/**
 * One page lists the questions for a single category.
 */
class IssueFragment : BaseFragment() {
    private var category: String? = null

    private var recyclerView: RecyclerView? = null

    private var issueList: ArrayList<IssueBean> = ArrayList<IssueBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_issue
    }

    override fun initView() {
        this.recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)

        // A missing category falls back to an empty string, which gives an empty list.
        issueList = IssueDataUtils.buildIssueList(category ?: "")
        val adapter: IssueAdapter = IssueAdapter(requireActivity(), issueList)
        recyclerView?.setAdapter(adapter)

        recyclerView?.setLayoutManager(LinearLayoutManager(requireActivity()))
    }

    override fun initData() {
    }

    companion object {
        /**
         * The category is set on a field and is not stored in arguments, so a fragment the system
         * restores gets a null category and an empty list.
         */
        fun newInstance(category: String): IssueFragment {
            val fragment: IssueFragment = IssueFragment()
            fragment.category = category
            return fragment
        }
    }
}
