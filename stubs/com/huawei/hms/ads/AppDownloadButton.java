/* Stand-in for the Huawei HMS Ads SDK, which is not served: loads no ad. */
package com.huawei.hms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A plain button: with no ad there is no app to download.
 */
public class AppDownloadButton extends Button {

    public AppDownloadButton(Context context) {
        super(context);
    }

    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppDownloadButtonStyle(AppDownloadButtonStyle style) {
    }

    public void refreshAppStatus() {
    }
}
