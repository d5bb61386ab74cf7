/* Stand-in for the Huawei HMS Ads SDK, which is not served: loads no ad. */
package com.huawei.hms.ads;

import android.content.Context;

/**
 * Nothing to set up; every load of the stand-in answers NO_AD.
 */
public final class HwAds {

    public static final int NO_AD = 204;

    public static void init(Context context) {
    }
}
