/*
 * A bottom dialog that cannot be cancelled and offers a coupon on the first vip from
 * VipDataManager. The init block binds the views and calls initData. initData wires the close
 * buttons, then takes one of two paths. With no vip, it sets noVip so show() does nothing.
 * Otherwise it starts or renews the shared coupon expiry in CouponManager and preferences, fills
 * the price texts, notifies the listener and reports a show event. Every dismiss, from a button or
 * the no-vip path, notifies the listener and clears VipSubmitHelper.waitingForLogin.
 */
package com.dream.era.global.cn.ui

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dream.era.common.SharePrefHelper
import com.dream.era.common.base.BottomDialogBase
import com.dream.era.common.utils.FileUtils
import com.dream.era.common.utils.Logger
import com.dream.era.global.api.api.IBigRedPacketListener
import com.dream.era.global.cn.GlobalCnConfigManager
import com.dream.era.global.cn.R
import com.dream.era.global.cn.feature.CouponManager
import com.dream.era.global.cn.manager.VipSubmitHelper
import com.dream.era.global.cn.network.SettingsManager
import com.dream.era.global.cn.view.CountdownLayout
import com.dream.era.global.cn.vip.VipDataManager

class BigRedPacketDialog(
    context: Context,
    @JvmField val enterFrom: String?,
    @JvmField val listener: IBigRedPacketListener?
) : BottomDialogBase(context) {

    /**
     * Nullable because findViewById returns null when the layout lacks the id; each use goes
     * through ?.
     */
    @JvmField val countdownLayout: CountdownLayout?
    @JvmField val titleTv: TextView?
    @JvmField val subTitleTv: TextView?
    @JvmField val receiveTv: TextView?
    @JvmField val vipTypeTv: TextView?
    @JvmField val vipNameTv: TextView?
    @JvmField val priceTv: TextView?
    @JvmField val priceUnitTv: TextView?
    @JvmField val oldPriceTv: TextView?
    @JvmField val closeTv: TextView?
    private var noVip = false

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.dialog_big_red_packet
    }

    init {
        Logger.d("BigRedPacketDialog", "init() called;")

        // Only the dialog's own buttons can close it; back and outside touches are ignored.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        countdownLayout = findViewById(R.id.countdownLayout)
        titleTv = findViewById(R.id.tv_title)
        subTitleTv = findViewById(R.id.tv_sub_title)
        receiveTv = findViewById(R.id.tv_receive)
        vipTypeTv = findViewById(R.id.tv_vip_type)
        vipNameTv = findViewById(R.id.tv_vip_name)
        priceTv = findViewById(R.id.tv_price)
        priceUnitTv = findViewById(R.id.tv_price_unit)
        oldPriceTv = findViewById(R.id.tv_old_price)
        closeTv = findViewById(R.id.tv_close)

        initData()
    }

    private fun initData() {
        // The listener gets dismiss() from the overridden dismiss and then onClose().
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss(); listener?.onClose() }
        findViewById<TextView>(R.id.tv_use_now).setOnClickListener { }
        closeTv?.setOnClickListener { dismiss(); listener?.onClose() }
        // Entered from "VIPActivity3", the close text is hidden and only the close icon remains.
        if (enterFrom == "VIPActivity3") {
            closeTv?.setVisibility(View.GONE)
        } else {
            closeTv?.setVisibility(View.VISIBLE)
        }

        val vipBean = VipDataManager.getInstance().getFirstVip()
        // Without a first vip there is nothing to price, so the dialog dismisses itself before any
        // countdown, text or show event, and a later show() shows nothing; dismiss still runs the
        // listener and clears waitingForLogin.
        if (vipBean == null) {
            Logger.d("BigRedPacketDialog", "vipBean为空，dismiss")
            noVip = true
            this.dismiss()
            return
        }

        // Start a new coupon period once the previous one has expired
        var couponExpiredTime = CouponManager.couponExpiredTime
        // Example: an expiry 10,000 ms in the past gives -10000, so a new period of
        // COUPON_PERIOD_MILLIS starts now and is saved to preferences.
        val countdownTime = couponExpiredTime - System.currentTimeMillis()
        if (countdownTime <= 0) {
            couponExpiredTime = System.currentTimeMillis() + CouponManager.COUPON_PERIOD_MILLIS
            CouponManager.couponExpiredTime = couponExpiredTime
            SharePrefHelper.getInstance2().putLong(couponExpiredTime, "key_coupon_expired_time")

            // Set only once, on the first renewal where no earlier first-show time was stored (0
            // or less).
            if (CouponManager.firstShowVipTime <= 0) {
                CouponManager.firstShowVipTime = System.currentTimeMillis()
                SharePrefHelper.getInstance2().putLong(CouponManager.firstShowVipTime, "key_first_show_vip_time")
            }
        }
        countdownLayout?.setDefaultDuration(couponExpiredTime)
        countdownLayout?.startCountdown(
            couponExpiredTime,
            object : CountdownLayout.ICountdownListener {
                override fun onCountdown(seconds: Long) {
                }

                override fun onExpired() {
                }
            })

        // The title amount is the constant 20, whatever the vip's price.
        titleTv?.text = String.format("新用户特惠，%d元优惠券", 20)
        subTitleTv?.text = String.format("限时特惠【%s】", vipBean.mTypeName)
        vipTypeTv?.text = vipBean.mTypeName
        vipNameTv?.text = vipBean.mNameMsg
        priceTv?.text = FileUtils.formatPrice(vipBean.mHighlightPrice)
        priceUnitTv?.text = vipBean.mHighlightPriceUnit

        // Strike-through is applied only when mIsDegradation is 1. The old price text is set
        // either way.
        if (vipBean.mIsDegradation == 1) {
            oldPriceTv?.getPaint()?.isAntiAlias = true
            oldPriceTv?.getPaint()?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
        oldPriceTv?.text = vipBean.mPriceMsg

        // Receiving only dismisses, which also notifies the listener.
        receiveTv?.setOnClickListener { dismiss() }
        // Runs during construction, before any call to show().
        listener?.onShow()

        Logger.d("BigRedPacketDialog", "show()")
        reportEvent("xb_show")
    }

    /**
     * Builds the shared event properties. Example: a member entering from "VIPActivity3" sends
     * is_vip "1" and enter_From "VIPActivity3". A null enterFrom is sent as "".
     */
    fun reportEvent(eventName: String?) {
        val map = hashMapOf<String, String?>(
            "xb_name" to eventName,
            "enter_From" to (enterFrom ?: "")
        )
        map["is_vip"] = if (SettingsManager.getInstance().isMember()) "1" else "0"
        // With no app config, the two record counts become the text "null", and is_force_vip
        // becomes "0".
        map["record_count_days"] = GlobalCnConfigManager.getAppConfig()?.getRecordCountDays().toString()
        map["record_all_count"] = GlobalCnConfigManager.getAppConfig()?.getRecordAllCount().toString()
        map["is_force_vip"] = if (GlobalCnConfigManager.getAppConfig()?.isForceVip() ?: false) "1" else "0"
        GlobalCnConfigManager.trackEvent("big_red_packet_event", map)
    }

    override fun show() {
        // Keeps a dialog that already dismissed itself for lack of a vip from appearing.
        if (!noVip) super.show()
    }

    override fun dismiss() {
        // Runs on every close path, so waitingForLogin is reset however the dialog ends.
        super.dismiss()
        listener?.dismiss()
        VipSubmitHelper.waitingForLogin = false
    }
}
