/*
 * Ties the camera to the TextureView's surface lifetime: the camera is opened once the surface
 * becomes available and the stored device is closed when the surface is destroyed.
 */
package com.garlerix.screen.record.recorder.helper;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.dream.era.common.utils.Logger;

class CameraTextureListener implements TextureView.SurfaceTextureListener {

    private static final String TAG = "XBCameraView";

    private final XBCameraView cameraView;

    public CameraTextureListener(XBCameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        int i = XBCameraView.DEFAULT_INDEX;
        // openCamera reads the view's size and the opened device later needs its SurfaceTexture,
        // so opening waits for this callback.
        cameraView.openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Logger.d(TAG, "surfaceChanged() called: 相机视图发生改变：width = " + width + ", height = " + height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        try {
            // If close throws, the error is logged and the field is left set.
            if (null != cameraView.cameraDevice) {
                cameraView.cameraDevice.close();
                cameraView.cameraDevice = null;
            }
        } catch (Throwable e) {
            Logger.e(TAG, e.getLocalizedMessage(), e);
        }
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
