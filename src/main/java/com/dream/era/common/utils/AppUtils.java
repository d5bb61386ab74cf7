package com.dream.era.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dream.era.common.manager.CommonManager;
import com.dream.era.common.language.MultiLanguages;
import com.dream.era.global.api.GlobalSDK;
import com.garlerix.screen.record.BuildConfig;

import java.util.Locale;

/**
 * Facts about this build and the running app.
 */
public class AppUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * The Android id, read once and kept for the ad SDK's privacy controller.
     */
    public static String mAndroidId;
    public static boolean isFirstReadAndroidId = true;

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    /**
     * The developer page is offered in debug builds only.
     */
    public static boolean isDeveloperMode() {
        return isDebug();
    }

    /**
     * Whether the user is a member; the global SDK decides.
     */
    public static boolean isVip() {
        return GlobalSDK.isVipUser();
    }

    /**
     * There is no trial membership: a user is a member or not.
     */
    public static boolean isTrialUser() {
        return false;
    }

    public static String getChannel() {
        return BuildConfig.CHANNEL;
    }

    public static boolean isHuaWeiChannel() {
        return "update_huawei".equals(getChannel());
    }

    public static boolean isGlobalVersion() {
        return "global".equals(BuildConfig.FLAVOR);
    }

    public static boolean isGlobalChannel() {
        return isGlobalVersion();
    }

    public static boolean isForeign() {
        return isGlobalVersion();
    }

    public static boolean isOverseas() {
        return isGlobalVersion();
    }

    /**
     * The ICP filing number is shown in the China version only.
     */
    public static boolean isHideIcp() {
        return isGlobalVersion();
    }

    /**
     * The feedback page is a Chinese web service, kept out of the global version.
     */
    public static boolean shouldHideFeedback() {
        return isGlobalVersion();
    }

    /**
     * The global version runs without the China-only tools.
     */
    public static boolean isLimitedMode() {
        return isGlobalVersion();
    }

    /**
     * The Huawei store build carries its own wording of the privacy texts.
     */
    public static boolean useAlternativeTexts() {
        return isHuaWeiChannel();
    }

    /**
     * The Huawei build shows the Huawei ads (type 3) by default.
     */
    public static boolean useOwnAdByDefault() {
        return isHuaWeiChannel();
    }

    public static boolean isEnglish() {
        Locale locale = MultiLanguages.getLocale();
        return locale != null && "en".equals(locale.getLanguage());
    }

    public static String getPackageName() {
        Context context = CommonManager.application;
        return context != null ? context.getPackageName() : BuildConfig.APPLICATION_ID;
    }

    public static String getAppName() {
        Context context = CommonManager.application;
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public static long getVersionCode() {
        Context context = CommonManager.application;
        if (context != null) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            } catch (PackageManager.NameNotFoundException e) {
                Logger.e("AppUtils", "getVersionCode() " + e.getLocalizedMessage(), e);
            }
        }
        return BuildConfig.VERSION_CODE;
    }

    public static String getVersionName() {
        Context context = CommonManager.application;
        if (context != null) {
            try {
                String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                if (name != null) {
                    return name;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Logger.e("AppUtils", "getVersionName() " + e.getLocalizedMessage(), e);
            }
        }
        return BuildConfig.VERSION_NAME;
    }

    public static boolean isWeChatInstalled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
