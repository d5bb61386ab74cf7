/*
 * Opens a system page where the user can manage this app's permissions. jumpPermissionPage2 builds
 * an intent for a given settings action with a package: URI for this app and starts it. If
 * starting it throws, a fallback is chosen by Build.MANUFACTURER. Each branch tries a
 * device-specific component or action, usually checking canResolveIntent first. It then falls back
 * to openAppDetailsSettings, or to startAppByPackageName, which launches another package's
 * launcher activity. Every launch goes through startIntent, and no state is shared between calls.
 */
package com.garlerix.screen.record.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.app.XBApplication;

import java.util.List;

/**
 * Holds no instance state, and every member is static; only getAppPackageName depends on the
 * global application instance being set.
 */
public class FloatPermissionCompat5xHelper {


    // === 启动指定包名应用的入口页面，失败时打开本应用的详情设置页 ===
    public static void startAppByPackageName(Context context, String packageName) {
        // A NameNotFoundException leaves pi null, which sends the user to this app's details page
        // instead of the requested package.
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.exception("FloatPermissionCompat5xHelper", "doStartApplicationWithPackageName: ", e);
        }
        if (pi == null) {
            openAppDetailsSettings(context);
            return;
        }

        // Launcher activities of the target package are queried with a MAIN/LAUNCHER intent
        // limited by setPackage. Only the first match is used, so a package with several launcher
        // entries opens whichever one the package manager lists first.
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(pi.packageName);

