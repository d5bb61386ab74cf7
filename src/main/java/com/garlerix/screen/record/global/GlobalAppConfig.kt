/*
 * Implements the IAppConfig hooks by passing each one on to this app's own singletons, resources
 * and utilities. The record-count text, the VIP page choice, web URLs, the ad channel and event
 * tracking are all read live from those managers on each call, and none are cached here.
 * attachContext hands the application context to ScrUtils. init opens the web view screen from the
 * Application.
 */
package com.garlerix.screen.record.global

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils

import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.global.api.config.IAppConfig
import com.dream.era.global.api.model.WebViewType
import com.garlerix.screen.record.R
import com.garlerix.screen.record.ad.ADCodeUtils
import com.garlerix.screen.record.feature.CropRecordOptManager
import com.garlerix.screen.record.feature.RecordCountManager
import com.garlerix.screen.record.settings.UMRedPacketSettingsManager
import com.garlerix.screen.record.settings.UMVipSettingsManager
import com.garlerix.screen.record.utils.AppLogUtils
import com.garlerix.screen.record.utils.ScrUtils
import com.garlerix.screen.record.utils.SystemShareUtils
import com.garlerix.screen.record.utils.XBEventUtils
import com.garlerix.screen.record.webview.WebViewActivity

import org.json.JSONException
import org.json.JSONObject

class GlobalAppConfig : IAppConfig {
    override fun attachContext(appContext: Context) {
        ScrUtils.attachContext(appContext, null)
    }

    override fun init(context: Application) {
        // Both string arguments come from raw resource ids rather than R constants.
        context.startActivity(WebViewActivity.createIntent(context, UIUtils.getStringRes(2131690322), UIUtils.getStringRes(2131690020)))
    }

    override fun canShowRedPacket(): Boolean {
        return UMRedPacketSettingsManager.getInstance().isEnableRedPacketDialog
    }

    override fun getRecordCountDays(): Int {
        return RecordCountManager.getInstance().countDays
    }

    override fun isForceVip(): Boolean {
        return RecordCountManager.getInstance().isForceVip2
    }

    override fun getRecordAllCount(): Int {
        return RecordCountManager.getInstance().allCount
    }

    override fun getLogo(): Drawable {
        return UIUtils.getDrawableRes(R.drawable.app_logo)
    }

    override fun getRecordCountText(): String {
        val manager = RecordCountManager.getInstance()
        // The result reads "last/max; label: crop/cropMax". For example, mLastCount 3, maxCount
        // 10, 1 crop used and a VIP crop limit of 5 give "3/10; <label>: 1/5". A maxCount of -1
        // shows the no-limit string in place of the number.
        return "" + manager.mLastCount + "/" + (if (manager.maxCount == -1) UIUtils.getStringRes(R.string.mock_server_no_top_limit) else manager.maxCount) +
                "; " + UIUtils.getStringRes(R.string.mock_server_crop_record_limit) + ": " + "${CropRecordOptManager.cropRecordCount}/${UMVipSettingsManager.getInstance().cropRecordCount}"
    }

    /**
     * Returns true only when the stored config is non-empty JSON whose is_degrade_vip_page is
     * true. An empty config, a missing key and malformed JSON (which is caught and logged) all
     * give false.
     */
    override fun useVipActivityTwo(): Boolean {
        val config = UMRedPacketSettingsManager.getInstance().loadConfig()
        Logger.d("UMRedPacketSettingsManager", "isDegradeVipPage() called; config : $config")
        var isDegrade = false
        if (!TextUtils.isEmpty(config)) {
            try {
                isDegrade = JSONObject(config).optBoolean("is_degrade_vip_page", false)
            } catch (e: JSONException) {
                Logger.e("UMRedPacketSettingsManager", e.localizedMessage, e)
            }
        }
        return isDegrade
    }

    override fun copyToClipboard(text: String): Boolean {
        return SystemShareUtils.copyToClipboard(text)
    }

    /**
     * Any WebViewType not listed here maps to an empty string.
     */
    override fun getWebUrl(type: WebViewType): String {
        return when (type) {
            WebViewType.TYPE_CALL -> UIUtils.getStringRes(R.string.call_url)
            WebViewType.TYPE_PRIVACY_POLICY -> ScrUtils.getPrivacyPolicyUrl()
            WebViewType.TYPE_SERVICE_AGREEMENT -> UIUtils.getStringRes(R.string.agreement_content_url)
            WebViewType.TYPE_REPAIR_VIDEO -> UIUtils.getStringRes(R.string.repair_video_url)
            WebViewType.TYPE_FINGER -> UIUtils.getStringRes(R.string.finger_url)
            WebViewType.TYPE_FEEDBACK -> UIUtils.getStringRes(R.string.feedback_url)
            WebViewType.TYPE_FEEDBACK_EMAIL -> UIUtils.getStringRes(R.string.type_feedback_email)
            WebViewType.TYPE_COMMON_ISSUE -> UIUtils.getStringRes(R.string.common_issue_url)
            else -> ""
        }
    }

    override fun getAdType(): String {
        return ADCodeUtils.getAdCodeApi().channelName
    }

    override fun openWebView(activity: Activity, url: String?, title: String) {
        // A null url is turned into an empty string before the intent is built.
        val intent = WebViewActivity.createIntent(activity, url ?: "", title)
        activity.startActivity(intent)
    }

    override fun trackEvent(event: String?, drm: HashMap<*, *>?) {
        @Suppress("UNCHECKED_CAST")
        val params = (drm ?: HashMap<String, Any>()) as HashMap<String, Any>
        XBEventUtils.fillCommonParams(params)
        AppLogUtils.logEvent(event, params)
    }

}
