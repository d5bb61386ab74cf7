package com.garlerix.screen.record.ui.dialog;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.listener.ICallback;

class AudioTypeOptionDialogClosure7x1 implements ICallback {
    AudioTypeOptionDialogClosure7x1() {
    }

    @Override
    public final void onCancel() {
    }

    /**
     * Only success is handled. Cancelling does nothing.
     */
    @Override
    public final void onConfirm() {
        SharePrefHelper.getInstance2();
        throw null;
    }
}
