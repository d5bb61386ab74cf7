/*
 * Links the reward ad shown during an edit to EditVideoActivity: it shows or removes the ad
 * progress view, keeps adShowing up to date, and on close hands the output to tryHandleRes.
 */
package com.garlerix.screen.record.ui;

import com.dream.era.ad.api.empty.EmptyRewardAdListener;
import com.dream.era.ad.api.model.AdError;
import com.dream.era.common.utils.Logger;

class EditVideoRewardAdListener extends EmptyRewardAdListener {
    public final EditVideoActivity activity;

    @Override
    public final void onAdLoadFailed(AdError adError) {
        Logger.d("EditVideoActivity", "onAdLoadFail() called;");
        if (activity.adProgressView != null) {
            activity.adProgressView.removeView();
        }
        activity.adShowing = false;
    }

    @Override
    public final void onAdShow() {
        Logger.d("EditVideoActivity", "onRewardedAdShow() called;");
        if (activity.adProgressView != null) {
            activity.adProgressView.addView(null);
        }
        activity.adShowing = true;
    }

    @Override
    public final void onAdClose() {
        Logger.d("EditVideoActivity", "onRewardedAdClosed() called;");

        if (activity.adProgressView != null) {
            activity.adProgressView.removeView();
        }
        activity.adShowing = false;

        //先去结果页面，结果页面加载
        activity.tryHandleRes(activity.outputPath);
    }

    public EditVideoRewardAdListener(final EditVideoActivity activity) {
        this.activity = activity;
    }
}
