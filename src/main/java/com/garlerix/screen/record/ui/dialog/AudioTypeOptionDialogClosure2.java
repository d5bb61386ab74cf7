/*
 * Debounced click handler for the audio type dialog that holds no state of its own.
 */
package com.garlerix.screen.record.ui.dialog;

import android.view.View;

import com.dream.era.common.listener.DebouncingOnClickListener;

class AudioTypeOptionDialogClosure2 extends DebouncingOnClickListener {
    AudioTypeOptionDialogClosure2() {
    }

    @Override
    public final void doClick(View view) {
        throw null;
    }
}
