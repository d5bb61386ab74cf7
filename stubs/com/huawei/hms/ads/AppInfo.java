/* Stand-in for the Huawei HMS Ads SDK, which is not served: loads no ad. */
package com.huawei.hms.ads;

import android.content.Context;

/**
 * The advertised app of a download ad; the stand-in never has one.
 */
public interface AppInfo {

    String getDeveloperName();

    String getVersionName();

    void showPermissionPage(Context context);

    void showPrivacyPolicy(Context context);
}
