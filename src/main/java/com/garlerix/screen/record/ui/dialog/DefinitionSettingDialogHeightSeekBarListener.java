/*
 * Maps the height seek bar's progress through ScrDefinitionCompatHelper.supportedHeights into the
 * dialog's height field and its "P" label.
 */
package com.garlerix.screen.record.ui.dialog;

import android.widget.SeekBar;

import com.garlerix.screen.record.recorder.manager.ScrDefinitionCompatHelper;

class DefinitionSettingDialogHeightSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final DefinitionSettingDialog dialog;

    public DefinitionSettingDialogHeightSeekBarListener(DefinitionSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // The bound is a fixed 27 rather than the table length, so supportedHeights must hold at
        // least 27 entries for every accepted progress to index it.
        if (progress < 27) {
            dialog.height = ScrDefinitionCompatHelper.supportedHeights[progress];
            dialog.definitionText.setText(dialog.height + "P");
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
