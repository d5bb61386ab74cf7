/* Stand-in for the Pangle (CSJ/GroMore) ad SDK, which is not served: loads no ad. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A loaded native ad; the stand-in never makes one.
 */
public interface TTNativeAd {

    interface ExpressRenderListener {

        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setExpressRenderListener(ExpressRenderListener listener);

    View getAdView();

    MediationBaseManager getMediationManager();

    void render();

    void destroy();
}
