/*
 * Loads one 320x50 banner express ad through TTAdSdk into a caller's FrameLayout and keeps the
 * loaded ad in expressAd, so the next loadAd or destroy can release it. A dislike choice empties
 * and hides the container, and load errors are only logged.
 */
package com.dream.era.ad.gm.impl

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dream.era.ad.api.api.IBannerAdApi
import com.dream.era.common.utils.Logger

class BannerAd : IBannerAdApi {

    private var expressAd: TTNativeExpressAd? = null

    override fun loadAd(activity: Activity, container: FrameLayout, adId: String) {
        Logger.d("BannerAd", "loadAndShowAd() called; adId = $adId")
        // Releases the ad from any earlier call before requesting a new one. expressAd is not
        // cleared, so it still points at the destroyed ad until a load succeeds.
        destroy()
        val slot = AdSlot.Builder()
            .setCodeId(adId)
            .setExpressViewAcceptedSize(320f, 50f)
            .build()

        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Logger.d("BannerAd", "onError() called; code = $code, msg = $message")
            }

            override fun onNativeExpressAdLoad(list: MutableList<TTNativeExpressAd>?) {
                Logger.d("BannerAd", "onNativeExpressAdLoad() called; ")
                // A null or empty list leaves the container untouched; when ads arrive, only the
                // first is used.
                if (list == null || list.size <= 0) {
                    return
                }
                expressAd = list[0]
                expressAd?.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                    override fun onShow() {
                        Logger.d("BannerAd", "onShow() called;")
                    }

                    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                        Logger.d("BannerAd", "onSelected() 用户选择不喜欢广告，移除， i = $position, s = $value")
                        // The container stays GONE after this, since loadAd adds views but never
                        // resets visibility.
                        container.removeAllViews();
                        container.visibility = View.GONE;
                    }

                    override fun onCancel() {
                        Logger.d("BannerAd", "onCancel() called;")
                    }
                })

                // Old views are removed only once a new view exists, so a load without a view
                // keeps what the container showed.
                if (expressAd?.expressAdView != null) {
                    container.removeAllViews();
                    container.addView(expressAd?.expressAdView);
                }
            }
        })
    }

    override fun destroy() {
        expressAd?.destroy()
    }
}
