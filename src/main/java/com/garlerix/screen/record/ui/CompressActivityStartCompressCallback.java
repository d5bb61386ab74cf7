/*
 * Wraps a CompressActivity as an ICallback: confirming starts compression on that activity, and
 * cancelling does nothing.
 */
package com.garlerix.screen.record.ui;

import com.dream.era.common.listener.ICallback;

class CompressActivityStartCompressCallback implements ICallback {
    public final CompressActivity activity;

    public CompressActivityStartCompressCallback(CompressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        activity.startCompress();
    }
}
