package com.dream.era.global.cn.ui

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.dream.era.global.api.model.WebViewType
import com.dream.era.global.cn.GlobalCnConfigManager
import com.dream.era.global.cn.R
import com.dream.era.global.cn.manager.VipSubmitHelper

/**
 * Clicks of VIPActivity3, chosen by index: 0 back, 4 payment notes, 5 customer service, 6 buy the
 * selected plan, 7/8 the benefits and reviews tabs, and the more/less toggles of the benefits
 * (9/10), reviews (11/1) and questions (2/3) sections.
 */
class ActivityClickListener(private val activity: VIPActivity3, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> activity.onBackPressed()
            1 -> showMore(R.id.rlUserReviewLess, R.id.rlUserReviewMore, false)
            2 -> showMore(R.id.rlAskEveryoneLess, R.id.rlAskEveryoneMore, true)
            3 -> showMore(R.id.rlAskEveryoneLess, R.id.rlAskEveryoneMore, false)
            4 -> activity.startActivity(Intent(activity, VIPTipsActivity::class.java))
            5 -> GlobalCnConfigManager.openWebView(
                activity,
                GlobalCnConfigManager.getWebUrl(WebViewType.TYPE_CALL),
                UIUtils.getStringRes(R.string.contract_us)
            )
            6 -> {
                val vipBean = activity.selectedVipBean
                if (vipBean != null) {
                    VipSubmitHelper.instance.submit(activity, vipBean, VIPActivity3.sourceTag)
                } else {
                    XBToast.makeToast(activity, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.vip_activity_str1)).show()
                }
            }
            7 -> activity.setBenefitsSelected(true)
            8 -> activity.setBenefitsSelected(false)
            9 -> showMore(R.id.rlVipBenefitsLess, R.id.rlVipBenefitsMore, true)
            10 -> showMore(R.id.rlVipBenefitsLess, R.id.rlVipBenefitsMore, false)
            11 -> showMore(R.id.rlUserReviewLess, R.id.rlUserReviewMore, true)
        }
    }

    private fun showMore(lessId: Int, moreId: Int, more: Boolean) {
        activity.findViewById<View>(lessId).visibility = if (more) View.GONE else View.VISIBLE
        activity.findViewById<View>(moreId).visibility = if (more) View.VISIBLE else View.GONE
    }
}
