/*
 * Cancel listener for the audio type dialog. It holds no state and reads only the shared
 * SAMPLE_RATES table.
 */
package com.garlerix.screen.record.ui.dialog;

import android.content.DialogInterface;

class AudioTypeOptionDialogCancelListener implements DialogInterface.OnCancelListener {
    AudioTypeOptionDialogCancelListener() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int[] sampleRates = AudioTypeOptionDialog.SAMPLE_RATES;
        throw null;
    }
}
