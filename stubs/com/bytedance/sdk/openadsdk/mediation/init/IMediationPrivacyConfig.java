/* Stand-in for the Pangle (CSJ/GroMore) ad SDK, which is not served: loads no ad. */
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationPrivacyConfig {

    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();

    boolean isCanUseOaid();
}
