/*
 * Puts a Huawei banner ad into a FrameLayout that the caller supplies. loadAd builds a fresh
 * BannerView for the slot ID, sizes it, replaces the container's children with it, attaches a
 * listener that only logs, and then starts the request. The view is kept in bannerView so that
 * destroy can release it later. Each loadAd overwrites that field, so only the latest view can be
 * reached from this object.
 */
package com.dream.era.ad.hw.impl

import android.app.Activity
import android.widget.FrameLayout
import com.dream.era.ad.api.api.IBannerAdApi
import com.dream.era.common.utils.Logger
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.BannerAdSize
import com.huawei.hms.ads.banner.BannerView

/**
 * banner 广告
 */
class BannerAd : IBannerAdApi {
    /*** 横幅视图对象  */
    var bannerView: BannerView? = null

    /**
     * 创建一个横幅广告视图，并向其加载广告。
     */
    override fun loadAd(activity: Activity, container: FrameLayout, adId: String) {
        Logger.d(TAG, "loadAndShowAd() adId = $adId")
        /*** 为 Banner 广告加载创建一个 BannerView 对象并指定广告插槽 ID */
        bannerView = BannerView(activity)
        // The non-null assertion holds because the view was assigned on the line above.
        bannerView!!.adId = adId
        bannerView?.bannerAdSize = BannerAdSize.BANNER_SIZE_320_50
        // Removes any earlier banner or other child, so the container shows only the new view.
        container.removeAllViews()
        container.addView(bannerView)
        // 创建广告请求
        val adParam = AdParam.Builder().build()
        // 注册广告监听器
        bannerView?.adListener = object : AdListener() {
            // None of these callbacks report back to a caller, so a failed load shows only as the
            // logged errorCode.
            override fun onAdLoaded() {
                Logger.d(TAG, "onAdLoaded() called;")
            }

            override fun onAdFailed(errorCode: Int) {
                Logger.d(TAG, "onAdFailed() called; errorCode = $errorCode")
            }

            override fun onAdOpened() {
                Logger.d(TAG, "onAdOpened() called;")
            }

            override fun onAdClicked() {
                Logger.d(TAG, "onAdClicked() called;")
            }

            override fun onAdLeave() {
                Logger.d(TAG, "onAdLeave() called;")
            }

            override fun onAdClosed() {
                Logger.d(TAG, "onAdClosed() called;")
            }
        }
        /*** 使用 AdParam 对象加载横幅广告  */
        bannerView?.loadAd(adParam)
    }

    /**
     * Acts on the most recent banner only, and does nothing if loadAd was never called.
     */
    override fun destroy() {
        bannerView?.destroy()
    }

    companion object {
        private const val TAG = "BannerAd"
    }
}
