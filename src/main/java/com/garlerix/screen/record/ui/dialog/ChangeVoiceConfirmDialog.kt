/*
 * Lets the user pick a voice-change preset for a recorded video, hear a sample and start the
 * change. Clicking a row selects it, sets volume (the semitone shift passed to
 * ProcessActivity.goChangeVoice) and plays a bundled sample through one shared MediaPlayer; the
 * custom row shows a -10..10 slider instead. Confirm runs the change at once for VIP users;
 * otherwise it opens the VIP dialog with ChangeVoiceConfirmDialogAdUnlockCallback, which reads
 * videoInfo and volume later. Dismiss stops and releases the player.
 */
package com.garlerix.screen.record.ui.dialog

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dream.era.common.base.BaseDialog
import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.common.utils.UIUtils
import com.dream.era.global.api.GlobalSDK
import com.garlerix.screen.record.R
import com.garlerix.screen.record.recorder.model.VideoInfo
import com.garlerix.screen.record.ui.ProcessActivity
import com.garlerix.screen.record.ui.view.XBSeekBarLayout

class ChangeVoiceConfirmDialog(
        private val dialogContext: Context,
        internal val videoInfo: VideoInfo
) : BaseDialog(dialogContext) {
    override fun getLayoutId(): Int = R.layout.dialog_change_voice_confirm

    private val llLolita: LinearLayout by lazy { findViewById(R.id.ll_lolita) }
    private val llUncle: LinearLayout by lazy { findViewById(R.id.ll_uncle) }
    private val llAuto: LinearLayout by lazy { findViewById(R.id.ll_auto) }

    private val xbSbAuto: XBSeekBarLayout by lazy { findViewById(R.id.xb_sb_auto) }
    /**
     * Starts at 6 to match the preselected lolita row; internal so the click listener and the
     * unlock callback can read it.
     */
    internal var volume: Float = 6f
    /**
     * Last slider value, kept separately so reselecting the custom row restores it after a preset
     * has overwritten volume.
     */
    private var autoVolume: Float = 6f

    override fun initData() {
        llLolita.setOnClickListener(ChangeVoiceClickListener(this, 0))
        llUncle.setOnClickListener(ChangeVoiceClickListener(this, 1))
        llAuto.setOnClickListener(ChangeVoiceClickListener(this, 2))

        // Progress 0..20 is offset by 10 to give -10..10, so the initial volume 6 shows as
        // progress 16 with text 6.
        xbSbAuto.setMax(20)  // seekBar的最大值
        xbSbAuto.setProgress(volume.toInt() + 10) // 进度
        xbSbAuto.setProgressText(volume.toInt().toString()) // 进度值
        // 监听事件
        xbSbAuto.listener = object : XBSeekBarLayout.IOnSeekBarChangeListener {
            override fun onProgressChanged(progress: Int) {
                // Example: progress 3 gives autoVolume -7. Volume is written too, since the slider
                // is only visible while the custom row is selected.
                autoVolume = (progress - 10).toFloat()
                volume = autoVolume
                xbSbAuto.setProgressText(volume.toInt().toString())
            }

            override fun onStartTracking() {
            }

            override fun onStopTracking() {
            }

        }

        llLolita.isSelected = true
        xbSbAuto.visibility = View.GONE

        // 播放示例音
        playSound(0)

        findViewById<TextView>(R.id.tv_ok).setOnClickListener(
                ChangeVoiceClickListener(this, 3)
        )

        findViewById<ImageView>(R.id.iv_close).setOnClickListener(
                ChangeVoiceClickListener(this, 4)
        )
    }

    private val mediaPlayer: MediaPlayer = MediaPlayer()

    /**
     * Maps a voice index to a bundled asset. Any other index, such as 2 for custom, returns
     * without touching the player, so an earlier sample keeps playing.
     */
    fun playSound(voice: Int) {
        val output = when (voice) {
            0 -> "sound/sound_lolita.mp3"
            1 -> "sound/sound_uncle.mp3"
            else -> ""
        }
        if (TextUtils.isEmpty(output)) {
            return
        }
        var afd: AssetFileDescriptor
        try {
            afd = dialogContext.assets.openFd(output)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            return
        }
        val mp: MediaPlayer = mediaPlayer
        try {
            // reset returns the player to the idle state so setDataSource is allowed even while a
            // previous sample is playing; prepare runs synchronously on the calling thread.
            mp.reset()
            mp.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            mp.prepare()
            mp.isLooping = false
            mp.start()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Stop and release are wrapped separately so an IllegalStateException from stop, for example
     * on a player never prepared, cannot skip release.
     */
    override fun dismiss() {
        val mp: MediaPlayer = mediaPlayer
        super.dismiss()
        try {
            mp.stop()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        try {
            mp.release()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * 0 萝莉音，1 大叔音，2 自定义（显示滑块），3 确定：会员直接变声，否则先经会员功能弹窗（看广告解锁），4 关闭。
     */
    private class ChangeVoiceClickListener(private val dialog: ChangeVoiceConfirmDialog, private val index: Int) :
        DebouncingOnClickListener() {
        override fun doClick(v: View) {
            when (index) {
                0, 1, 2 -> {
                    dialog.llLolita.isSelected = index == 0
                    dialog.llUncle.isSelected = index == 1
                    dialog.llAuto.isSelected = index == 2
                    dialog.xbSbAuto.visibility = if (index == 2) View.VISIBLE else View.GONE
                    // 预设音调：萝莉升 6 个半音（默认选中，与初始值一致），大叔降 6 个半音；自定义取滑块的值
                    dialog.volume = when (index) {
                        0 -> 6f
                        1 -> -6f
                        else -> dialog.autoVolume
                    }
                    dialog.playSound(index)
                }
                3 -> {
                    // VIP users start the change and close. Others see the VIP dialog while this
                    // one stays open, and the unlock callback dismisses it later. If createIntent
                    // returns null, nothing happens.
                    if (GlobalSDK.isVipUser()) {
                        ProcessActivity.goChangeVoice(dialog.context, dialog.videoInfo, dialog.volume)
                        dialog.dismiss()
                    } else {
                        VipFeatureActivityDialog.createIntent(
                            dialog.context,
                            UIUtils.getStringRes(R.string.feature_change_voice),
                            false,
                            null,
                            ChangeVoiceConfirmDialogAdUnlockCallback(dialog)
                        )?.let { dialog.context.startActivity(it) }
                    }
                }
                else -> dialog.dismiss()
            }
        }
    }

    companion object {}
}
