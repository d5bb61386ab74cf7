/*
 * ICallback that ignores cancel. On confirm it first fetches the shared-preference helper, whose
 * result is not kept.
 */
package com.garlerix.screen.record.ui.dialog;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.listener.ICallback;

class AudioTypeOptionDialogVipCheckCallback implements ICallback {
    AudioTypeOptionDialogVipCheckCallback() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        SharePrefHelper.getInstance2();
        throw null;
    }
}
