/*
 * Click handler for the permission switch that asks for storage write and audio recording
 * together; StoragePermissionResultCallback handles the results.
 */
package com.garlerix.screen.record.ui.fragment

import android.view.View

import com.garlerix.screen.record.permission.PermissionManager

/**
 * 权限开关的点击监听器
 */
internal class MyVideoFragmentStoragePermissionClickListener(val fragment: MyVideoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        PermissionManager.getInstance()
            .requestPermissionsWithCallback(fragment.activity, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO), StoragePermissionResultCallback(this))
    }
}
