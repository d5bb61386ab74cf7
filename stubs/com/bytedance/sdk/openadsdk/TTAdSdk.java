/* Stand-in for the Pangle (CSJ/GroMore) ad SDK, which is not served: loads no ad. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Start-up never succeeds: start() reports a failure, and the SDK is never ready.
 */
public final class TTAdSdk {

    private static final int NOT_SERVED = -1;

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public interface Callback {

        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.fail(NOT_SERVED, "ad SDK not served"));
    }

    public static boolean isSdkReady() {
        return false;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
