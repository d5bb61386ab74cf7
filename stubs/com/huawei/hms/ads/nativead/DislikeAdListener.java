/* Stand-in for the Huawei HMS Ads SDK, which is not served: loads no ad. */
package com.huawei.hms.ads.nativead;

public interface DislikeAdListener {

    void onAdDisliked();
}
