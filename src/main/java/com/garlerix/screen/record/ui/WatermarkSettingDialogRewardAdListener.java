/*
 * Handles the rewarded ad started by the toggle button, reaching the dialog through the click
 * listener that created it. Showing the ad drops the loading dialog, adds the countdown view and
 * schedules the hide task. A reward also logs an ad event and shows a toast. Closing removes the
 * countdown view and finishes the dialog.
 */
package com.garlerix.screen.record.ui;

import android.widget.Toast;

import com.dream.era.ad.api.empty.EmptyRewardAdListener;
import com.dream.era.ad.api.model.AdError;
import com.dream.era.ad.api.model.RewardItem;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.utils.AppLogUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.util.HashMap;

/**
 * The ad shown, rewarded or closed ends up hiding the watermark through hideWatermark; a failed load
 * hides nothing and says so.
 */
class WatermarkSettingDialogRewardAdListener extends EmptyRewardAdListener {
    public final WatermarkSettingDialogToggleClickListener clickListener;

    public WatermarkSettingDialogRewardAdListener(WatermarkSettingDialogToggleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onAdShow() {
        Logger.d(WatermarkSettingDialog.TAG, "onRewardedAdShow() 广告展示");
        this.clickListener.dialog.dismissLoadingDialog();
        if (this.clickListener.dialog.countDownView != null) {
            this.clickListener.dialog.countDownView.addView(null);
        }
        // The delayed hide runs after 5000 ms whether or not a reward has arrived by then.
        this.clickListener.dialog.handler.postDelayed(new WatermarkSettingDialogHideWatermarkTask(this), 5000);
    }

    @Override
    public final void onRewardArrived(RewardItem rewardItem) {
        Logger.d(WatermarkSettingDialog.TAG, "onRewardVerify() 广告观看完毕");
        WatermarkSettingDialog.hideWatermark(this.clickListener.dialog);
        // Common params plus ad source, type, message and a success flag of 1 are sent to both the
        // app log and the event report under the same event name.
        HashMap params = XBEventUtils.createCommonParams();
        params.put("ad_from", "WatermarkSettingDialog");
        params.put("ad_type", "reward");
        params.put("ad_msg", "onVerify");
        params.put("ad_success", Integer.valueOf(1));
        AppLogUtils.logEvent("event_ad_event", params);
        XBEventUtils.reportEvent("event_ad_event", params);
        XBToast.makeToast(this.clickListener.dialog, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.teallivideo_rewarded_msg_ok)).show();
    }

    @Override
    public final void onAdClose() {
        Logger.d(WatermarkSettingDialog.TAG, "onRewardedAdClosed() 广告关闭");
        WatermarkSettingDialog.hideWatermark(this.clickListener.dialog);
        if (this.clickListener.dialog.countDownView != null) {
            this.clickListener.dialog.countDownView.removeView();
        }
        // Finishing here closes the dialog after the ad. The reward callback leaves it open.
        this.clickListener.dialog.finish();
    }

    @Override
    public final void onAdLoadFailed(AdError adError) {
        Logger.d(WatermarkSettingDialog.TAG, "onAdLoadFail() 广告加载失败，或者没有看完");
        // Only UI cleanup happens here: there is no preference write and no event, so the
        // watermark stays as it was.
        this.clickListener.dialog.dismissLoadingDialog();
        if (this.clickListener.dialog.countDownView != null) {
            this.clickListener.dialog.countDownView.removeView();
        }
        XBToast.makeToast(this.clickListener.dialog, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.teallivideo_rewarded_msg_failed)).show();
    }
}
