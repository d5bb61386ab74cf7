package com.garlerix.screen.record.recorder.manager;

import android.app.Activity;

import com.dream.era.common.listener.ICallback;
import com.garlerix.screen.record.permission.PermissionHelper;

/**
 * Confirm handler that passes the stored activity and the status task's extra on to the storage
 * and audio permission flow.
 */
class ScrRecorderControllerPermissionHintCallback implements ICallback {

    public final ScrRecorderControllerStatusChangeTask outer;

    ScrRecorderControllerPermissionHintCallback(final ScrRecorderControllerStatusChangeTask outer, Activity activity) {
        this.outer = outer; this.activity = activity;
    }

    public final Activity activity;

    /**
     * Cancelling does nothing.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        PermissionHelper.tryShowStorageAndAudioPermission2(activity, outer.extra);
    }
}
