/*
 * Plain click listener, without debouncing, that holds no state.
 */
package com.garlerix.screen.record.ui.dialog;

import android.view.View;

class AudioTypeOptionDialogClosure8 implements View.OnClickListener {
    AudioTypeOptionDialogClosure8() {
    }

    @Override
    public final void onClick(View view) {
        throw null;
    }
}
