/*
 * Checks whether one app operation is allowed on devices whose manufacturer string matches a
 * single value, and opens a vendor permission editor, falling back to the app's settings page. The
 * check returns true at once for other manufacturers and for API 26 and above, so only older
 * matching devices reach the reflective AppOpsManager call, and any failure there reports false.
 */
package com.garlerix.screen.record.utils

import android.app.Activity
import android.content.Intent
import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process
import com.dream.era.common.utils.AppUtils
import com.dream.era.common.utils.Logger
import com.garlerix.screen.record.permission.FloatPermissionCompat5xHelper

/**
 * 小米的弹窗权限问题
 */
object XiaoMiDialogUtils {

    /**
     * 通过 AppOpsManager 检查小米设备上 10021 操作是否被允许
     * @param context Context
     * @return true 表示允许；非小米设备或 Android 8.0 及以上直接返回 true
     */
    fun isAllowed2(context: Activity): Boolean {
        if (!"xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)) {
            Logger.d(
                "XiaoMiDialogUtils",
                "isAllowed() 不是小米渠道，直接返回 true,表示有这个权限"
            )
            return true
        }
        // Matching devices on API 26 or newer are treated as allowed without querying
        // AppOpsManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true
        }
        val ops =
            context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
        try {
            // The int-op overload is looked up by reflection; a null service through ops!!, a
            // missing method or a non-Int result all throw into the catch, so the method returns
            // false.
            val method = ops!!.javaClass.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java
            )
            val result = method.invoke(
                ops,
                10021,
                Process.myUid(),
                AppUtils.getPackageName()
            ) as Int
            // Only MODE_ALLOWED counts; any other mode the check returns, such as ignored or
            // errored, yields false.
            return result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            Logger.e("===", "not support")
        }
        return false
    }

    /**
     * Opens MIUI's permission editor of this app (where "background pop-up" is granted), or the
     * app's system settings when there is none.
     */
    fun gotoPermission(activity: Activity) {
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
        intent.putExtra("extra_pkgname", AppUtils.getPackageName())
        // The fallback runs only when ToolUtils.startActivitySafely returns false for this
        // explicit component intent.
        if (!ToolUtils.startActivitySafely(activity, intent)) {
            FloatPermissionCompat5xHelper.openAppDetailsSettings(activity)
        }
    }
}
