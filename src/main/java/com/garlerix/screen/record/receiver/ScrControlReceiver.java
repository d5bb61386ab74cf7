/*
 * Receives a broadcast, logs it, and passes the intent unchanged to the notification helper
 * singleton's action handler.
 */
package com.garlerix.screen.record.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.recorder.helper.XBNotificationHelper;

public class ScrControlReceiver extends BroadcastReceiver {
    public ScrControlReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Uses the same tag and message as ScrContentReceiver, so log lines from the two receivers
        // cannot be told apart.
        Logger.d("ScrNotificationReceiver", "onReceive() called;");
        XBNotificationHelper.getInstance().handleAction(intent);
    }
}
