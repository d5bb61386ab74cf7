/*
 * Preloads a native ad when recording starts and shows it later in a preview container. The
 * Singleton holder builds the instance, fetches a native ad object from the SDK and registers it
 * on the default EventBus. As a result, OnStartRecordEvent reaches onStartRecording only once
 * getInstance has been called. onStartRecording loads with the application context, and showAD
 * passes a code and size to showInContainer. Both methods pick the code and size from
 * ScrSettingDataUtils.isPortrait().
 */
package com.garlerix.screen.record.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.dream.era.ad.api.BaseAdLoadCallback;
import com.dream.era.ad.api.DreamAdSDK;
import com.dream.era.ad.api.api.INativeAdApi;
import com.dream.era.ad.api.model.AdError;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.ad.ADCodeUtils;
import com.garlerix.screen.record.ad.ADManager;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.event.OnStartRecordEvent;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreviewAdManager implements BaseAdLoadCallback {
    public static PreviewAdManager getInstance() {
        return Singleton.instance;
    }

    public INativeAdApi nativeAd;

    public static final class Singleton {
        public static final PreviewAdManager instance;

        static {
            // Registration happens before instance is assigned, so the manager is already
            // subscribed when any caller receives it.
            PreviewAdManager manager = new PreviewAdManager();
            manager.nativeAd = DreamAdSDK.getNativeAd();
            EventBus.getDefault().register(manager);
            instance = manager;
        }
    }

    @Override
    public final void onAdLoaded2() {
        Logger.d("PreviewAdManager", "onAdLoadSuccess() called; 广告加载成功");
    }

    @Override
    public final void onAdLoadFailed(AdError adError) {
        Logger.d("PreviewAdManager", "onAdLoaded() called; 广告加载失败: " + adError.toString());
    }

    /**
     * Shows the ad loaded when recording started in the preview dialog's container, with the
     * same code and size; without a loaded ad it loads one and shows it there.
     */
    public final void showAD(Activity activity, ViewGroup container) {
        // Portrait uses the preview landscape ID at screen width minus 50 by 200. Otherwise slot A
        // is used at width minus 370 by height minus 70, so a 2400 by 1080 screen gives 2030 by
        // 1010. Any change here needs the same change in onStartRecording, which loads with these
        // codes and sizes.
        if (ScrSettingDataUtils.isPortrait()) {
            float width = ((float) UIUtils.getScreenWidth(activity, false)) - 50;
            nativeAd.showInContainer(activity, container, ADCodeUtils.getAdCodeApi().getPreviewLandscapeAdId(), width, 200);
        } else {
            float width = ((float) UIUtils.getScreenWidth(activity, false)) - 370;
            float height = ((float) UIUtils.getScreenHeight(activity, false)) - 70;
            nativeAd.showInContainer(activity, container, ADCodeUtils.getAdCodeApi().getAdSlotA(), width, height);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartRecording(OnStartRecordEvent event) {
        Logger.d("PreviewAdManager", "onStartRecording() called;");
        Context context = XBApplication.instance;
        // When preview ads are disabled the method stops here, before any load is started.
        if (!ADManager.isEnableAdForPreview()) {
            Logger.d("PreviewAdManager", "loadAD() 广告没有启动，return");
            return;
        }
        float width;
        String previewLandscapeAdId;
        // This uses the same branch as showAD: portrait loads the preview landscape ID at width
        // minus 50 and height 200, so 1080 wide gives 1030 by 200.
        if(ScrSettingDataUtils.isPortrait()) {
            previewLandscapeAdId = ADCodeUtils.getAdCodeApi().getPreviewLandscapeAdId();
            width = ((float) UIUtils.getScreenWidth(context, false)) - 50;
            nativeAd.loadAd(context, previewLandscapeAdId, width, 200, this);
        }else {
            previewLandscapeAdId = ADCodeUtils.getAdCodeApi().getAdSlotA();
            width = ((float) UIUtils.getScreenWidth(context, false)) - 370;
            float height = ((float)UIUtils.getScreenHeight(context, false))-70;
            nativeAd.loadAd(context, previewLandscapeAdId, width, height, this);
        }
    }
}
