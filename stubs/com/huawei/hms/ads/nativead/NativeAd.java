/* Stand-in for the Huawei HMS Ads SDK, which is not served: loads no ad. */
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AppInfo;
import com.huawei.hms.ads.VideoOperator;

import java.util.List;

/**
 * A loaded native ad; the stand-in never makes one.
 */
public abstract class NativeAd {

    public interface NativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract String getTitle();

    public abstract String getAdSource();

    public abstract String getCallToAction();

    public abstract int getCreativeType();

    public abstract int getInteractionType();

    public abstract MediaContent getMediaContent();

    public abstract List<Image> getImages();

    public abstract VideoOperator getVideoOperator();

    public abstract AppInfo getAppInfo();

    public abstract void showAppDetailPage(Context context);

    public abstract void dislikeAd(DislikeAdReason reason);

    public abstract void setDislikeAdListener(DislikeAdListener listener);

    public abstract void destroy();
}
