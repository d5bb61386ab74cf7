/* Stand-in for the Huawei HMS Ads SDK, which is not served: loads no ad. */
package com.huawei.hms.ads;

/**
 * Video control of a native ad; the stand-in never has one.
 */
public interface VideoOperator {

    abstract class VideoLifecycleListener {

        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoEnd() {
        }
    }

    boolean hasVideo();

    void setVideoLifecycleListener(VideoLifecycleListener listener);
}
