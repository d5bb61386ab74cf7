/*
 * MediaRecorder error callback; onError throws a NullPointerException on every call, whatever
 * error codes it receives.
 */
package com.garlerix.screen.record.recorder.helper;

import android.media.MediaRecorder;

class XBRecorderHelperMediaRecorderErrorListener implements MediaRecorder.OnErrorListener {
    @Override
    public final void onError(MediaRecorder mediaRecorder, int i, int i2) {
        throw null;
    }
}
