/*
 * Positive-button listener that opens this app's system settings page from the stored activity.
 */
package com.garlerix.screen.record.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class StorageDialogPositiveListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public StorageDialogPositiveListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // Request code 101 is the case PermissionUtils.handlePermissionResult treats as a return
        // from settings.
        activity.startActivityForResult(intent, 101);
    }
}
