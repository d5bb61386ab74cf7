/* Stand-in for the Huawei HMS Ads SDK, which is not served: loads no ad. */
package com.huawei.hms.ads.nativead;

import android.graphics.drawable.Drawable;

public interface Image {

    Drawable getDrawable();
}
