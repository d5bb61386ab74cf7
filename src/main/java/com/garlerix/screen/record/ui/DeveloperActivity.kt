/*
 * Builds a debug-only developer screen for switching the ad source, forbidding ads, forcing VIP
 * and overriding the RC count-days value. onCreate binds every view, draws the current state from
 * SharePrefHelper, ADCodeUtils and the global SDK API, then attaches one listener object per
 * control. Those listeners reach back through the public fields and refreshCountDays to redraw. In
 * non-debug builds the activity finishes before any view is bound.
 */
package com.garlerix.screen.record.ui

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.utils.AppUtils
import com.dream.era.global.api.manager.DependManager
import com.garlerix.screen.record.BaseActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.ad.ADCodeUtils
import com.garlerix.screen.record.feature.RecordCountManager
import com.garlerix.screen.record.ui.fragment.SettingFragment

/**
 * 只针对开发者内部测试使用；
 */
class DeveloperActivity : BaseActivity() {
    private lateinit var mRgADType: RadioGroup
    lateinit var mRlForbidAD: RelativeLayout
    lateinit var mIvForbidAD: ImageView

    lateinit var mRlForceVIP: RelativeLayout
    lateinit var mIvForceVIP: ImageView

    // 这一组内容，只能在 DEBUG 环境下启用起作用；
    /** 编辑框：调试用的 RC 计数天数，输入大于等于 0 的数字 */
    lateinit var mEtDebugCountDays: EditText

    /** 文本控件：调试用的 RC 计数天数当前状态 */
    lateinit var mTvDebugCountDaysStatus: TextView

    /** 文本控件：保存 RC 计数天数 */
    lateinit var mTvDebugCountDaysSave: TextView

    /** 文本控件：重置 RC 计数天数，即清除 "debug_rc_count_days" 的值 */
    lateinit var mTvDebugCountDaysReset: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves every lateinit field unset, so nothing below may run outside debug
        // builds.
        if (!AppUtils.isDebug()) {
            finish()
            return
        }

        setContentView(R.layout.dialog_developer)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(CloseClickListener(this))

        mRgADType = findViewById(R.id.rg_ad_type)
        mRlForbidAD = findViewById(R.id.rl_forbid_ad)
        mIvForbidAD = findViewById(R.id.iv_forbid_ad)
        mRlForceVIP = findViewById(R.id.rl_force_vip)
        mIvForceVIP = findViewById(R.id.iv_force_vip)

        mEtDebugCountDays = findViewById(R.id.et_debug_count_days)
        mTvDebugCountDaysStatus = findViewById(R.id.tv_debug_count_days_status)
        mTvDebugCountDaysSave = findViewById(R.id.tv_debug_count_days_save)
        mTvDebugCountDaysReset = findViewById(R.id.tv_debug_count_days_reset)

        // 广告类型未初始化时，从 SP 中读取调试设置
        if (ADCodeUtils.debugAdType == -1) {
            // -1 marks the ad type as not yet loaded; the stored value defaults to 3 when own ads
            // are the default, otherwise to 0.
            ADCodeUtils.debugAdType = SharePrefHelper.getInstance2().getInt(if (AppUtils.useOwnAdByDefault()) 3 else 0, "debug_ad_type")
        }
        val adType = ADCodeUtils.debugAdType
        // Types 0, 1 and 2 map to the sdk, external and mix buttons; any other value, including
        // the default 3, checks the own-ad button.
        mRgADType.check(
            when {
                (adType == 0) -> {
                    R.id.rb_sdk
                }
                (adType == 1) -> {
                    R.id.rb_external
                }
                (adType == 2) -> {
                    R.id.rb_mix
                }
                else -> {
                    R.id.rb_own
                }
            }
        )
        // The listener is set after check() so the initial selection does not reach
        // ADTypeCheckListener.
        mRgADType.setOnCheckedChangeListener(ADTypeCheckListener(this))

        mIvForbidAD.setImageResource(
            SettingFragment.getSwitchIcon(SharePrefHelper.getInstance2().getBoolean("debug_forbid_ad", false))
        )
        mRlForbidAD.setOnClickListener(ForbidAdClickListener(this))

        // A null global SDK API counts as not VIP and shows the off icon.
        mIvForceVIP.setImageResource(SettingFragment.getSwitchIcon(DependManager.getGlobalSdkApi()?.isVipByDebug() == true))
        mRlForceVIP.setOnClickListener(ForceVipClickListener(this))

        // RC 计数天数
        refreshCountDays()
        mTvDebugCountDaysSave.setOnClickListener(CountDaysSaveListener(this))
        mTvDebugCountDaysReset.setOnClickListener(CountDaysResetListener(this))
    }

    /**
     * Shows mCountDays beside the value returned by getCountDays(), and labels the source custom
     * only when a debug build holds a stored value of 0 or more under "debug_rc_count_days". It
     * then fills the edit field with getCountDays() and puts the cursor at its end. The save and
     * reset listeners call it after writing.
     */
    fun refreshCountDays() {
        val manager = RecordCountManager.getInstance()
        val countDays = manager.mCountDays
        val debugCountDays = manager.getCountDays()
        val sourceStr = getString(if (AppUtils.isDebug() && SharePrefHelper.getInstance2().getInt(-1, "debug_rc_count_days") >= 0) R.string.developer_content_debug_count_days_source_custom else R.string.developer_content_debug_count_days_source_net)
        mTvDebugCountDaysStatus.text = getString(R.string.developer_content_debug_count_days_status, countDays, debugCountDays, sourceStr)
        mEtDebugCountDays.setText(debugCountDays.toString())
        mEtDebugCountDays.setSelection(mEtDebugCountDays.text.length)
    }
}
