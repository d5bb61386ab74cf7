package com.garlerix.screen.record.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.lifecycle.LifecycleManager;
import com.dream.era.common.utils.FileUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.dream.era.global.api.IGlobalSDKApi;
import com.dream.era.global.api.manager.DependManager;
import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.feature.storage.StorageBean;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils;
import com.garlerix.screen.record.ui.SplashActivity;
import com.garlerix.screen.record.ui.dialog.DefinitionOptionDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's folders, its screen size, and the ways into and out of the app.
 */
public class ScrUtils {

    private static final String TAG = "ScrUtils";
    private static final long HOUR_MS = 60L * 60L * 1000L;
    private static final long DAY_MS = 24L * HOUR_MS;

    /**
     * Width (the short side), height and density dpi of the screen, as MainActivity measured them.
     */
    public static int[] screenSize;

    private static Context appContext;

    public static void attachContext(Context context, Context fallback) {
        Context chosen = context != null ? context : fallback;
        if (chosen != null) {
            appContext = chosen.getApplicationContext() != null ? chosen.getApplicationContext() : chosen;
        }
    }

    private static Context context() {
        return appContext != null ? appContext : XBApplication.instance;
    }

    // ---------------------------------------------------------------- folders

    private static File appDir(Context context, String type, String name) {
        Context ctx = context != null ? context : context();
        File base = ctx.getExternalFilesDir(type);
        if (base == null) {
            base = new File(ctx.getFilesDir(), type == null ? "files" : type);
        }
        return new File(base, name);
    }

    /**
     * The folder of the recordings and edited videos: the storage chosen in the settings, else the app's own
     * Movies folder.
     */
    public static File getVideoDir(Context context) {
        StorageBean storage = StorageUtil.getStorageBean(context != null ? context : context());
        return storage != null ? new File(storage.getPath()) : appDir(context, Environment.DIRECTORY_MOVIES, "garlerix");
    }

    public static File getVideoDir() {
        return getVideoDir(context());
    }

    public static File getRecordDir(Context context) {
        return getVideoDir(context);
    }

    /**
     * The folder shared over Wi-Fi: the videos.
     */
    public static File getSaveDir(Context context) {
        return getVideoDir(context);
    }

    public static File getCoverDir(Context context) {
        return appDir(context, null, "cover");
    }

    public static File getEditTempDir(Context context) {
        return appDir(context, null, "edit_temp");
    }

    public static File getTempDir(Context context) {
        return appDir(context, null, "temp");
    }

    // ---------------------------------------------------------------- screen

    public static int[] getScreenSize() {
        if (screenSize == null) {
            String saved = SharePrefHelper.getInstance2().getString("xb_screen_size", "");
            String[] parts = TextUtils.isEmpty(saved) ? new String[0] : saved.split("#");
            if (parts.length == 3) {
                try {
                    screenSize = new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
                } catch (NumberFormatException e) {
                    Logger.e(TAG, "getScreenSize() " + e.getLocalizedMessage(), e);
                }
            }
        }
        if (screenSize == null) {
            DisplayMetrics metrics = context().getResources().getDisplayMetrics();
            return new int[]{Math.min(metrics.widthPixels, metrics.heightPixels),
                    Math.max(metrics.widthPixels, metrics.heightPixels), metrics.densityDpi};
        }
        return screenSize;
    }

    public static int getScreenWidth() {
        return getScreenSize()[0];
    }

    public static int getScreenHeight() {
        return getScreenSize()[1];
    }

    /**
     * The largest definition that can be recorded: the short side of the screen; 0 when unknown.
     */
    public static int getMaxDefinition() {
        int[] size = getScreenSize();
        return Math.max(0, Math.min(size[0], size[1]));
    }

    // ---------------------------------------------------------------- texts

    public static String formatFileSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = Math.max(0L, size);
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? String.format(Locale.US, "%d%s", (long) value, units[unit])
                : String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    public static String formatSize(long size) {
        return formatFileSize(size);
    }

