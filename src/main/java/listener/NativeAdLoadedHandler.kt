package listener

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.dream.era.ad.api.BaseAdLoadCallback
import com.dream.era.ad.hw.impl.NativeAd
import com.dream.era.common.utils.Logger
import com.huawei.hms.ads.nativead.NativeAd as NHuaweiNativeAd

/**
 * Keeps a loaded Huawei native ad in the NativeAd api, reports the load and, for a load-and-show
 * request, shows the ad in the given container.
 */
class NativeAdLoadedHandler(
    private val nativeAdApi: NativeAd,
    private val callback: BaseAdLoadCallback?,
    private val autoShow: Boolean,
    private val container: ViewGroup?,
    private val context: Context,
    private val adId: String,
    private val width: Float,
    private val height: Float
) : NHuaweiNativeAd.NativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NHuaweiNativeAd) {
        Logger.d("NativeAd", "onNativeAdLoaded() called;")
        nativeAdApi.loading = false
        nativeAdApi.nativeAd = ad
        callback?.onAdLoaded2()
        // Showing needs an Activity, so a load started from a plain Context only keeps the ad.
        if (autoShow && container != null && context is Activity) {
            nativeAdApi.showInContainer(context, container, adId, width, height)
        }
    }
}
