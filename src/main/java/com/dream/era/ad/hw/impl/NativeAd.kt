/*
 * Loads Huawei native ads and renders them into a ViewGroup. loadAd and showAd both lead into
 * doLoadAd2, which uses the loading flag to allow one request at a time, discards any held ad, and
 * builds a NativeAdLoader. That loader's loaded-ad handler receives this object, the callback, the
 * autoShow flag and the container. showInContainer renders the held nativeAd through
 * createNativeView2, which picks a layout from the ad's creativeType, or it starts a load-and-show
 * when no ad is held. Every instance method except destroy shares the instance monitor, while the
 * SDK callbacks clear loading from outside it.
 */
package com.dream.era.ad.hw.impl

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import listener.DislikeCallback
import listener.DislikeListener
import listener.NativeAdLoadedHandler
import com.dream.era.ad.api.BaseAdLoadCallback
import com.dream.era.ad.api.api.INativeAdApi
import com.dream.era.ad.api.model.AdError
import com.dream.era.ad.hw.NativeViewFactory
import com.dream.era.ad.hw.R
import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.common.utils.Logger
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.VideoConfiguration
import com.huawei.hms.ads.nativead.NativeAdConfiguration
import com.huawei.hms.ads.nativead.NativeAdLoader
import com.huawei.hms.ads.nativead.NativeView
import com.huawei.hms.ads.nativead.NativeAd as NHuaweiNativeAd

/**
 * Native 广告
 */
class NativeAd : INativeAdApi {

    /**
     * Holds the current native ad; it is cleared on reload, load failure and destroy, and
     * showInContainer starts a new load when it is null.
     */
    var nativeAd: NHuaweiNativeAd? = null

    /*** 加载中标识  */
    @Volatile
    var loading = false

    /**
     * 步骤1：调用 Loader 对象的 loadAd(adParam) 方法加载广告。
     * 步骤2：
     * 2.1：成功获取到nativeAd时，回调 onNativeAdLoaded 方法
     * 2.2：失败时在广告监听器的 onAdFailed() 方法中将 nativeAd 置空
     */
    @Synchronized
    override fun loadAd(
        context: Context,
        adId: String,
        width: Float,
        height: Float,
        callback: BaseAdLoadCallback
    ) {
        // Load only: passes the callback, autoShow false and no container. showInContainer later
        // renders whatever nativeAd holds at that time.
        doLoadAd2(context, adId, width, height, callback, false, null)
    }

    @Synchronized
    override fun showAd(
        activity: Activity,
        container: ViewGroup,
        adId: String,
        width: Float,
        height: Float
    ) {
        Logger.d(TAG, "loadAndShowAd() called; adId = $adId")
        // Load and display: with no callback, a load failure here is only logged, and autoShow
        // true is passed with the container to the loaded-ad handler.
        doLoadAd2(activity, adId, width, height, null, true, container)
    }

    /**
     * Runs under the same monitor as its callers; JVM monitors are reentrant, so the nested calls
     * from showAd or showInContainer do not block.
     */
    @Synchronized
    fun doLoadAd2(
        context: Context,
        adId: String,
        width: Float,
        height: Float,
        callback: BaseAdLoadCallback?,
        autoShow: Boolean,
        container: ViewGroup?
    ) {
        // A call made while a request is in flight returns at once and never uses its own
        // callback, so that caller gets neither success nor failure.
        if (loading) {
            Logger.d(TAG, "loadAd() 在加载中，return")
            return
        }
        // Cleared again by onAdFailed or onAdLoaded below.
        loading = true
        // A new request discards the held ad even if it was never shown. For example, if
        // showInContainer runs during the request, it sees null, calls showAd, and the guard above
        // turns that into a no-op.
        nativeAd?.destroy()
        nativeAd = null
        Logger.d(TAG, "doLoadAd() called; adId = $adId")
        // The loaded-ad handler gets every argument of this call plus this object, so the success
        // path runs there rather than in the AdListener.
        val loader: NativeAdLoader.Builder = NativeAdLoader.Builder(context, adId)
            .setNativeAdLoadedListener(
                NativeAdLoadedHandler(
                    this,
                    callback,
                    autoShow,
                    container,
                    context,
                    adId,
                    width,
                    height
                )
            )
            .setAdListener(object : AdListener() {
                // Clears loading so the next call may start, drops any ad reference, and reports
                // the SDK errorCode wrapped in AdError. With a null callback, as from showAd, only
                // the log remains.
                override fun onAdFailed(errorCode: Int) {
                    Logger.d(TAG, "onAdFailed(); errorCode = $errorCode")
                    loading = false
                    nativeAd = null
                    callback?.onAdLoadFailed(AdError(errorCode))
                }

                // Only releases the guard; this callback carries no ad object.
                override fun onAdLoaded() {
                    Logger.d(TAG, "onAdLoaded(); 但是不能调用展示，要onNativeAdLoaded方法回调才能展示；")
                    loading = false
                }
            })

        /*** 定义视频的参数配置信息  */
        val videoConfig = VideoConfiguration.Builder()
            .setStartMuted(true) // 是否在开始播放时静音
            .build()

        /*** 配置广告参数  */
        val nativeAdConfiguration = NativeAdConfiguration.Builder()
            .setChoicesPosition(2)
            .setVideoConfiguration(videoConfig)
            .setRequestMultiImages(true)
            .build()

        // 配置 Loader 对象的广告参数
        loader.setNativeAdOptions(nativeAdConfiguration).build().loadAd(
            AdParam.Builder().build()
        )
        // Logged once the request has been handed to the loader; results arrive only through the
        // listeners above.
        Logger.d(TAG, "loadAd() being loaded; 调用loadAd完成；")
    }