        PackageManager pManager = context.getPackageManager();
        List<ResolveInfo> apps = pManager.queryIntentActivities(resolveIntent, 0);
        // The count and the loop only log the candidates; they do not affect which activity is
        // chosen.
        Logger.error("PermissionPageManager", "resolveinfoList" + apps.size());
        for (int i = 0; i < apps.size(); i++) {
            Logger.error("PermissionPageManager", apps.get(i).activityInfo.packageName + apps.get(i).activityInfo.name);
        }
        try {
            // 列表为空时 next() 会抛异常，由下面的 catch 兜底打开设置页
            ResolveInfo ri = apps.iterator().next();
            if (ri != null) {
                String packageName2 = ri.activityInfo.packageName;
                String className = ri.activityInfo.name;
                // A fresh explicit intent is built from the chosen component so the launch targets
                // exactly that activity.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);

                ComponentName cn = new ComponentName(packageName2, className);

                intent.setComponent(cn);
                startIntent(context, intent);
            }

        } catch (Exception e) {
            // Any failure in this block falls back to the details page, including the empty-list
            // case and a launch error thrown out of startIntent.
            openAppDetailsSettings(context);
            Logger.exception("FloatPermissionCompat5xHelper", "doStartApplicationWithPackageName: ", e);
        }


    }

    public static String getAppPackageName() {
        // Reads the package name from the global application instance, so no context argument is
        // needed, but that instance must already be set. The device-specific branches below use it
        // for extras and actions.
        return XBApplication.instance.getApplicationContext().getPackageName();
    }

    /** 打开App的应用信息界面 */
    public static void openAppDetailsSettings(Context context) {
        // Delegates to jumpPermissionPage2, which adds the package: URI for this app to the
        // details-settings action.
        jumpPermissionPage2(context, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    }


    /**
     * Returns true only when the package manager finds an activity for the intent. A null context
     * or any exception from the lookup yields false, so callers can use it as a guard without
     * their own try.
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        try {
            if (context != null) {
                ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
                return resolveInfo != null;
            } else {
                return false;
            }
        } catch (Exception e) {
            Logger.error("Logger", e.getMessage());
            return false;
        }
    }



    /**
     * Starts the page for the given action only when it resolves, and silently does nothing when
     * it does not. Only an exception thrown by startIntent reaches the catch, because
     * canResolveIntent handles its own exceptions.
     */
    public static void jumpPermissionPage2(Context context, String action) {
        Intent intent = new Intent(action);
        // The "package" URI scopes the settings page to this app, for example
        // package:com.garlerix.screen.record for the details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), (String) null));

        try {
            if (canResolveIntent(context, intent)) {
                startIntent(context, intent);
            }
        } catch (Exception e) {


            // Manufacturer strings are matched exactly and case-sensitively, which is why two
            // spellings share one branch below; an unmatched value reaches the default branch.
            String name = Build.MANUFACTURER;
            Logger.error("FloatPermissionCompat5xHelper", "jumpPermissionPage() called; name : " + name);

            Intent pageIntent;
            ComponentName comp;
            switch (name) {
                case "Coolpad":
                    startAppByPackageName(context, "com.yulong.android.security:remote");
                    break;
                case "Xiaomi": {
                    // The version name picks the page: V5 gets the standard details page, V6 and
                    // V7 one editor activity, V8 to V10 another, V11 the overlay permission page,
                    // and any other value, including null, the details page. For example, V9
                    // passes the first not-V6/V7 test, fails the not-V8/V9/V10 test and gets
                    // PermissionsEditorActivity.
                    String rom = SystemPropertiesUtil.getSystemProperty("ro.miui.ui.version.name");
                    Logger.error("FloatPermissionCompat5xHelper", "goMiaoMiManager --- rom : " + rom);
                    Intent intentMiui = new Intent();
                    if ("V5".equals(rom)) {
                        String packageName = context.getPackageName();
                        intentMiui.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", packageName, null);
                        intentMiui.setData(uri);
                    } else if (!"V6".equals(rom) && !"V7".equals(rom)) {
                        if (!"V8".equals(rom) && !"V9".equals(rom) && !"V10".equals(rom)) {
                            if ("V11".equals(rom)) {
                                jumpPermissionPage2(context, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);

                            } else {
                                openAppDetailsSettings(context);

                            }
                            // This break leaves the whole switch and skips the resolve-and-start
                            // step below, because the V11 and fallback pages were already started
                            // by their own calls.
                            break;
                        } else {
                            intentMiui.setAction("miui.intent.action.APP_PERM_EDITOR");
                            intentMiui.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                            intentMiui.putExtra("extra_pkgname", getAppPackageName());
                        }
                    } else {
                        intentMiui.setAction("miui.intent.action.APP_PERM_EDITOR");
                        intentMiui.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                        intentMiui.putExtra("extra_pkgname", getAppPackageName());
                    }

                    // The editor intents name explicit components that may be absent on a device,
                    // so they start only if they resolve; otherwise nothing opens.
                    if (canResolveIntent(context, intentMiui)) {
                        startIntent(context, intentMiui);
                    }
                    break;
                }
                case "LG":
                    try {
                        // This app's package name is used as the intent action alongside an
                        // explicit settings component. A failed resolve or any exception opens the
                        // details page.
                        pageIntent = new Intent(getAppPackageName());
                        comp = new ComponentName("com.android.settings", "com.android.settings.Settings$AccessLockSummaryActivity");
                        pageIntent.setComponent(comp);
                        if (canResolveIntent(context, pageIntent)) {
                            startIntent(context, pageIntent);
                        } else {
                            openAppDetailsSettings(context);

                        }
                    } catch (Exception lgException) {
                        openAppDetailsSettings(context);

                    }
                    break;
                case "OPPO":
                case "oppo":
                    try {
                        pageIntent = new Intent();
                        // Unlike most branches, this one starts without a resolve check and relies
                        // on the catch, which launches that package's launcher activity instead.
                        pageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        comp = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
                        pageIntent.setComponent(comp);
                        startIntent(context, pageIntent);

                    } catch (Exception oppoException) {

                        startAppByPackageName(context, "com.coloros.safecenter");
                    }
                    break;
                case "Sony":
                    try {
                        // This branch uses the same pattern as the one above: package name as
                        // action, an explicit component, a resolve check, and the details page on
                        // failure.
                        pageIntent = new Intent(getAppPackageName());
                        comp = new ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity");
                        pageIntent.setComponent(comp);
                        if (canResolveIntent(context, pageIntent)) {
                            startIntent(context, pageIntent);

                        } else {
                            openAppDetailsSettings(context);
                        }
                    } catch (Exception sonyException) {

                        Logger.exception("FloatPermissionCompat5xHelper", "goSonyManager: ", sonyException);
                        openAppDetailsSettings(context);

                    }
                    break;
                case "vivo":
                    // Launches the named package's launcher activity, or this app's details page
                    // if that package is not installed.
                    startAppByPackageName(context, "com.bairenkeji.icaller");
                    break;
                case "Meizu":

                    try {
                        // Only ActivityNotFoundException is caught here; the resolve check
                        // normally routes a missing page to the details page before any launch.
                        Intent intent2 = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                        intent2.addCategory(Intent.CATEGORY_DEFAULT);
                        intent2.putExtra("packageName", getAppPackageName());
                        if (canResolveIntent(context, intent2)) {
                            startIntent(context, intent2);
                        } else {
                            openAppDetailsSettings(context);

                        }
                    } catch (ActivityNotFoundException meizuException) {
                        Logger.error("Logger", meizuException.getMessage());

                        openAppDetailsSettings(context);
                    }
                    break;
                case "samsung":
                    openAppDetailsSettings(context);
                    break;
                case "HUAWEI":
                    try {
                        pageIntent = new Intent();
                        pageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pageIntent.setComponent(new ComponentName("com.huawei.systemmanager",
                                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
                        // The text after the first underscore is parsed as a number. For example,
                        // a value ending in _3.0 gives 3.0, which is below 3.1, so the older
                        // component is swapped in. With no underscore, indexOf returns -1 and the
                        // whole string is parsed.
                        double emuiVersion;
                        try {
                            String emui = SystemPropertiesUtil.getSystemProperty("ro.build.version.emui");
                            emuiVersion = Double.parseDouble(emui.substring(emui.indexOf("_") + 1));
                        } catch (Exception parseException) {
                            parseException.printStackTrace();
                            // Any read or parse failure assumes 4.0, so the newer component set
                            // above is kept.
                            emuiVersion = 4.0;
                        }
                        if (emuiVersion >= 3.1) {
                            Logger.info("FloatPermissionCompat5xHelper", "goHuaWeiManager() emui 3.1 的适配");
                        } else {
                            Logger.info("FloatPermissionCompat5xHelper", "goHuaWeiManager() emui 3.0 的适配 悬浮窗管理页面");
                            pageIntent.setComponent(new ComponentName("com.huawei.systemmanager",
                                    "com.huawei.notificationmanager.ui.NotificationManagmentActivity"));
                        }
                        startIntent(context, pageIntent);
                    } catch (SecurityException securityException) {
                        Logger.info("FloatPermissionCompat5xHelper", "goHuaWeiManager() SecurityException 异常了，兜底处理");
                        pageIntent = new Intent(getAppPackageName());
                        pageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pageIntent.setComponent(new ComponentName("com.huawei.systemmanager",
                                "com.huawei.permissionmanager.ui.MainActivity"));
                        if (canResolveIntent(context, pageIntent)) {
                            Logger.info("FloatPermissionCompat5xHelper", "goHuaWeiManager() intent判断有效，跳转");
                            startIntent(context, pageIntent);
                        } else {
                            Logger.info("FloatPermissionCompat5xHelper", "goHuaWeiManager() intent判断无效，走设置页的 goIntentSetting");
                            openAppDetailsSettings(context);
                        }
                    } catch (Exception huaweiException) {
                        Logger.info("FloatPermissionCompat5xHelper", "goHuaWeiManager() Exception 异常了，兜底处理 走设置页的 goIntentSetting");
                        openAppDetailsSettings(context);
                    }
                    break;
                default:

                    openAppDetailsSettings(context);

                    break;


            }
            // The original launch error is logged after whichever fallback ran.
            Logger.error("Logger", e.getMessage());
        }

    }


    /**
     * Does nothing for a null context. An Activity context uses startActivityForResult with
     * request code 20001, so the result returns to that activity; any other context gets
     * FLAG_ACTIVITY_NEW_TASK added to the caller's intent. Launch exceptions are not caught here
     * and propagate to the caller.
     */
    public static void startIntent(Context context, Intent intent) {


        if (context != null) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 20001);
            } else {
                // 非 Activity 的 context 需要新任务栈标记才能启动页面
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        }
    }

}
