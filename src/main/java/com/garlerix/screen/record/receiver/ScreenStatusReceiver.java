/*
 * Stops the current recording when a broadcast carries the configured target action and the
 * screen-off setting is enabled. Both action strings are public fields that the code assigning
 * this receiver must set before any broadcast arrives.
 */
package com.garlerix.screen.record.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlerix.screen.record.recorder.ScrRecorderSDK;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;

public class ScreenStatusReceiver extends BroadcastReceiver {

    /**
     * Both fields must be non-null, because onReceive calls equals on each of them.
     */
    public String excludedAction;
    public String targetAction;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // 排除的广播
        if (this.excludedAction.equals(action)) {
            return;
        }
        if (!this.targetAction.equals(intent.getAction())) {
            return;
        }
        // A matching broadcast is ignored unless the screen-off setting is on.
        boolean screenOffSupport = ScrSettingDataHelper.getInstance().isScreenOffSupported();
        if (screenOffSupport) {
            ScrRecorderSDK.stopRecording();
        }
    }
}
