package listener

import android.view.ViewGroup
import com.dream.era.common.utils.Logger
import com.huawei.hms.ads.nativead.DislikeAdListener
import com.huawei.hms.ads.nativead.NativeView

/**
 * Takes a disliked Huawei native ad's view out of its container.
 */
class DislikeListener(private val container: ViewGroup, private val nativeView: NativeView) :
    DislikeAdListener {

    override fun onAdDisliked() {
        Logger.d("NativeAd", "onAdDisliked() 用户不喜欢广告，移除广告 view")
        container.removeView(nativeView)
    }
}
