/*
 * Counts recording time: each run adds a fixed 1000 ms to the helper's duration, e.g. five runs
 * give 5000, then pushes the new status.
 */
package com.garlerix.screen.record.recorder.helper;

import java.util.TimerTask;

/**
 * 录制时长计时
 */
class CodecTimerTask extends TimerTask {

    private final XBCodecHelper helper;

    public CodecTimerTask(XBCodecHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.duration += 1000;
        helper.notifyStatus();
    }

}
