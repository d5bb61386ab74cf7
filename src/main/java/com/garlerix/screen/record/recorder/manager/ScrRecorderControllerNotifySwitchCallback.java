/*
 * Dialog callback that, on confirm, turns the notification setting on and then has the recorder
 * manager set up its service notification; cancel does nothing.
 */
package com.garlerix.screen.record.recorder.manager;

import com.dream.era.common.listener.ICallback;

class ScrRecorderControllerNotifySwitchCallback implements ICallback {

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        ScrSettingDataHelper.Singleton.instance.setNotifyEnabled(true);
        ScrRecorderManager.Singleton.instance.initServiceNotify();
    }

    ScrRecorderControllerNotifySwitchCallback() {
    }

}
