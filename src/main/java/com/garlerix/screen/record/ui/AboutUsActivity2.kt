/*
 * Shows the "About" screen. onCreate binds the rows, fills in the version and shows or hides the
 * ICP and debug sections. It also attaches click handlers that copy text to the clipboard, open
 * feedback or the app market, launch a share sheet, or show an "already latest" toast. The views
 * are looked up after setContentView, and the lazy views resolve on first use, so every view
 * access here depends on the layout being set first.
 */
package com.garlerix.screen.record.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.common.utils.AppUtils
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.garlerix.screen.record.BaseActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.settings.UMSettingsManager
import com.garlerix.screen.record.utils.AppMarketUtils
import com.garlerix.screen.record.utils.SystemShareUtils
import android.content.Intent

/**
 * 改版后的"关于我们"
 */
class AboutUsActivity2 : BaseActivity() {

    companion object {
        /**
         * Passed as the second argument of XBToast.makeToast for every toast on this screen.
         */
        const val DEFAULT_CODE = 0
    }

    private var tvVersion: TextView? = null
    private var rlCopyVersion: RelativeLayout? = null
    private var rlCopyTitle: RelativeLayout? = null
    /**
     * The lazy views are resolved from the layout on first access, so they must not be touched
     * before setContentView in onCreate.
     */
    private val mTvFeedback : TextView by lazy { findViewById(R.id.tv_feedback) }
    private var rlFeedback: RelativeLayout? = null
    private var rlRate: RelativeLayout? = null
    private var rlShare: RelativeLayout? = null
    private var rlUpdate: RelativeLayout? = null
    private var rlDeveloper: RelativeLayout? = null
    private val mLlDebugContainer : LinearLayout by lazy { findViewById(R.id.ll_debug_container) }
    private val mTvAppIcpNo : TextView by lazy { findViewById(R.id.tv_app_icp_no) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us_2)

        // The rows are nullable and used through ?., so a row missing from the layout simply gets
        // no text or listener.
        tvVersion = findViewById(R.id.tv_version)
        tvVersion?.text = AppUtils.getVersionName()
        rlCopyVersion = findViewById(R.id.rl_copy_version)
        rlCopyTitle = findViewById(R.id.rl_copy_about)
        rlFeedback = findViewById(R.id.rl_feedback)
        rlRate = findViewById(R.id.rl_rate)
        rlShare = findViewById(R.id.rl_share)
        rlUpdate = findViewById(R.id.rl_update)
        rlDeveloper = findViewById(R.id.rl_developer)



        // 隐藏备案号
        if (AppUtils.isHideIcp()) {
            mTvAppIcpNo.visibility = View.GONE
        }
        // The ICP listener is attached even when the text is hidden; a GONE view receives no
        // clicks.
        mTvAppIcpNo.setOnClickListener{ ICPUtils.goToICP(this) }

        // 调试选项
        if (AppUtils.isDebug()) {
            // The developer row only gets a listener when AppUtils.isDebug() is true; otherwise
            // its container is hidden.
            mLlDebugContainer.visibility = View.VISIBLE
            rlDeveloper?.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    startActivity(Intent(this@AboutUsActivity2, DeveloperActivity::class.java))
                }
            })
        } else {
            mLlDebugContainer.visibility = View.GONE
        }

        // This composed text, a string resource followed by the feedbackQQ setting, is what the
        // rl_copy_version row copies.
        mTvFeedback.text = UIUtils.getStringRes(R.string.rec_about_self) + UMSettingsManager.getInstance().feedbackQQ

        // These four rows use plain listeners, unlike the copy and back rows, which use
        // DebouncingOnClickListener to ignore rapid repeat taps.
        rlFeedback?.setOnClickListener { openQQ() }

        rlRate?.setOnClickListener { markApplication() }

        rlShare?.setOnClickListener { shareApplication() }

        rlUpdate?.setOnClickListener { updateApp() }

        rlCopyVersion?.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // This copies the whole feedback text, prefix included, not the version. The trim
                // drops leading and trailing characters up to and including the space code.
                val qq = mTvFeedback.text.toString().trim { it <= ' ' }
                SystemShareUtils.copyToClipboard(qq)
                XBToast.makeToast(
                    this@AboutUsActivity2,
                    DEFAULT_CODE,
                    UIUtils.getStringRes(R.string.rec_copy_success)
                ).show()
            }
        })
        rlCopyTitle?.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // The rl_copy_about row copies the version name shown in tvVersion and confirms
                // with rec_copy_version.
                SystemShareUtils.copyToClipboard(tvVersion?.text.toString().trim { it <= ' ' })
                XBToast.makeToast(
                    this@AboutUsActivity2,
                    DEFAULT_CODE,
                    UIUtils.getStringRes(R.string.rec_copy_version)
                ).show()
            }
        })
        // The back icon just finishes the activity.
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack?.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                finish()
            }
        })
    }

    /** 意见反馈页（QQ 兔小巢） */
    private fun openQQ() {
        AppMarketUtils.openFeedback()
    }

    /** 去应用市场评分 */
    private fun markApplication() {
        AppMarketUtils.openAppMarket()
    }

    private fun shareApplication() {
        // The app name fills the placeholder in setting_share_content and is also passed as the
        // second text argument; shareTitle comes from SystemShareUtils.
        SystemShareUtils.shareContent(this, SystemShareUtils.shareTitle, AppUtils.getAppName(),
            String.format(UIUtils.getStringRes(R.string.setting_share_content), AppUtils.getAppName()), null)
    }

    /** 应用只经应用市场更新：提示当前已是最新版本 */
    private fun updateApp() {
        XBToast.makeToast(this, DEFAULT_CODE, UIUtils.getStringRes(R.string.setting_update_latest)).show()
    }
}
