/*
 * Keeps the dialog's bitrate field and its "Mbps" label in step with the bitrate seek bar, using
 * progress as an index into bitrateValues.
 */
package com.garlerix.screen.record.ui.dialog;

import android.widget.SeekBar;

class DefinitionSettingDialogBitrateSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final DefinitionSettingDialog dialog;

    public DefinitionSettingDialogBitrateSeekBarListener(DefinitionSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Progress past the table's end is ignored and the previous value stays; for example,
        // progress 2 sets 4 and shows "4Mbps".
        if (progress < DefinitionSettingDialog.bitrateValues.length) {
            dialog.bitrate = DefinitionSettingDialog.bitrateValues[progress];
            dialog.bitrateText.setText(dialog.bitrate + "Mbps");
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
