/*
 * Reacts to the media projection ending by clearing the auto-record flag and stopping recording
 * through CodecSDK. On API level 36 and above, with a service present, it also checks whether the
 * screen is off and, if so, queues ActionRunnable with action 0 on the helper's main handler.
 */
package com.garlerix.screen.record.recorder.helper;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.PowerManager;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.codec.CodecSDK;
import com.garlerix.screen.record.control.AutoStopManager;

class CodecProjectionCallback extends MediaProjection.Callback {

    private static final String TAG = "XBRecorderHelper";

    private final XBCodecHelper helper;

    public CodecProjectionCallback(XBCodecHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.d(TAG, "MediaProjection.Callback() called; 回调停止录制了；直接调用；CodecSDK.stop()");
        if (Build.VERSION.SDK_INT >= 36) {
            if (helper.service != null) {
                //判断屏幕是否为息屏幕
                PowerManager powerManager = ((PowerManager) helper.service.getSystemService(Context.POWER_SERVICE));
                if (powerManager != null) {
                    boolean screenOn = powerManager.isInteractive();
                    // Only a non-interactive screen queues the action; it is only posted here, so
                    // the stop calls below run without waiting for it.
                    if (!screenOn) {
                        helper.mainHandler.post(new ActionRunnable(0, this));
                    }
                }
            }
        }
        AutoStopManager.getInstance().setAutoRecording2(false);
        CodecSDK.stopRecording();
    }

}