    /**
     * 展示Native的广告
     */
    @Synchronized
    override fun showInContainer(activity: Activity, container: ViewGroup, adId: String, width: Float, height: Float) {
        Logger.d(TAG, "showAd() called;")
        // Reads the field once, so the null check, the view creation and the close handler all use
        // the same ad object.
        val ad = nativeAd
        if (ad == null) {
            Logger.d(TAG, "showAd() 广告没有，重新加载再展示")
            // With no ad held, this becomes a load-and-show into the same container; if a request
            // is already pending, the guard in doLoadAd2 makes it return without doing anything.
            showAd(activity, container, adId, width, height)
            return
        }
        // A null view, from a creative type that the factory does not handle, leaves the container
        // untouched and shows nothing.
        val nativeView: NativeView = createNativeView2(ad, container) ?: return

        /*** 通过 NativeView 对象展示广告  */
        // Dislike按钮监听器。
        nativeView.findViewById<View>(R.id.btn_close_ad)
            .setOnClickListener(object : DebouncingOnClickListener() {
                // Reports the dislike to the SDK and removes only this view; nativeAd still refers
                // to the ad afterward.
                override fun doClick(v: View) {
                    Logger.d(TAG, "showNativeAd() 点击关闭广告，移除广告 view")
                    // 调用dislikeAd上报Dislike按钮被点击。
                    ad.dislikeAd(DislikeCallback())
                    container.removeView(nativeView)
                }
            })
        // The SDK-side dislike listener is given the same container and view as the close button
        // above.
        nativeAd!!.setDislikeAdListener(DislikeListener(container, nativeView))
        // 展示广告之前先清空后台视图
        container.removeAllViews()
        // 展示在后台视图
        container.addView(nativeView)
    }

    /**
     * Releases the ad and clears the reference; any view stays in the container.
     */
    override fun destroy() {
        // Not synchronized, unlike the load and show methods. After it runs, showInContainer finds
        // no ad and starts a new load.
        nativeAd?.destroy()
        nativeAd = null
    }

