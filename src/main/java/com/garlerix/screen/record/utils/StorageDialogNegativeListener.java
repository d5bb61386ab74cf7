/*
 * Negative-button listener for the storage dialog; its onClick does nothing, so the press only
 * closes the dialog.
 */
package com.garlerix.screen.record.utils;

import android.content.DialogInterface;

class StorageDialogNegativeListener implements DialogInterface.OnClickListener {
    public StorageDialogNegativeListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
