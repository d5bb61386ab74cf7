/*
 * Click handler for one option row: it passes its item to the dialog's callback, when one is set,
 * and then dismisses the dialog.
 */
package com.garlerix.screen.record.recorder.helper;

import android.view.View;

import com.garlerix.screen.record.recorder.model.ItemCore;

class OrientationDialogFloatViewItemClickListener implements View.OnClickListener {
    public final OrientationDialogFloatView dialog;
    public final ItemCore item;

    public OrientationDialogFloatViewItemClickListener(OrientationDialogFloatView dialog, ItemCore item) {
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.optionCallback != null) {
            dialog.optionCallback.onItemSelected(item);
        }
        // Dismiss runs even when no callback is set, so tapping any row closes the dialog.
        dialog.dismiss();

    }
}
