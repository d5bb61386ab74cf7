package com.garlerix.screen.record.recorder.helper;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.recorder.ScrRecorderSDK;

/**
 * Deferred actions posted by the recorder helpers; the index picks the action for its target.
 */
class ActionRunnable implements Runnable {

    public final int index;
    public final Object target;

    ActionRunnable(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        switch (index) {
            case 0:
                // CodecProjectionCallback: the projection ended while the screen was off, so the
                // recording ends through the app's own stop path.
                Logger.d("XBRecorderHelper", "息屏后录屏授权被系统结束，停止录制");
                ScrRecorderSDK.stopRecording();
                break;
            case 3:
                // XBFloatMenuViewHelper: close the float menu once the clicked item has run.
                XBFloatViewManager.getInstance().hideFloatView(FloatViewEnum.RECORDER_FLOAT_MENU_VIEW);
                break;
            default:
                break;
        }
    }
}
