/*
 * ICallback whose onCancel is empty, so a cancel has no effect; only confirm has a body.
 */
package com.garlerix.screen.record.ui.dialog;

import com.dream.era.common.listener.ICallback;

class AudioTypeOptionDialogClosure11x2 implements ICallback {
    AudioTypeOptionDialogClosure11x2() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        throw null;
    }
}
