/* Stand-in for the Pangle (CSJ/GroMore) ad SDK, which is not served: loads no ad. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * A loaded banner; the stand-in never makes one.
 */
public interface TTNativeExpressAd {

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    View getExpressAdView();

    void destroy();
}
