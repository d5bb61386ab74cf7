/*
 * Hides the camera overlay's controls when run, by calling setControlsVisible(false) on the
 * CameraFloatView it was built with.
 */
package com.garlerix.screen.record.recorder.helper;

class CameraFloatViewHideControlsTask implements Runnable {
    public final CameraFloatView cameraFloatView;

    public CameraFloatViewHideControlsTask(CameraFloatView cameraFloatView) {
        this.cameraFloatView = cameraFloatView;
    }

    @Override
    public final void run() {
        this.cameraFloatView.setControlsVisible(false);
    }
}
