/*
 * Bottom dialog laid out from dialog_audio_type_option, holding the sample-rate and bitrate tables
 * that its slider listeners index by progress.
 */
package com.garlerix.screen.record.ui.dialog;

import android.content.Context;

import com.dream.era.common.base.BottomDialogBase;
import com.garlerix.screen.record.R;

public class AudioTypeOptionDialog<T> extends BottomDialogBase {

    /**
     * Eight sample rates in Hz, picked by sample-rate slider progress 0 to 7.
     */
    public static final int[] SAMPLE_RATES = {8000, 11025, 16000, 22050, 32000, 44100, 48000, 96000};
    /**
     * Ten bitrate steps, picked by bitrate slider progress 0 to 9; for example, progress 3 gives
     * 128.
     */
    public static final int[] BITRATES = {64, 80, 96, 128, 192, 256, 320, 400, 480, 510};
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_audio_type_option;
    }

    protected AudioTypeOptionDialog(Context context) {
        super(context);
    }

}
