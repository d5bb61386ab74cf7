/*
 * Dispatches permission and settings results by request code. One code refreshes the
 * floating-window manager's permission flag. Code 100 reacts to a storage permission result with a
 * settings dialog or a toast, and 101 handles the return from the app settings screen opened by
 * StorageDialogPositiveListener.
 */
package com.garlerix.screen.record.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.Toast;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.permission.FloatPermissionUtils;
import com.garlerix.screen.record.permission.PermissionManager;
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager;

public class PermissionUtils {

    public static void handlePermissionResult(Activity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 20001:
                // 全局启用悬浮窗权限
                boolean hasPermission = FloatPermissionUtils.hasFloatPermission(activity);
                XBFloatViewManager.getInstance().setHasPermission2(hasPermission);

                break;
            case 100:
                // Null or empty results are only logged, and only the first entry is checked.
                if (grantResults != null && grantResults.length > 0) {
                    // A first result other than 0 (PackageManager.PERMISSION_GRANTED) means
                    // denied. The dialog cannot be cancelled, and its positive button opens app
                    // settings with request code 101.
                    if (grantResults[0] != 0) {
                        new AlertDialog.Builder(activity).setTitle("存储权限不可用")
                                .setMessage("请在-应用设置-权限-中，允许应用使用存储权限来保存用户数据")
                                .setPositiveButton("立即开启", new StorageDialogPositiveListener(activity))
                                .setNegativeButton(UIUtils.getStringRes(2131689610), new StorageDialogNegativeListener())
                                .setCancelable(false).show();
                    } else {
                        Toast toast = XBToast.makeToast(activity, 1, UIUtils.getStringRes(2131689879));
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } else {
                    Logger.d("PermissionUtils", "handleStoragePermission() 参数异常，返回");
                }

                break;

            // Storage permission must also be held; without it nothing is shown.
            case 101:
                // 从设置页返回后，如果没有悬浮窗权限，则弹窗申请
                if (PermissionManager.getInstance().hasStoragePermission(activity) && activity != null
                        && !FloatPermissionUtils.hasFloatPermission(activity)) {
                    FloatPermissionUtils.showFloatPermissionDialog(activity);
                }

                break;
            default:
                break;
        }
    }

}
