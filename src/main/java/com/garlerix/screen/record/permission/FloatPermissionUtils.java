/*
 * Checks whether the app may draw overlays and shows a guide dialog for that permission.
 * hasFloatPermission returns false for a null context, and otherwise the result of
 * Settings.canDrawOverlays. showFloatPermissionDialog builds and shows the guide dialog only while
 * the activity is alive.
 */
package com.garlerix.screen.record.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.ui.dialog.FloatPermissionGuideDialog;

/**
 * <p>Title: FloatPermissionUtils</p>
 * <p>Desc: 判断是否拥有悬浮窗口权限</p>
 */

public class FloatPermissionUtils {
    /**
     * 判断是否拥有悬浮窗口权限
     *
     * @param context context
     * @return boolean
     */
    public static boolean hasFloatPermission(Context context) {
        boolean result = false;
        if (context == null) {
            return result;
        }


        String str1 = Build.BRAND;
        // 品牌判断的结果目前未被使用
        boolean isxiaoMi = !TextUtils.isEmpty(str1) && str1.toLowerCase().equals("xiaomi");


        result = Settings.canDrawOverlays(context);
        return result;
    }

    public static void showFloatPermissionDialog(Activity activity) {
        Logger.info("FloatPermissionUtils", "showDialogFloatPermissionSettings() called;");
        // A finishing or destroyed activity has no usable window for a dialog, so the call just
        // logs and returns.
        if (activity.isFinishing() || activity.isDestroyed()) {
            Logger.error("FloatPermissionUtils", "showDialogFloatPermissionSettings() 失败 error activity is finish；");
            return;
        }
        FloatPermissionGuideDialog dialog = new FloatPermissionGuideDialog(activity,
                null);
        dialog.show();
    }


}
