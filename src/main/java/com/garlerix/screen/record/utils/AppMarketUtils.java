/*
 * Sends the user to a store page for this app, or to a feedback web page when no store can handle
 * it. openAppMarket first maps the build channel to a store package in targetPackage. Foreign
 * builds then open a Google Play web link; other builds try, in order, store-specific intents for
 * the chosen package, a Huawei deep link on Huawei devices, and a generic market: link. Each
 * successful jump is reported through trackGoto, and an ActivityNotFoundException falls through to
 * the next option.
 */
package com.garlerix.screen.record.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.dream.era.common.utils.AppUtils;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.webview.WebViewActivity;

import java.util.List;

/**
 * 跳转应用市场工具
 */
public class AppMarketUtils {

    /**
     * Shared static state set at the start of every openAppMarket call; it is empty when the
     * channel is empty or unmapped.
     */
    public static String targetPackage = "";

    /**
     * Reports whether at least one activity matches the intent with MATCH_DEFAULT_ONLY; any
     * Throwable from the query counts as no match.
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        try {
            PackageManager packageManager = context.getPackageManager();

            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (null == list || list.size() <= 0) {
                return false;
            }
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Opens the feedback URL from resources in WebViewActivity, using the application instance as
     * context, then logs the jump as feedback.
     */
    public static void openFeedback() {
        Context context = XBApplication.instance;
        context.startActivity(WebViewActivity.createIntent(context, UIUtils.getStringRes(R.string.feedback_url), UIUtils.getStringRes(R.string.feedback)));

        trackGoto("feedback");
    }


    public static void openAppMarket() {
        Context context = XBApplication.instance;
        // For example, update_xiaomi selects com.xiaomi.market, while a channel not listed, or
        // none at all, leaves targetPackage empty, so only the Huawei and generic options remain.
        String pkg = AppUtils.getChannel();
        if (!TextUtils.isEmpty(pkg)) {
            switch (pkg) {
                case "update_tengxun":
                    targetPackage = "com.tencent.android.qqdownloader";
                    break;
                case "update_xiaomi":
                    targetPackage = "com.xiaomi.market";
                    break;
                case "update_vivo":
                    targetPackage = "com.bbk.appstore";
                    break;
                default:
                    targetPackage = "";
                    break;
            }
        } else {
            targetPackage = "";
        }
        // Foreign builds skip every channel store and go straight to the Play Store page. An
        // exception is swallowed, and the jump is still logged by the trackGoto call at the end of
        // the method, which only this branch reaches because the other branch always returns.
        boolean isForeign = AppUtils.isForeign();
        if (isForeign) {
            try {
                String url = "https://play.google.com/store/apps/details?id=" + AppUtils.getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The Tencent store's install state is probed regardless of the channel. A missing
            // package leaves tencentInfo null, and a disabled one also counts as unavailable.
            PackageInfo tencentInfo = null;
            if (null != context) {
                try {
                    tencentInfo = context.getPackageManager().getPackageInfo("com.tencent.android.qqdownloader", 0);
                } catch (Exception e) {
                }
            }
            boolean isTencentAppAvailable = tencentInfo != null && tencentInfo.applicationInfo.enabled;
            if (!TextUtils.isEmpty(targetPackage) && targetPackage.equalsIgnoreCase("com.tencent.android.qqdownloader") && isTencentAppAvailable) {
                Uri uri = Uri.parse("market://details?id=" + AppUtils.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Targets a specific activity in the Tencent store and restricts the intent to
                // that package, so the market: link is not offered to other stores.
                intent.setClassName(targetPackage, "com.tencent.pangu.link.LinkProxyActivity");
                intent.setPackage(targetPackage);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    trackGoto(targetPackage);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(targetPackage) && targetPackage.equalsIgnoreCase("com.sec.android.app.samsungapps")) {
                Uri uri = Uri.parse("http://apps.samsung.com/appquery/appDetail.as?appId=" + AppUtils.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage(targetPackage);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    trackGoto(targetPackage);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(targetPackage) && targetPackage.equalsIgnoreCase("com.bbk.appstore")) {
                Uri uri = Uri.parse("market://details?id=" + AppUtils.getPackageName());
                if (null != context) {
                    PackageManager pkgManager = context.getPackageManager();
                    try {
                        PackageInfo info = pkgManager.getPackageInfo("com.bbk.appstore", 0);
                        // A missing store package or any other exception is swallowed here,
                        // keeping the plain details link.
                        int versionCode = info.versionCode;
                        Log.d("AppMarketUtils", "versionCode = " + info.versionCode);
                        Log.d("AppMarketUtils", "versionName = " + info.versionName);
                        long longVersionCode = 0L;
                        // getLongVersionCode exists from API 28; below that the long code stays 0,
                        // so only the int versionCode decides.
                        if (Build.VERSION.SDK_INT >= 28) {
                            longVersionCode = info.getLongVersionCode();
                            Log.d("AppMarketUtils", "longVersionCode = " + info.getLongVersionCode());
                        }
                        // 新版本应用商店支持直接跳转到评论页
                        if (versionCode >= 5020 || (int) longVersionCode >= 5020) {
                            uri = Uri.parse("market://details?id=" + AppUtils.getPackageName() + "&th_name=need_comment");
                        }
                    } catch (Exception e) {
                    }
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage(targetPackage);
                try {
                    context.startActivity(intent);
                    trackGoto(targetPackage);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Huawei devices get a deep link into that store. On success it logs twice, once as
            // huawei_market and once with targetPackage, which may be empty.
            String brand = Build.BRAND;
            if (!TextUtils.isEmpty(brand) && brand.toLowerCase().equals("huawei")) {
                String appId = "YOUR_HUAWEI_APP_ID";
                String mstype = "share";
                String url = "hiapplink://com.huawei.appmarket?appId=" + appId + "&channelId=" + mstype + "&callType=SHARE";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    trackGoto("huawei_market");
                    trackGoto(targetPackage);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + AppUtils.getPackageName()));
            // Generic fallback: the market: link is started only if some activity resolves it;
            // otherwise the user lands on the feedback page instead.
            if (canResolveIntent(context, intent)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    trackGoto("system");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                openFeedback();
            }
            // Every non-foreign path ends here or earlier, so nothing after this point runs for
            // domestic builds.
            return;
        }
        trackGoto(targetPackage);
    }

    /**
     * Reports a goto event for the praise dialog with the target name.
     */
    public static void trackGoto(String target) {
        XBEventUtils.logPraiseDialog("goto", target);
    }
}
