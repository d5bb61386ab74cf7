/*
 * Builds the VIP purchase screen. It shows a list of VIP plans, a buy button whose label follows
 * the selected plan, a coupon with a countdown, two tabbed info panels and a scrolling strip of
 * randomly composed purchase records. onCreate registers with EventBus before asking
 * VipDataManager for a fresh list, so the resulting VipListEvent reaches onVipListDataUpdate. Plan
 * clicks come back through onItemClick, which feeds refreshPrice. Back presses are routed through
 * CouponManager.showBigRedPacket, and the activity finishes only from its callbacks.
 */
package com.dream.era.global.cn.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.utils.DateUtils
import com.dream.era.common.utils.FileUtils
import com.dream.era.common.utils.UIUtils
import com.dream.era.global.api.api.IBigRedPacketListener
import com.dream.era.global.cn.R
import com.dream.era.global.cn.feature.CouponManager
import com.dream.era.global.cn.manager.VipSubmitHelper
import com.dream.era.global.cn.utils.EventUtils
import com.dream.era.global.cn.view.AccountItemLayout
import com.dream.era.global.cn.view.CouponLayout
import com.dream.era.global.cn.vip.VipAdapter
import com.dream.era.global.cn.vip.VipAdapter3
import com.dream.era.global.cn.vip.VipBean
import com.dream.era.global.cn.vip.VipDataManager
import com.dream.era.global.cn.vip.VipListEvent
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VIPActivity3 : BaseActivity(), VipAdapter.OnVipItemClickListener {

    /**
     * Every view below is resolved lazily on first access, so none of them may be touched before
     * setContentView runs in onCreate.
     */
    private val accountLayout by lazy { findViewById<AccountItemLayout>(R.id.viewAccount) }
    private val recyclerView by lazy { findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView) }
    private val tvOk by lazy { findViewById<TextView>(R.id.tv_ok) }
    private val tvOkTips by lazy { findViewById<TextView>(R.id.tv_ok_tips) }
    private val hsvPayList by lazy { findViewById<HorizontalScrollView>(R.id.hsv_pay_list) }
    private val llPayList by lazy { findViewById<LinearLayout>(R.id.ll_pay_list) }

    private val flVipBenefits by lazy { findViewById<FrameLayout>(R.id.flVipBenefits) }
    private val tvVipBenefitsTitle by lazy { findViewById<TextView>(R.id.tvVipBenefitsTitle) }
    private val vVipBenefits by lazy { findViewById<View>(R.id.vVipBenefits) }
    private val rlVipBenefitsLess by lazy { findViewById<RelativeLayout>(R.id.rlVipBenefitsLess) }
    private val rlVipBenefitsMore by lazy { findViewById<RelativeLayout>(R.id.rlVipBenefitsMore) }

    private val flUserReview by lazy { findViewById<FrameLayout>(R.id.flUserReview) }
    private val tvUserReviewTitle by lazy { findViewById<TextView>(R.id.tvUserReviewTitle) }
    private val vUserReview by lazy { findViewById<View>(R.id.vUserReview) }
    private val rlUserReviewLess by lazy { findViewById<RelativeLayout>(R.id.rlUserReviewLess) }
    private val rlUserReviewMore by lazy { findViewById<RelativeLayout>(R.id.rlUserReviewMore) }

    private val rlAskEveryoneLess by lazy { findViewById<RelativeLayout>(R.id.rlAskEveryoneLess) }
    private val rlAskEveryoneMore by lazy { findViewById<RelativeLayout>(R.id.rlAskEveryoneMore) }

    private val couponLayout by lazy { findViewById<CouponLayout>(R.id.coupon_layout) }

    /**
     * Stays null until onCreate builds it, so every use goes through a safe call.
     */
    private var vipAdapter: VipAdapter3? = null
    /**
     * Starts as the first plan from VipDataManager and is replaced on each plan click; while it is
     * null, refreshPrice leaves the button text unchanged.
     */
    var selectedVipBean: VipBean? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the infinite scroll animation so onDestroy can cancel it.
     */
    private var payListAnimator: ObjectAnimator? = null
    var ready = true
    companion object {
        /**
         * Lives in the companion object, so one value is shared by all instances; whatever it
         * holds at the end of onCreate is what gets reported.
         */
        var sourceTag: String? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_3)

        // Registration must come before updateVipList. EventBus calls a MAIN subscriber directly
        // when the event is posted on the main thread, and that call can arrive before the adapter
        // exists.
        EventBus.getDefault().register(this)
        VipDataManager.getInstance().updateVipList()

        // The integer given to each ActivityClickListener is what distinguishes these handlers, so
        // each view must keep its own code.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(ActivityClickListener(this, 0))
        findViewById<TextView>(R.id.tv_pay_detail).setOnClickListener(ActivityClickListener(this, 4))
        findViewById<RelativeLayout>(R.id.rl_qr_code).setOnClickListener(ActivityClickListener(this, 5))
        findViewById<TextView>(R.id.tv_network_fail_cancel).setOnClickListener(CancelClickListener(1))

        tvOk.setOnClickListener(ActivityClickListener(this, 6))

        // 默认选【VIP会员福利】
        setBenefitsSelected(true)
        tvVipBenefitsTitle.setOnClickListener(ActivityClickListener(this, 7))
        tvUserReviewTitle.setOnClickListener(ActivityClickListener(this, 8))

        findViewById<TextView>(R.id.tvVipBenefitsMore).setOnClickListener(ActivityClickListener(this, 9))
        findViewById<TextView>(R.id.tvVipBenefitsLess).setOnClickListener(ActivityClickListener(this, 10))
        findViewById<TextView>(R.id.tvUserReviewMore).setOnClickListener(ActivityClickListener(this, 11))
        findViewById<TextView>(R.id.tvUserReviewLess).setOnClickListener(ActivityClickListener(this, 1))

        findViewById<TextView>(R.id.tvAskEveryoneMore).setOnClickListener(ActivityClickListener(this, 2))
        findViewById<TextView>(R.id.tvAskEveryoneLess).setOnClickListener(ActivityClickListener(this, 3))

        selectedVipBean = VipDataManager.getInstance().getFirstVip()
        val beans = VipDataManager.getInstance().vipList

        // The adapter gets the same initial selection as selectedVipBean, so the highlighted row
        // and the button price agree at start.
        vipAdapter = VipAdapter3(this, beans, selectedVipBean, this)
        recyclerView.adapter = vipAdapter

        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        vipAdapter?.notifyDataSetChanged()

        refreshPrice()

        // 逻辑1：优惠券有效期已过时，从现在开始重新计时
        var couponExpiredTime = CouponManager.couponExpiredTime
        // This also covers a stored expiry of 0. For example, with an expiry of 0, 0 minus now is
        // negative, so a fresh window of COUPON_PERIOD_MILLIS starts from now and is persisted.
        if (couponExpiredTime - System.currentTimeMillis() <= 0) {
            CouponManager.couponExpiredTime = System.currentTimeMillis() + CouponManager.COUPON_PERIOD_MILLIS
            SharePrefHelper.getInstance2().putLong(CouponManager.couponExpiredTime, "key_coupon_expired_time")
            // firstShowVipTime is written only the first time, while it is still 0 or less; later
            // resets keep the original value.
            if (CouponManager.firstShowVipTime <= 0) {
                CouponManager.firstShowVipTime = System.currentTimeMillis()
                SharePrefHelper.getInstance2().putLong(CouponManager.firstShowVipTime, "key_first_show_vip_time")
            }
            // The local copy is refreshed so initData receives the new expiry and not the stale
            // one.
            couponExpiredTime = CouponManager.couponExpiredTime
        }
        // The 20 in this title matches the 20 passed as the first argument to initData.
        val title = String.format("满%d减%d优惠券", 59, 20)
        couponLayout.initData(
            20,
            title,
            CouponManager.COUPON_PERIOD_MILLIS,
            couponExpiredTime,
            CouponManager.couponReceived,
            object : CouponLayout.ICouponListener {
                // Claiming always restarts the window from now, even if an older one is still
                // running. It then persists the claim and pushes the new expiry to the layout.
                override fun onGet() {
                    // 逻辑2：后面点击领取时，直接从现在开始计时
                    CouponManager.couponExpiredTime = System.currentTimeMillis() + CouponManager.COUPON_PERIOD_MILLIS

                    SharePrefHelper.getInstance2().putLong(CouponManager.couponExpiredTime, "key_coupon_expired_time")
                    if (CouponManager.firstShowVipTime <= 0) {
                        CouponManager.firstShowVipTime = System.currentTimeMillis()
                        SharePrefHelper.getInstance2().putLong(CouponManager.firstShowVipTime, "key_first_show_vip_time")
                    }
                    CouponManager.couponReceived = true
                    SharePrefHelper.getInstance2().putBoolean("key_coupon_is_get", CouponManager.couponReceived)
                    couponLayout.updateCountdown(CouponManager.couponExpiredTime)
                }

                override fun onCountdown(remainingTime: Long) {
                    // This writes into tvOkTips, which refreshPrice shows only for plans priced
                    // above 39.
                    tvOkTips.text = DateUtils.formatDuration(remainingTime) + "后过期"
                }

                override fun onExpired() {
                }
            }
        )

        hsvPayList.setOnTouchListener(TouchBlockListener())
        val inflater = LayoutInflater.from(this)
        var width = 0f
        val count = 20
        // 生成滚动展示的购买记录
        for (i in 0 until count) {
            // Inflating with a null parent leaves the item without layout params until addView
            // gives it the LinearLayout defaults.
            val recordItem = inflater.inflate(R.layout.open_vip_record_item, null)
            val mContent = recordItem.findViewById<TextView>(R.id.tv_pay_success_tips)
            val mLabel = recordItem.findViewById<TextView>(R.id.tv_pay_label)

            // nextInt(10, 100) returns 10 to 99, so each masked number shows two digits on each
            // side.
            val mUserId: Int = Random.nextInt(10, 100)
            val outId: Int = Random.nextInt(10, 100)

            // The value 10 to 99 taken modulo 9 gives only 0 to 8, so the else branch never runs.
            // Each remainder gets 10 of the 90 values. The first label therefore appears 4/9 of
            // the time, the second 3/9, and each of the last two 1/9.
            val mGoodsId: String = when (Random.nextInt(10, 100) %9) {
                0 -> "永久会员"
                1 -> "永久会员"
                2 -> "永久会员"
                3 -> "永久会员"
                4 -> "年卡会员"
                5 -> "年卡会员"
                6 -> "年卡会员"
                7 -> "季卡会员"
                8 -> "月卡会员"
                else -> "永久会员"
            }
            mContent.text = "恭喜1${mUserId}****${outId}购买了"
            mLabel.text = mGoodsId

            // Measuring with UNSPECIFIED lets each item report its natural width. That width is
            // summed to size the whole strip before the animation is set up.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            recordItem.measure(widthSpec, widthSpec)
            width += recordItem.measuredWidth.toFloat()
            llPayList.addView(recordItem)
        }

        if (width > 0) {
            // The duration is 8 ms per pixel of strip, so speed stays constant. For example, a
            // 3000 px strip takes 24000 ms.
            val duration = (width * 8).toLong()
            try {
                val screenWidth = UIUtils.getScreenWidth(this, true).toFloat()
                // The strip slides from 0 to screenWidth minus width, which ends with its right
                // edge at the screen's right edge. The RESTART mode and the repeat count of -1
                // then jump it back and loop forever.
                val animator = ObjectAnimator.ofFloat(llPayList, "translationX", -width + screenWidth)
                animator.duration = duration
                animator.interpolator = LinearInterpolator()
                animator.repeatMode = ObjectAnimator.RESTART
                animator.repeatCount = -1
                animator.start()
                payListAnimator = animator
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        // This runs once per creation, after the whole screen is built.
        EventUtils.reportVipActivityShowEvent(sourceTag)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This balances the register call in onCreate. The infinite animator is cancelled here
        // too, so it does not keep running against a destroyed view.
        EventBus.getDefault().unregister(this)
        payListAnimator?.cancel()
        payListAnimator = null
        VipSubmitHelper.waitingForLogin = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed by returning true. The activity closes only when the red
            // packet reports onClose or canNotShow; onShow and dismiss leave it open.
            CouponManager.showBigRedPacket(this, "VIPActivity3", object : IBigRedPacketListener {
                override fun onShow() {}
                override fun onClose() { finish() }
                override fun canNotShow() { finish() }
                override fun dismiss() {}
            })
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // This mirrors onKeyDown, so both back paths go through the same red packet flow.
        CouponManager.showBigRedPacket(this, "VIPActivity3", object : IBigRedPacketListener {
            override fun onShow() {}
            override fun onClose() { finish() }
            override fun canNotShow() { finish() }
            override fun dismiss() {}
        })
    }

    override fun onResume() {
        super.onResume()
        // The account row is refreshed every time the screen returns to the foreground, not only
        // on creation.
        accountLayout.updateAccount()
    }

    /**
     * This is called by the adapter on a plan click. It updates only this activity's state and the
     * button; the row highlighting is left to the adapter.
     */
    override fun onItemClick(vipBean: VipBean) {
        selectedVipBean = vipBean
        refreshPrice()
    }

     /**
      * Builds the button label from the selected price. For example, a price of 68 is above 39, so
      * the discount suffix is appended and the tips line is shown. A price of 29 gets the plain
      * label and the tips line is hidden. showCoupon is not used in this calculation.
      */
     private fun refreshPrice() {
        selectedVipBean?.let { bean ->
            var showOK = "立即抢购${FileUtils.formatNumber(bean.mPrice)}元"
            var isOver60 = bean.mPrice > 39
            var showCoupon = CouponManager.couponReceived
            if (isOver60) {
                showOK += "(已优惠20元)"
            }
            tvOkTips.visibility = if (isOver60) View.VISIBLE else View.GONE
            tvOk.text = showOK
        }
    }

    /**
     * Switches the two tabs so that exactly one panel and one underline are visible and only the
     * active title uses the highlight color. onCreate calls it with true.
     */
    fun setBenefitsSelected(isBenefits: Boolean) {
        if (isBenefits) {
            flVipBenefits.visibility = View.VISIBLE
            flUserReview.visibility = View.GONE
            tvVipBenefitsTitle.setTextColor(UIUtils.getColorRes(R.color.color_ef476f))
            tvUserReviewTitle.setTextColor(UIUtils.getColorRes(R.color.color_333333))
            vVipBenefits.visibility = View.VISIBLE
            vUserReview.visibility = View.GONE

        } else {
            flVipBenefits.visibility = View.GONE
            flUserReview.visibility = View.VISIBLE
            tvVipBenefitsTitle.setTextColor(UIUtils.getColorRes(R.color.color_333333))
            tvUserReviewTitle.setTextColor(UIUtils.getColorRes(R.color.color_ef476f))
            vVipBenefits.visibility = View.GONE
            vUserReview.visibility = View.VISIBLE
        }
    }

    /**
     * MAIN thread mode keeps the adapter notification on the UI thread. This handler does not
     * touch selectedVipBean or call refreshPrice, so the button keeps its previous label after a
     * list update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipListDataUpdate(event: VipListEvent?) {
        vipAdapter?.notifyDataSetChanged()
    }
}
