/*
 * Shows a coupon card with a price, a title, a countdown and a claim button that switches from
 * "去领取" to "已领取". Callers set it up through initData, which stores the values, starts the inner
 * CountdownLayout and relays its ticks and expiry to the ICouponListener. updateCountdown restarts
 * that countdown with a new end time. The claimed flag is shared by the click handler, initData
 * and updateGetState, and each change to it is followed by updateGetState so the button matches
 * the flag.
 */
package com.dream.era.global.cn.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dream.era.common.utils.UIUtils
import com.dream.era.global.cn.R

class CouponLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val handle = Handler(Looper.getMainLooper())

    private lateinit var mContext: Context
    private var couponPrice = 0
    private var title: String? = null
    private var defaultDuration: Long = 0
    private var expiredTimeMs: Long = 0
    private var hasGet: Boolean = false

    private val tvTitle: TextView
    private val tvPrice: TextView
    private val countdownLayout: CountdownLayout
    private val tvGet: TextView

    private var listener: ICouponListener? = null

    init {
        mContext = context

        // The layout inflates itself as its own child here, so every child view exists before
        // initData is called.
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_coupon, this, true)

        // 初始化控件
        tvTitle = view.findViewById(R.id.tv_title)
        tvPrice = view.findViewById(R.id.tv_price)
        countdownLayout = view.findViewById(R.id.countdown_layout)
        tvGet = view.findViewById(R.id.tv_get)

        tvGet.setOnClickListener { v: View? -> onGetClicked(v) }

        // 设置领取按钮为非选中状态
        updateGetState()
    }

    /**
     * Claims at most once until hasGet is reset: onGet runs only while hasGet is false, then the
     * flag is set and the button redrawn, so later taps do nothing. With no listener the button
     * still turns to claimed.
     */
    private fun onGetClicked(v: View?) {
        if (!hasGet) {
            listener?.onGet()
            hasGet = true
            updateGetState()
        }
    }

    // 更新领取按钮的状态，选中时显示已领取，非选中时显示去领取
    private fun updateGetState() {
        if (hasGet) {
            tvGet.isSelected = true
            tvGet.setTextColor(UIUtils.getColorRes(R.color.text_color_white))
            tvGet.text = "已领取"
        } else {
            tvGet.isSelected = false
            tvGet.setTextColor(UIUtils.getColorRes(R.color.color_main_red))
            tvGet.text = "去领取"
        }
    }

    // 初始化布局，设置数据
    fun initData(
        couponPrice: Int,
        title: String,
        defaultDuration: Long,
        expiredTimeMs: Long,  // 倒计时结束时间
        hasGet: Boolean,
        listener: ICouponListener?
    ) {
        this.couponPrice = couponPrice
        this.title = title
        this.defaultDuration = defaultDuration
        this.expiredTimeMs = expiredTimeMs
        // The caller's value replaces any earlier tap, so passing false makes the button claimable
        // again.
        this.hasGet = hasGet
        this.listener = listener

        // 初始化倒计时并设置监听器
        countdownLayout.setDefaultDuration(defaultDuration)
        // Ticks and expiry are forwarded through the listener field as it stands at each callback,
        // so a later initData with another listener redirects them.
        countdownLayout.startCountdown(this.expiredTimeMs, object : CountdownLayout.ICountdownListener {
            override fun onCountdown(millisUntilFinished: Long) {
                this@CouponLayout.listener?.onCountdown(millisUntilFinished)
            }

            override fun onExpired() {
                this@CouponLayout.listener?.onExpired()
            }
        })

        // 设置价格和标题
        tvPrice.setText(couponPrice.toString())
        tvTitle.setText(title)

        // 更新领取按钮状态
        updateGetState()
    }

    fun updateCountdown(expiredTimeMs: Long) {
        this.expiredTimeMs = expiredTimeMs
        // Restarts only the countdown, with a new end time. Title, price and claim state keep what
        // initData set, and callbacks still go to the stored listener.
        countdownLayout.startCountdown(expiredTimeMs, object : CountdownLayout.ICountdownListener {
            override fun onCountdown(millisUntilFinished: Long) {
                if (listener != null) {
                    listener!!.onCountdown(millisUntilFinished)
                }
            }

            override fun onExpired() {
                if (listener != null) {
                    listener!!.onExpired()
                }
            }
        })
    }

    /**
     * Extends the countdown callbacks, so one object receives the ticks, the expiry and the claim
     * tap.
     */
    interface ICouponListener : CountdownLayout.ICountdownListener {
        fun onGet()
    }

    companion object {
        private const val TAG = "CouponLayout"
    }
}
