/*
 * Shows one category's issue rows in a vertical RecyclerView. The category name comes from the
 * fragment arguments set by newInstance, and the rows come from IssueDataUtils.buildIssueList.
 */
package com.garlerix.screen.record.feature.issue

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlerix.screen.record.R
import com.garlerix.screen.record.ui.fragment.BaseFragment

class IssueFragment : BaseFragment() {
    /**
     * Read from the arguments on every access, and null when the fragment was created without
     * newInstance.
     */
    private val category: String?
        get() = arguments?.getString(ARG_CATEGORY)

    private var recyclerView: RecyclerView? = null

    private var issueList: ArrayList<IssueBean> = ArrayList<IssueBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_issue
    }

    override fun initView() {
        this.recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)

        // A missing category becomes the empty string, which matches no branch and gives an empty
        // list. The list goes to the adapter, which keeps fold state in its beans.
        issueList = IssueDataUtils.buildIssueList(category ?: "")
        val adapter: IssueAdapter = IssueAdapter(requireActivity(), issueList)
        recyclerView?.setAdapter(adapter)

        recyclerView?.setLayoutManager(LinearLayoutManager(requireActivity()))
    }

    override fun initData() {
    }

    companion object {
        private const val ARG_CATEGORY: String = "category"

        /**
         * The category is stored in the arguments, so a fragment the system restores keeps it.
         */
        fun newInstance(category: String): IssueFragment {
            val fragment: IssueFragment = IssueFragment()
            fragment.arguments = Bundle().apply { putString(ARG_CATEGORY, category) }
            return fragment
        }
    }
}
