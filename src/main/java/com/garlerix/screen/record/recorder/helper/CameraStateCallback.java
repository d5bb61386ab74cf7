/*
 * Drives a camera2 device once it opens: it sizes the TextureView's buffer, builds a preview
 * request aimed at the view's surface, and opens a capture session whose outputs are that surface
 * plus the owning XBCameraView's ImageReader surface. It reads and writes the owner's public
 * fields directly, storing cameraDevice on open and captureSession on configure, and clearing
 * cameraDevice on disconnect or error. Results reach the owner's callback as onSuccess once the
 * repeating preview is running, or as onFailed with code 201 on each failure path that reports
 * one.
 */
package com.garlerix.screen.record.recorder.helper;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;
import android.view.TextureView;

import com.dream.era.common.utils.Logger;

import java.util.Arrays;

class CameraStateCallback extends CameraDevice.StateCallback {

    private static final String TAG = "XBCameraView";

    private final XBCameraView cameraView;

    public CameraStateCallback(XBCameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public void onOpened(final CameraDevice cameraDevice) {
        Logger.d(TAG, "onOpened() called;");
        cameraView.cameraDevice = cameraDevice;
        final TextureView textureView = cameraView.textureView;

        SurfaceTexture surfaceTexture;
        Surface previewSurface;
        try {
            surfaceTexture = textureView.getSurfaceTexture();
            // The buffer takes the view's size, e.g. 1080x1920 for a 1080 by 1920 px view; if the
            // texture is not available yet, getSurfaceTexture returns null and the resulting
            // exception lands in the outer catch as 201.
            surfaceTexture.setDefaultBufferSize(textureView.getWidth(), textureView.getHeight());
            previewSurface = new Surface(surfaceTexture);
            // 针对显示生成 builder
            final CaptureRequest.Builder mRequestBuilder = cameraView.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            // Only the preview surface is a target, so the repeating request fills the view while
            // the ImageReader surface is merely registered with the session.
            mRequestBuilder.addTarget(previewSurface);
            // 创建会话
            cameraView.cameraDevice.createCaptureSession(Arrays.asList(previewSurface, cameraView.imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Logger.d(TAG, "onConfigureFailed() 配置失败");
                    if (null != cameraView.callback) {
                        cameraView.callback.onFailed(201, "配置失败");
                    }
                }

                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // The device may have been closed and nulled by onDisconnected, onError or the
                    // texture listener while the session was still configuring.
                    if (null == cameraView.cameraDevice) {
                        if (null != cameraView.callback) {
                            cameraView.callback.onFailed(201, "mCameraDevice == null");
                        }
                        return;
                    }
                    cameraView.captureSession = session;
                    try {
                        // 配置对焦方式 有固定，而定，根据不同手机，还需要处理
                        mRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                    } catch (Throwable e) {
                        Logger.e(TAG, e.getLocalizedMessage(), e);
                    }
                    // If building or starting the repeating request throws, the error is only
                    // logged and the callback receives neither onSuccess nor onFailed.
                    try {
                        CaptureRequest captureRequest = mRequestBuilder.build();
                        cameraView.captureSession.setRepeatingRequest(captureRequest, null, cameraView.backgroundHandler);
                        if (null != cameraView.callback) {
                            cameraView.callback.onSuccess();
                        }
                    } catch (Throwable e) {
                        Logger.e(TAG, e.getLocalizedMessage(), e);
                    }
                }

            }, cameraView.backgroundHandler);

        } catch (Throwable e) {
            Logger.e(TAG, e.getLocalizedMessage(), e);
            if (null != cameraView.callback) {
                cameraView.callback.onFailed(201, "开启预览失败");
            }
        }
    }

    @Override
    public void onDisconnected(CameraDevice cameraDevice) {
        Logger.d(TAG, "onDisconnected() called;");
        try {
            // Closes the stored device rather than the argument, and only when one is stored.
            if (null != cameraView.cameraDevice) {
                cameraView.cameraDevice.close();
                cameraView.cameraDevice = null;
            }
        } catch (Throwable e) {
            Logger.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    /**
     * 开启摄像头失败；
     */
    @Override
    public void onError(CameraDevice cameraDevice, int error) {
        Logger.d(TAG, "onError() 摄像头开启失败 error = " + error);
        cameraDevice.close();
        // The field is cleared only if it still holds this device, so a different device stored
        // meanwhile is kept.
        if (cameraView.cameraDevice == cameraDevice) {
            cameraView.cameraDevice = null;
        }
        if (null != cameraView.callback) {
            cameraView.callback.onFailed(201, "摄像头开启失败");
        }
    }

}
