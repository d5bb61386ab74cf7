/*
 * Plain click listener, without debouncing, that holds no state of its own.
 */
package com.garlerix.screen.record.ui.dialog;

import android.view.View;

class AudioTypeOptionDialogClosure11 implements View.OnClickListener {
    AudioTypeOptionDialogClosure11() {
    }

    @Override
    public final void onClick(View view) {
        throw null;
    }

}
