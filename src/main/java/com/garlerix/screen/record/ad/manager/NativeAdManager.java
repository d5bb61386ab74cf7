/*
 * Loads a native ad for the video list and manages the placeholder entries that mark where it goes
 * in a list. loadNativeAds asks the ad SDK for an ad sized to the screen width, insertAdItem puts
 * a marker VideoInfo into a list, and removeAdItems strips such entries back out. A successful
 * load posts an UpdateVideoEvent on the default EventBus. Loading and insertion stop early when
 * ADManager reports list ads disabled, while removal runs regardless.
 */
package com.garlerix.screen.record.ad.manager;

import android.app.Activity;

import com.dream.era.ad.api.BaseAdLoadCallback;
import com.dream.era.ad.api.DreamAdSDK;
import com.dream.era.ad.api.api.INativeAdApi;
import com.dream.era.ad.api.model.AdError;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.ad.ADCodeUtils;
import com.garlerix.screen.record.ad.ADManager;
import com.garlerix.screen.record.event.UpdateVideoEvent;
import com.garlerix.screen.record.recorder.model.VideoInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NativeAdManager implements BaseAdLoadCallback {

    public static NativeAdManager getInstance() {
        return NativeAdManager.Singleton.instance;
    }

    public INativeAdApi nativeAd;

    /**
     * This is a holder class: the instance is created when Singleton is first touched, which
     * happens on the first getInstance call.
     */
    public static final class Singleton {
        public static final NativeAdManager instance = new NativeAdManager();
    }

    public final void loadNativeAds(Activity activity) {
        if (!ADManager.isEnableAdVideoList()) {
            Logger.d("NativeAdManager", "loadNativeAdList() 广告没有启动，return");
            return;
        }
        // Each call reassigns nativeAd with whatever DreamAdSDK.getNativeAd() returns.
        this.nativeAd = DreamAdSDK.getNativeAd();
        // The width is the screen width less 26, so 1080 becomes 1054. Height 0 is passed to
        // loadAd, and this object receives the load callbacks.
        float width = ((float) UIUtils.getScreenWidth(activity, false)) - 26;
        nativeAd.loadAd(activity, ADCodeUtils.getAdCodeApi().getNativeAdId(), width, 0, this);
    }

    public static void insertAdItem(List list) {
        if (list == null) {
            return;
        }
        if (!ADManager.isEnableAdVideoList()) {
            Logger.d("NativeAdManager", "filterList() 广告没有启动，return");
            return;
        }
        // The marker goes at index 2, after the first two items. A list of exactly two items gets
        // it appended at the end, and shorter lists get no marker.
        if (list.size() >= 2) {
            // loaded = true is the flag removeAdItems uses to recognise the marker entry.
            VideoInfo videoInfo = new VideoInfo(0);
            videoInfo.bitrate = 20;
            videoInfo.frameRate = -1;
            videoInfo.parsed = false;
            videoInfo.loaded = true;
            list.add(2, videoInfo);
        }
    }

    public static void removeAdItems(List<VideoInfo> list) {
        if (list != null && list.size() > 0) {
            // The loop walks backwards so that removing index i does not shift elements not yet
            // visited. Null entries and any VideoInfo with loaded true are removed, not only the
            // inserted markers.
            for (int i = list.size() - 1; i >= 0; i--) {
                VideoInfo videoInfo = list.get(i);
                if (videoInfo == null || videoInfo.loaded) {
                    list.remove(i);
                }
            }
        }
    }

    @Override
    public final void onAdLoaded2() {
        Logger.d("NativeAdManager", "onAdLoadSuccess() called; 广告加载成功");
        // 更新数据页面
        UpdateVideoEvent event = new UpdateVideoEvent();
        event.isAdRefresh = true;
        EventBus.getDefault().post(event);
    }

    @Override
    public final void onAdLoadFailed(AdError adError) {
        // A failure is only logged: no retry happens and no event is posted.
        Logger.d("NativeAdManager", "onAdLoaded() called; 广告加载失败: " + adError.toString());
    }

}
