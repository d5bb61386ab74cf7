/*
 * Handles the confirm button by checking, at click time, whether the watermark float view is
 * visible. If it is visible, the reward option is on and an ad API is present, it shows the
 * loading dialog and loads a rewarded ad, leaving the rest to the ad listener. In every other
 * visible case it hides the watermark at once. If it is not visible, it stores the show flag as
 * true, posts the update event and closes.
 */
package com.garlerix.screen.record.ui;

import android.view.View;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.ad.ADCodeUtils;
import com.garlerix.screen.record.ad.ADManager;
import com.garlerix.screen.record.event.UpdateWatermarkUIEvent;
import com.garlerix.screen.record.recorder.helper.FloatViewEnum;
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager;

import org.greenrobot.eventbus.EventBus;

class WatermarkSettingDialogToggleClickListener implements android.view.View.OnClickListener {
    public final WatermarkSettingDialog dialog;

    public WatermarkSettingDialogToggleClickListener(WatermarkSettingDialog watermarkSettingDialog) {
        this.dialog = watermarkSettingDialog;
    }

    @Override
    public final void onClick(View v) {
        if (XBFloatViewManager.getInstance().isFloatViewVisible(FloatViewEnum.WATERMARK_FLOAT_VIEW)) {
            if (ADManager.isWatermarkRemoveAdEnable2()) {
                // A null API falls through to the direct hide below, so the option being on does
                // not block hiding.
                if (this.dialog.rewardAdApi != null) {
                    if (this.dialog.loadingDialog != null && !this.dialog.loadingDialog.isShowing()) {
                        this.dialog.loadingDialog.show();
                    }
                    WatermarkSettingDialogRewardAdListener adListener = new WatermarkSettingDialogRewardAdListener(this);
                    // The same listener object is passed twice, once for each callback parameter
                    // of loadRewardAd.
                    this.dialog.rewardAdApi.loadRewardAd(this.dialog, ADCodeUtils.getAdCodeApi().getAdSlotG(), adListener, adListener);
                    // Returns with the dialog still open. The ad callbacks hide the watermark or
                    // finish the dialog later.
                    return;
                }
            }
            Logger.d(WatermarkSettingDialog.TAG, "initData() 移除水印看广告开关没有开启，return");
            WatermarkSettingDialog.hideWatermark(this.dialog);
            this.dialog.finish();
            return;
        }
        Logger.d(WatermarkSettingDialog.TAG, "当前没有水印，添加水印");
        SharePrefHelper.getInstance2().putBoolean("key_watermark_show_watermark", true);
        EventBus.getDefault().post(new UpdateWatermarkUIEvent());
        this.dialog.finish();
    }
}
