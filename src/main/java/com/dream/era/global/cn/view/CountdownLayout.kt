/*
 * Shows a countdown to an absolute deadline as hours, minutes, seconds and hundredths. A
 * TimerTaskUtil built with period 10 fires ticks. Each tick is posted to the main-thread Handler
 * and then recomputes the time left from the wall clock. The running flag gates those ticks:
 * startCountdown sets it, and expiry clears it. Attaching and detaching the view restart or pause
 * the timer and drop queued ticks.
 */
package com.dream.era.global.cn.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.dream.era.common.utils.TimerTaskUtil
import com.dream.era.global.cn.R

class CountdownLayout @JvmOverloads constructor(
    private var mContext: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(mContext, attrs) {
    private val tvHour: TextView
    private val tvMinute: TextView
    private val tvSecond: TextView
    private val tvMill: TextView

    private val handle: Handler = Handler(Looper.getMainLooper())
    private var listener: ICountdownListener? = null
    /**
     * Holds an absolute time in milliseconds, compared with System.currentTimeMillis, not a length
     * of time.
     */
    private var expiredMs: Long = 0
    private var running = false

    init {
        LayoutInflater.from(context).inflate(R.layout.s_countdown_layout, this, true)
        tvHour = findViewById(R.id.tv_hour)
        tvMinute = findViewById(R.id.tv_minute)
        tvSecond = findViewById(R.id.tv_second)
        tvMill = findViewById(R.id.tv_mill)
    }

    private val timeTask: TimerTaskUtil = TimerTaskUtil(10, TimerTaskUtil.ITimerTaskListener { postCountdownTick() })

    private fun postCountdownTick() {
        // Posting moves the view updates onto the main thread, whatever thread the timer calls
        // back on.
        handle.post { this.onTimerTick() }
    }

    private fun onTimerTick() {
        // Ticks already queued when the countdown stopped are ignored here.
        if (!running) return
        var remainTimeIn = expiredMs - System.currentTimeMillis()
        // Clamping to 0 shows all zeros once the deadline has passed, never a negative time.
        if (remainTimeIn <= 0) {
            remainTimeIn = 0
        }
        updateTimeView(remainTimeIn)
        if (remainTimeIn <= 0) {
            if (listener != null) {
                listener!!.onExpired()
            }
            // The listener is notified before the timer stops, and only once, because running
            // becomes false.
            stopTimeTask()
        }
    }

    private fun stopTimeTask() {
        running = false
        timeTask.stop()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes the timer on reattach only if a countdown had not yet expired.
        if (running) timeTask.start()
    }

    override fun onDetachedFromWindow() {
        timeTask.stop()
        // Removes ticks that are already posted, so none run on the view after it is detached.
        handle.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /** 更新时间  */
    private fun updateTimeView(pastTimeMs: Long) {
        // This value is one hour in milliseconds. For example, 3,723,450 ms shows hour 1, minute
        // 2, second 3 and hundredths "45". Hours are not wrapped at 24.
        val pastDayHour = (1000 * 3600).toLong()
        tvHour.text = (pastTimeMs / pastDayHour).toInt().toString() + ""
        tvMinute.text = ((pastTimeMs % pastDayHour) / (60 * 1000)).toInt().toString() + ""
        tvSecond.text = ((pastTimeMs % (60 * 1000)) / (1000)).toInt().toString() + ""
        var mill = ((pastTimeMs % 1000) / 10).toInt().toString() + ""
        if (mill.isEmpty()) {
            mill = "00"
        } else if (mill.length == 1) {
            mill = "0" + mill
        }
        tvMill.text = mill
        if (listener != null) {
            listener!!.onCountdown(pastTimeMs)
        }
    }

    /**
     * Shows a time without starting the timer, but it still calls onCountdown if a listener is
     * already set.
     */
    fun setDefaultDuration(duration: Long) {
        updateTimeView(duration)
    }

    /**
     * Stopping before starting means a second call replaces the deadline and listener rather than
     * running two timers.
     */
    fun startCountdown(timeExpired: Long, listener: ICountdownListener?) {
        this.expiredMs = timeExpired
        this.listener = listener
        timeTask.stop()
        running = true
        timeTask.start()
    }

    interface ICountdownListener {
        fun onExpired()

        fun onCountdown(timeTicking: Long)
    }

    companion object {
        private const val TAG = "CountdownLayout"
    }
}
