/*
 * Configures shake detection: a switch state and a four-level sensitivity bar, backed by
 * ScrSettingDataHelper and preferences. The dialog also listens for shakes itself, so the user can
 * test the current level. initData registers it with XBShakeManager under the tag
 * "ShakeConfigDialog", and each level change registers it again. dismiss removes it and reports to
 * the caller through callback.onConfirm.
 */
package com.garlerix.screen.record.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.base.BaseDialog
import com.dream.era.common.listener.ICallback
import com.dream.era.common.utils.Logger
import com.garlerix.screen.record.R
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper
import com.garlerix.screen.record.shake.IShakeListener
import com.garlerix.screen.record.shake.VibrateManager
import com.garlerix.screen.record.shake.XBShakeManager

class ShakeConfigDialog(context: Activity, private val callback: ICallback) :
    BaseDialog(context), IShakeListener {
    companion object {
        const val defaultShakeType = 0
    }

    private val llContent by lazy { findViewById<LinearLayout>(R.id.ll_shake_type) }
    private val sbProgress by lazy { findViewById<SeekBar>(R.id.sb_shake_type) }
    private val ivSwShake by lazy { findViewById<ImageView>(R.id.iv_sw_shake) }
    override fun getLayoutId(): Int {
        return R.layout.dialog_shake_config
    }

    override fun onShake() {
        Logger.d("ShakeConfigDialog", "hearShake() 监听到摇一摇了")
        // A vibration on each detected shake lets the user feel whether the chosen level triggers.
        VibrateManager.getInstance().startVibrate2(100)
    }

    override fun initData() {
        // Neither back nor outside taps close the dialog, so dismissal comes through the listeners
        // wired below.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        //关闭按钮
        findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener(ShakeConfigClickListener(this,0))
        //开启摇一摇
        ivSwShake.isSelected = ScrSettingDataHelper.getInstance().shakeEnabled
        // The level controls are hidden while shake is off; the registration at the end of
        // initData still runs either way.
        llContent.visibility =  if (!ScrSettingDataHelper.getInstance().shakeEnabled) View.GONE else View.VISIBLE
        ivSwShake.setOnClickListener(ShakeConfigClickListener(this,1))
        //摇一摇程度
        sbProgress.max = 3
        // With max 3 the bar offers levels 0 to 3, and it starts at the stored shakeType.
        sbProgress.progress = ScrSettingDataHelper.getInstance().shakeType
        sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                ScrSettingDataHelper.getInstance().run {
                    // Only a real change writes the setting, persists it under rec_shake_type and
                    // registers again with the new level under the same tag.
                    if (shakeType != progress) {
                        shakeType = progress
                        SharePrefHelper.getInstance2()
                            .putInt(shakeType, "rec_shake_type")
                        XBShakeManager.getInstance().addShakeListener2("ShakeConfigDialog", shakeType, this@ShakeConfigDialog)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        //开启摇一摇监听
        XBShakeManager.getInstance().addShakeListener2(
            "ShakeConfigDialog",
            ScrSettingDataHelper.getInstance().shakeType,this
        )
    }

    override fun dismiss() {
        // Unregisters by the same tag used in initData; onConfirm then runs on every dismissal,
        // whether or not anything changed.
        XBShakeManager.getInstance().removeShakeListener("ShakeConfigDialog")
        callback.onConfirm()
        super.dismiss()
    }
}
