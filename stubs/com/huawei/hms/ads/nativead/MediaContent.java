/* Stand-in for the Huawei HMS Ads SDK, which is not served: loads no ad. */
package com.huawei.hms.ads.nativead;

/**
 * The image or video of a native ad.
 */
public interface MediaContent {
}