    companion object {
        private const val TAG = "NativeAd"

        /**
         * Chooses a layout by creativeType. 2 and 102 use the single large image layout, 3 and 6
         * the factory video view, 103 and 106 the factory app-download template, 7 and 107 the
         * small-image-with-text layout, and 8 and 108 the three-image layout. Any other value logs
         * an error and yields null. The inline branches register child views on the NativeView,
         * fill in text and media, and call setNativeAd last.
         */
        fun createNativeView2(
            ad: NHuaweiNativeAd,
            container: ViewGroup
        ): NativeView? {
            /*** 获取一个 NativeView 对象  */
            val createType = ad.creativeType
            Logger.d(TAG, "createNativeView() Native ad createType is $createType")
            var nativeView: NativeView? = null
            when (createType) {
                //单大图广告
                2, 102 -> {
                    Logger.d(TAG, "createNativeView() Large image")
                    // Inflated with a null root, so the layout params of the layout's root are not
                    // resolved against container.
                    val adView: View =
                        LayoutInflater.from(container.context).inflate(R.layout.ad_native_one, null)
                    nativeView = adView.findViewById(R.id.native_large_img_view)
                    nativeView.mediaView = adView.findViewById(R.id.media_view)
                    nativeView.callToActionView = adView.findViewById(R.id.call_to_action)
                    nativeView.mediaView.setMediaContent(ad.mediaContent)
                    if (ad.callToAction != null) {
                        (nativeView.callToActionView as Button).text = ad.callToAction
                    }
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift when an ad has no call-to-action text.
                    nativeView.callToActionView.visibility =
                        if (ad.callToAction == null) View.INVISIBLE else View.VISIBLE
                    // Binding comes after the child views are registered, so the NativeView
                    // already has its media and action views when it receives the ad.
                    nativeView.setNativeAd(ad)
                    return nativeView
                }
                //单大图文广告
                3, 6 -> {
                    Logger.d(TAG, "createNativeView() Large image with text or video with text")
                    // 视频
                    nativeView = NativeViewFactory.createNativeVideoView(
                        ad, container
                    )
                    // If the factory returns null, showInContainer shows nothing.
                    return nativeView
                }
                103, 106 ->                     // 模板App下载广告
                {
                    Logger.d(TAG, "createNativeView() Large image with text or Video with text, using AppDownloadButton template.")
                    nativeView = NativeViewFactory.createNativeAdView(
                        ad, container
                    )
                    return nativeView
                }
                //单小图文广告。
                7, 107 -> {
                    Logger.d(TAG, "createNativeView() Small image with text-")
                    val adView: View =
                        LayoutInflater.from(container.context).inflate(R.layout.ad_big_native, null)
                    // This branch registers title, media, source and action views. The source
                    // label, like the action button, is set to INVISIBLE when its value is null.
                    nativeView = adView.findViewById(R.id.ad_media)
                    nativeView.titleView = adView.findViewById(R.id.ad_title)
                    nativeView.mediaView = adView.findViewById(R.id.media_view)
                    nativeView.adSourceView = adView.findViewById(R.id.ad_source)
                    nativeView.callToActionView = adView.findViewById(R.id.call_to_action)
                    (nativeView.titleView as TextView).setText(ad.title)
                    nativeView.mediaView.setMediaContent(ad.mediaContent)
                    if (ad.adSource != null) {
                        (nativeView.adSourceView as TextView).setText(ad.adSource)
                    }
                    nativeView.adSourceView.visibility =
                        if (ad.adSource == null) View.INVISIBLE else View.VISIBLE
                    if (ad.callToAction != null) {
                        (nativeView.callToActionView as Button).setText(ad.callToAction)
                    }
                    nativeView.callToActionView.visibility =
                        if (ad.callToAction == null) View.INVISIBLE else View.VISIBLE
                    val contentView = adView.findViewById<LinearLayout>(R.id.ad_content)
                    // The app info row is shown only when interactionType is 2 and is removed from
                    // the layout with GONE otherwise. When shown, it is bound through
                    // NativeViewFactory.bindAppInfoAndActions.
                    contentView.visibility =
                        if (ad.interactionType != 2) View.GONE else View.VISIBLE
                    if (ad.interactionType == 2) {
                        NativeViewFactory.bindAppInfoAndActions(
                            container.context,
                            adView,
                            ad
                        )
                    }
                    nativeView.setNativeAd(ad)
                    return nativeView
                }
                //三小图文广告。
                8, 108 -> {
                    Logger.d(TAG, "createNativeView() Three small images with text")
                    val adView: View =
                        LayoutInflater.from(container.context).inflate(R.layout.ad_native_three, null)
                    nativeView = adView.findViewById(R.id.native_three_img_view)
                    nativeView.titleView = adView.findViewById(R.id.ad_title)
                    nativeView.adSourceView = adView.findViewById(R.id.ad_source)
                    nativeView.callToActionView = adView.findViewById(R.id.call_to_action)
                    // This layout has no media view; the three images are set directly on
                    // ImageViews instead.
                    val image1 = adView.findViewById<ImageView>(R.id.ad_image1)
                    val image2 = adView.findViewById<ImageView>(R.id.ad_image2)
                    val image3 = adView.findViewById<ImageView>(R.id.ad_image3)
                    (nativeView.titleView as TextView).setText(ad.title)
                    if (ad.adSource != null) {
                        (nativeView.adSourceView as TextView).setText(ad.adSource)
                    }
                    nativeView.adSourceView.visibility =
                        if (ad.adSource == null) View.INVISIBLE else View.VISIBLE
                    if (ad.callToAction != null) {
                        (nativeView.callToActionView as Button).setText(ad.callToAction)
                    }
                    nativeView.callToActionView.visibility =
                        if (ad.callToAction == null) View.INVISIBLE else View.VISIBLE
                    // Images are filled only when at least three exist. With two images, for
                    // example, none of the three ImageViews is set, and they keep whatever the
                    // layout gives them.
                    if (ad.images != null && ad.images.size >= 3) {
                        image1.setImageDrawable(ad.images[0].drawable)
                        image2.setImageDrawable(ad.images[1].drawable)
                        image3.setImageDrawable(ad.images[2].drawable)
                    }
                    // Same app-info handling as in the small-image branch.
                    val contentView = adView.findViewById<LinearLayout>(R.id.ad_content)
                    contentView.visibility =
                        if (ad.interactionType != 2) View.GONE else View.VISIBLE
                    if (ad.interactionType == 2) {
                        NativeViewFactory.bindAppInfoAndActions(
                            container.context,
                            adView,
                            ad
                        )
                    }
                    nativeView.setNativeAd(ad)
                    return nativeView
                }
                else -> {
                    Logger.e(TAG, "createNativeView() Undefined creative type")
                }
            }
            // Reached only through the else branch, since every listed case returns inside its
            // block.
            return null
        }
    }
}
