/* Stand-in for the Huawei HMS Ads SDK, which is not served: loads no ad. */
package com.huawei.hms.ads;

public class VideoConfiguration {

    public static class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration();
        }
    }
}
