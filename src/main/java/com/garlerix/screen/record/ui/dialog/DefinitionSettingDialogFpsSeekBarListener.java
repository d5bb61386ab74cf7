/*
 * Writes the fps seek bar's position into the dialog's fps field and "FPS" label, using progress
 * as an index into fpsValues.
 */
package com.garlerix.screen.record.ui.dialog;

import android.widget.SeekBar;

class DefinitionSettingDialogFpsSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final DefinitionSettingDialog dialog;

    public DefinitionSettingDialogFpsSeekBarListener(DefinitionSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Out-of-range progress is ignored; for example, progress 8 gives 120 and shows "120FPS".
        if (progress < DefinitionSettingDialog.fpsValues.length) {
            dialog.fps = DefinitionSettingDialog.fpsValues[progress];
            dialog.fpsText.setText(dialog.fps + "FPS");
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
