package com.garlerix.screen.record

import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.appcompat.app.AppCompatActivity
import com.dream.era.common.language.MultiLanguages
import com.garlerix.screen.record.permission.PermissionManager
import com.garlerix.screen.record.utils.PermissionUtils

abstract class BaseActivity : AppCompatActivity() {

    final override fun attachBaseContext(newBase: Context) {
        // Every activity wraps its base context through MultiLanguages.wrapContext; final so
        // subclasses cannot skip it.
        super.attachBaseContext(MultiLanguages.wrapContext(newBase));
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionUtils sees every result, even when the size check below rejects it.
        PermissionUtils.handlePermissionResult(this, requestCode, grantResults)

        // Mismatched or empty arrays, as when a request is interrupted, notify neither callback.
        if (grantResults.isNotEmpty() && permissions.isNotEmpty() && permissions.size == grantResults.size) {
            // 第一个未被授予的权限
            val grantResultIndex = grantResults.indexOfFirst { it != PERMISSION_GRANTED }
            // A denied permission at this index is reported with its name, and all granted with
            // the request code.
            if (grantResultIndex >= 0) {
                PermissionManager.getInstance().notifyPermissionDenied(permissions[grantResultIndex])
            } else {
                PermissionManager.getInstance().notifyPermissionGranted(requestCode)
            }
        }
    }

}
