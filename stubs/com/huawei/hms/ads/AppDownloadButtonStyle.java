/* Stand-in for the Huawei HMS Ads SDK, which is not served: loads no ad. */
package com.huawei.hms.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Text colour and background of the download button, per state; the stand-in draws none.
 */
public class AppDownloadButtonStyle {

    protected Style normalStyle = new Style();
    protected Style processingStyle = new Style();

    public AppDownloadButtonStyle(Context context) {
    }

    public static class Style {

        public void setTextColor(int textColor) {
        }

        public void setBackground(Drawable background) {
        }
    }
}
