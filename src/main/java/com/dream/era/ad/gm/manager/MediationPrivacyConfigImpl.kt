/*
 * Privacy settings handed to the SDK by CustomController.getMediationPrivacyConfig, which creates
 * a new instance on each call. Every check keeps the SDK default, except that OAID use is refused
 * for the update_rongyao channel.
 */
package com.dream.era.ad.gm.manager

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
import com.dream.era.common.utils.AppUtils

/**
 * 描述:配置穿山甲广告SDK的内部隐私数据处理
 */
class MediationPrivacyConfigImpl : MediationPrivacyConfig() {

    /**
     * 是否禁止个性化广告推荐
     */
    override fun isLimitPersonalAds(): Boolean {
        return super.isLimitPersonalAds()
    }

    /**
     * 是否允许程序化广告推荐
     */
    override fun isProgrammaticRecommend(): Boolean {
        return super.isProgrammaticRecommend()
    }

    override fun isCanUseOaid(): Boolean {
        if ("update_rongyao" == AppUtils.getChannel()) {
            return false
        }

        // 是否允许使用oaid
        return super.isCanUseOaid()
    }
}
