package com.garlerix.screen.record.ui

import android.app.Activity
import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.R
import com.garlerix.screen.record.webview.WebViewActivity

/**
 * Opens the ICP filing lookup of the Ministry (MIIT), where the app's filing number can be checked.
 */
object ICPUtils {
    @JvmStatic
    fun goToICP(activity: Activity) {
        activity.startActivity(WebViewActivity.createIntent(activity, "https://beian.miit.gov.cn/", UIUtils.getStringRes(R.string.rec_about_icp_title)))
    }
}
