/*
 * Permission callback whose onGranted throws a NullPointerException for every request code, while
 * onDenied ignores the message.
 */
package com.garlerix.screen.record.utils;

import com.garlerix.screen.record.permission.PermissionManager;

class ImageSaveHelperPermissionCallback implements PermissionManager.OnRequestPermissionsCallback {
    @Override
    public void onGranted(int requestCode) {
        throw new NullPointerException();
    }

    @Override
    public void onDenied(String errMsg) {
    }
}
