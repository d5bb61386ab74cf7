/*
 * Watches a RecyclerView's scrolling and turns finger drags into a two-state signal for
 * stateListener. A drag that builds up more than THRESHOLD pixels of positive dy sets buttonState
 * to 1 and calls onNegativeClick. A drag past THRESHOLD in negative dy sets it back to 0 and calls
 * onPositiveClick. Offsets build up in scrollOffset only while dragging and are reset on each
 * scroll-state change. When scrolling stops in state 1, a delayed CODE_TIMEOUT message on the
 * WeakHandler restores state 0, unless a later crossing removes the message first.
 */
package com.garlerix.screen.record.ui.adapter

import android.os.Message
import androidx.recyclerview.widget.RecyclerView
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.WeakHandler
import com.garlerix.screen.record.app.XBApplication
import com.garlerix.screen.record.ui.callback.StateButtonListener

/**
 * RecyclerView 的滚动监听。
 * @param stateListener 位置变化的回调。
 */
class ScrollAdapter(private val stateListener: StateButtonListener?) : RecyclerView.OnScrollListener(), WeakHandler.IHandler {

    private val handler = WeakHandler(this)
    // 滚动距离阈值。
    private val THRESHOLD: Int = UIUtils.dipToPx(XBApplication.getInstance(), 10f).toInt()
    // 这里是用于记录总的偏移量的。
    private var scrollOffset: Int = 0
    // 标识是否拖动的。
    private var isDragging: Boolean = false
    // 当前 RecyclerView 的位置，0 表示原位，1 表示当前处于收回的位置。
    private var buttonState: Int = 0

    companion object {
        private const val CODE_TIMEOUT = 5
        // 超时时间。
        private const val VALUE_TIMEOUT = 3000L
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        scrollOffset = 0
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> { // 检测到拖动
                isDragging = true
            }
            else -> {
                isDragging = false
                // 如果有必要，计时器启动，当超出时间之后，会复原 RecyclerView 的位置。
                if (buttonState != 0) {
                    // With buttonState 1, letting go of the finger (SETTLING or IDLE) schedules
                    // the restore VALUE_TIMEOUT (3000 ms) later. In state 0 nothing is scheduled.
                    handler.sendEmptyMessageDelayed(CODE_TIMEOUT, VALUE_TIMEOUT)
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!isDragging) { // 不是拖动，直接返回。
            return
        }
        val newScrollOffset = scrollOffset + dy
        if (newScrollOffset < -THRESHOLD || newScrollOffset > THRESHOLD) {
            // Acts only on the step that leaves the band from -THRESHOLD to THRESHOLD, not on
            // later events beyond it. With THRESHOLD 30, offsets of 20 then 35 trigger once, and a
            // following 50 does nothing.
            if (scrollOffset >= -THRESHOLD && scrollOffset <= THRESHOLD) {
                if (newScrollOffset > THRESHOLD) { // 向上滑动超出一定幅度。
                    // 直接移除延后的复原处理。
                    if (handler.hasMessages(CODE_TIMEOUT)) {
                        handler.removeMessages(CODE_TIMEOUT)
                    }
                    if (buttonState != 1) {
                        buttonState = 1
                        stateListener?.onNegativeClick()
                    }
                } else if (newScrollOffset < -THRESHOLD) { // 向下滑动超出一定幅度。
                    // 直接移除延后的复原处理。
                    if (handler.hasMessages(CODE_TIMEOUT)) {
                        handler.removeMessages(CODE_TIMEOUT)
                    }
                    if (buttonState != 0) {
                        buttonState = 0
                        stateListener?.onPositiveClick()
                    }
                }
            }
        }
        scrollOffset = newScrollOffset
    }

    /**
     * Removes any other pending timeouts so one restore covers them all. It returns to state 0 and
     * calls onPositiveClick only if still in state 1.
     */
    override fun handleMsg(msg: Message?) {
        when (msg?.what) {
            CODE_TIMEOUT -> {
                if (handler.hasMessages(CODE_TIMEOUT)) {
                    handler.removeMessages(CODE_TIMEOUT)
                }
                if (buttonState != 0) {
                    buttonState = 0
                    stateListener?.onPositiveClick()
                }
            }
        }
    }

}
