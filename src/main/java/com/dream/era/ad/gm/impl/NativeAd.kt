/*
 * Loads one feed ad through TTAdSdk and, on request, renders it into a caller's ViewGroup. loadAd
 * only preloads into feedAd, and showAd loads and then shows. showInContainer shows the stored ad,
 * or falls back to showAd when none is stored. The loading flag drops requests made while one is
 * pending, and destroy clears feedAd before each new load.
 */
package com.dream.era.ad.gm.impl

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.dream.era.ad.api.BaseAdLoadCallback
import com.dream.era.ad.api.api.INativeAdApi
import com.dream.era.ad.api.model.AdError
import com.dream.era.common.utils.Logger

class NativeAd : INativeAdApi {

    /**
     * Cleared by SDK callbacks, which run without this object's lock.
     */
    private @Volatile var loading = false
    private var feedAd: TTFeedAd? = null

    @Synchronized
    override fun loadAd(context: Context, adId: String, width: Float, height: Float, callback: BaseAdLoadCallback) {
        doLoadAd(context, adId, width, height, callback, false, null)
    }

    @Synchronized
    override fun showAd(activity: Activity, container: ViewGroup, adId: String, width: Float, height: Float) {
        Logger.d("NativeAd", "loadAndShowAd() called; adId = $adId")
        doLoadAd(activity, adId, width, height, null, true, container)
    }

    @Synchronized
    override fun showInContainer(activity: Activity, container: ViewGroup, adId: String, width: Float, height: Float) {
        // A dislike callback and a render listener are set each time the stored ad is shown, and
        // the view is added only after rendering succeeds.
        if (feedAd != null) {
            feedAd?.setDislikeCallback(activity, object: TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {
                    Logger.d("NativeAd", "onShow() called;")
                }

                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    Logger.d("NativeAd", "onSelected() 用户选择不喜欢广告，移除， i = $position, s = $value")
                    container.removeAllViews();
                    // Leaves the container GONE, and nothing here makes it visible again.
                    container.visibility = View.GONE;
                }

                override fun onCancel() {
                    Logger.d("NativeAd", "onCancel() called;")
                }
            })

            feedAd?.setExpressRenderListener(object: TTNativeAd.ExpressRenderListener {
                override fun onRenderSuccess(renderView: View, px: Float, py: Float, isExpress: Boolean) {
                    Logger.d("NativeAd", "onRenderSuccess() called; 模板广告渲染成功，" +
                            " width = ${px}, height = ${py}")
                    val view = feedAd?.getAdView();
                    if (view != null) {
                        // The ad view may still sit in an earlier container, and a View can have
                        // only one parent, so it is detached before being added here.
                        val parent = view.getParent();
                        if (parent is ViewGroup) {
                            parent.removeView(view);
                        }
                        container.removeAllViews();
                        container.addView(view);
                    }
                }
            })

            val manager = feedAd?.getMediationManager()
            manager?.let {
                // render is called only when the mediation manager exists and reports an express
                // ad.
                if (it.isExpress()) {
                    feedAd?.render()
                }
            }
        } else {
            // With no stored ad, this starts a load that shows on success, the same as showAd.
            showAd(activity, container, adId, width, height)
        }
    }

    @Synchronized
    private fun doLoadAd(
            context: Context,
            adId: String,
            width: Float,
            height: Float,
            callback: BaseAdLoadCallback?,
            showOnLoad: Boolean,
            container: ViewGroup?
    ) {
        // A request made while one is pending returns at once, so its callback is never called and
        // nothing is shown.
        if (loading) {
            Logger.d("NativeAd", "loadAd() 在加载中，return")
            return
        }
        loading = true
        // Destroys and clears the stored ad, so showInContainer falls back to a new load until
        // this request succeeds.
        destroy()
        val slot = AdSlot.Builder()
            .setCodeId(adId)
            .setExpressViewAcceptedSize(width, height)
            .setAdCount(1)
            .build()
        TTAdSdk.getAdManager().createAdNative(context).loadFeedAd(slot, object: TTAdNative.FeedAdListener {

            override fun onError(code: Int, error: String) {
                Logger.d("NativeAd", "onError() called; code = $code, error = $error")
                loading = false
                feedAd = null
                callback?.onAdLoadFailed(AdError(code, error))
            }

            override fun onFeedAdLoad(list: MutableList<TTFeedAd>?) {
                Logger.d("NativeAd", "onFeedAdLoad() called")
                loading = false

                // A null or empty list leaves feedAd null, yet onAdLoaded2 is still reported
                // below.
                if (list != null && list.size > 0) {
                    feedAd = list[0];
                }
                callback?.onAdLoaded2()
                if (feedAd != null && showOnLoad) {
                    container?.let {
                        // showInContainer needs an Activity. Only showAd sets showOnLoad, and it
                        // always passes an Activity.
                        if (context is Activity) {
                            showInContainer(context, it, adId, width, height)
                        }
                    }
                }
            }
        })
    }

    override fun destroy() {
        feedAd?.destroy()
        feedAd = null
    }
}
