/* Stand-in for the Huawei HMS Ads SDK, which is not served: loads no ad. */
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

/**
 * Stays empty: load reports NO_AD to the load listener on the main thread.
 */
public class SplashView extends FrameLayout {

    public abstract static class SplashAdLoadListener {

        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }

    public SplashView(Context context) {
        super(context);
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
    }

    public void setMediaNameString(String mediaName) {
    }

    public void setAudioFocusType(int audioFocusType) {
    }

    public void setSloganResId(int resId) {
    }

    public void setLogo(View logo) {
    }

    public void setLogoResId(int resId) {
    }

    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(HwAds.NO_AD));
    }

    public void destroyView() {
    }

    public void pauseView() {
    }

    public void resumeView() {
    }
}