    public static String formatNumber(float value) {
        return FileUtils.formatFloat(value);
    }

    /**
     * A keeping time such as 1小时, 3天.
     */
    public static String formatDuration(long durationMs) {
        if (durationMs >= DAY_MS) {
            return String.format(UIUtils.getStringRes(R.string.scr_time_days), durationMs / DAY_MS);
        }
        return String.format(UIUtils.getStringRes(R.string.scr_time_hours), Math.max(1L, durationMs / HOUR_MS));
    }

    /**
     * The time left before a video in the recycle bin is deleted, such as 2天3小时 or 5小时10分钟.
     */
    public static String formatRemainingTime(long remainingMs) {
        long ms = Math.max(0L, remainingMs);
        if (ms >= DAY_MS) {
            return String.format(UIUtils.getStringRes(R.string.scr_time_days_hours), ms / DAY_MS, ms % DAY_MS / HOUR_MS);
        }
        return String.format(UIUtils.getStringRes(R.string.scr_time_hours_minutes), ms / HOUR_MS, ms % HOUR_MS / 60000L);
    }

    public static String getPrivacyPolicyUrl() {
        return UIUtils.getStringRes(R.string.privacy_policy_url);
    }

    public static String getPrivacyUrl() {
        return getPrivacyPolicyUrl();
    }

    public static String getPolicyUrl() {
        return getPrivacyPolicyUrl();
    }

    // ---------------------------------------------------------------- threads and toasts

    public static boolean isMainThread() {
        return UIUtils.isMainThread();
    }

    /**
     * Video covers are made on a worker thread.
     */
    public static boolean isAsyncLoadEnabled() {
        return true;
    }

    public static void showToast(final Context context, final String message, long durationMs) {
        final int duration = durationMs > 2000L ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Runnable show = () -> XBToast.makeToast(context, duration, message).show();
        if (isMainThread()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    // ---------------------------------------------------------------- screens

    /**
     * Opens the main screen; the params become its string extras (key_tab_position,
     * guide_float/permission, ...).
     */
    public static void startMainActivity(Context context, Map<String, String> params) {
        Context ctx = context != null ? context : context();
        Intent intent = new Intent(ctx, MainActivity.class);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        ctx.startActivity(intent);
    }

    public static void startMainActivity(Context context) {
        startMainActivity(context, null);
    }

    public static void startWithParams(Activity activity, Map<String, String> params) {
        startMainActivity(activity, params);
    }

    public static void openPermissionGuide(Context context, Map<String, String> params) {
        startMainActivity(context, params);
    }

    /**
     * The settings tab of the main screen.
     */
    public static void openSettings(Activity activity) {
        Map<String, String> params = new java.util.HashMap<>();
        params.put("key_tab_position", "TAB_SETTINGS");
        startMainActivity(activity, params);
    }

    /**
     * The video definition choice, as in the settings tab.
     */
    public static void showQualitySetting(Activity activity) {
        new DefinitionOptionDialog<>(activity, ScrSettingDataUtils.getDialogData(ScrSettingDataUtils.DIALOG_KEY_DEFINITION), null).show();
    }

    public static void openUrl(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ToolUtils.startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openFeedback() {
        AppMarketUtils.openFeedback();
    }

    /**
     * Closes every screen and ends the process.
     */
    public static void closeApp() {
        Logger.d(TAG, "closeApp() called;");
        List<Activity> activities = new ArrayList<>(LifecycleManager.Singleton.INSTANCE.activities);
        for (Activity activity : activities) {
            activity.finish();
        }
        IGlobalSDKApi api = DependManager.getGlobalSdkApi();
        if (api != null) {
            api.onKillProcess(context());
        }
        Process.killProcess(Process.myPid());
    }

    /**
     * Starts the app again from its launcher, e.g. after the language was changed.
     */
    public static void restartApp() {
        Context ctx = context();
        Intent intent = new Intent(ctx, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(intent);
        Process.killProcess(Process.myPid());
    }
}
