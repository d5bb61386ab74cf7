/*
 * Lets the user choose how long the cache is kept, from a fixed ladder of durations on a seek bar.
 * cacheDurationMs seeds the bar in initView, and the seek listener rewrites it together with the
 * label. Save copies it into ScrSettingDataHelper and SharePrefHelper only when it differs. Every
 * dismissal, save or cancel, posts a CacheTimeEvent.
 */
package com.garlerix.screen.record.ui.dialog

import android.content.Context
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.base.BaseDialog
import com.dream.era.common.listener.DebouncingOnClickListener
import com.garlerix.screen.record.R
import com.garlerix.screen.record.event.CacheTimeEvent
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper
import com.garlerix.screen.record.utils.ScrUtils
import org.greenrobot.eventbus.EventBus

class SetCacheDurationDialog(context: Context) : BaseDialog(context) {

    companion object {
        /**
         * Ascending and in milliseconds; the bar position indexes this array, so its length sets
         * the bar range.
         */
        val durationOptionsMs = arrayOf(
            60 * 60 * 1000L,        // 1小时
            60 * 60 * 1000L * 6,    //6小时
            60 * 60 * 1000L * 24,    // 1天
            60 * 60 * 1000L * 24 * 3, // 3天
            60 * 60 * 1000L * 24 * 7, // 1周
            60 * 60 * 1000L * 24 * 15, // 半月
            60 * 60 * 1000L * 24 * 30, // 1个月
        )
    }

    private var sbCacheDuration: SeekBar? = null
    private var tvCacheDuration: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_set_cache_duration
    }

    /**
     * Starts at the stored retention (ClearPopupWindow sets it) and follows the seek bar; save
     * compares it with the helper's stored value.
     */
    var cacheDurationMs: Long = 0
    override fun initView() {
        //进度条
        sbCacheDuration = findViewById(R.id.sb_cache_duration)
        tvCacheDuration = findViewById(R.id.tv_cache_duration)
        // The next line snaps to the first option not shorter than the stored value: 2 hours lands
        // on index 1 (6 hours), and over 30 days finds none (-1) and takes the last index.
        sbCacheDuration?.max = durationOptionsMs.size - 1
        //初始化进度条
        sbCacheDuration?.progress = durationOptionsMs.indexOfFirst { it >= cacheDurationMs }.let { if(it == -1) durationOptionsMs.size - 1 else it }
        //初始化缓存时间显示
        tvCacheDuration?.text = ScrUtils.formatDuration(cacheDurationMs)
        // Attached after the initial progress, so the label first shows the raw stored value, such
        // as 2 hours beside a bar on 6 hours, until the bar moves.
        sbCacheDuration?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (progress < durationOptionsMs.size) {
                    cacheDurationMs = durationOptionsMs[progress]
                    tvCacheDuration?.text = ScrUtils.formatDuration(cacheDurationMs)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        //点击按钮
        findViewById<TextView>(R.id.tv_save).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                ScrSettingDataHelper.getInstance().run {
                    // Inside run the bare cacheDurationMs is the helper's and the qualified one is
                    // this dialog's; equal values skip both writes.
                    if(cacheDurationMs != this@SetCacheDurationDialog.cacheDurationMs) {
                        cacheDurationMs = this@SetCacheDurationDialog.cacheDurationMs
                        //缓存长度
                        SharePrefHelper.getInstance2().putLong(cacheDurationMs, "key_cache_duration_ms")
                    }
                }
                dismiss()
            }
        })
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                dismiss()
            }
        })
    }

    /**
     * The event carries no data, so receivers must reread the setting to learn whether anything
     * changed.
     */
    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().post(CacheTimeEvent())
    }
}
