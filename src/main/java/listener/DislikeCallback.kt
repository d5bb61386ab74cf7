package listener

import com.huawei.hms.ads.nativead.DislikeAdReason

/**
 * The reason reported to Huawei when the user closes a native ad with its close button.
 */
class DislikeCallback : DislikeAdReason {

    override fun getDescription(): String {
        return "用户点击关闭广告"
    }
}
