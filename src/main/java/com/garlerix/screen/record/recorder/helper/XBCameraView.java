/*
 * Manages a camera2 preview on a TextureView: openCamera prepares worker and main handlers, the
 * view transform and an ImageReader, then opens the device with stateCallback, whose callbacks
 * fill cameraDevice and captureSession. closeCamera releases session, device and reader, and
 * startPreview runs both to restart. The fields are public and are read and written by the state
 * and texture listeners, so they form the state shared between them. Failures from opening reach
 * callback.onFailed with 101 when camera permission is missing and 201 otherwise.
 */
package com.garlerix.screen.record.recorder.helper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.permission.PermissionHelper;

import java.nio.ByteBuffer;

/**
 * 摄像头预览view
 */
public class XBCameraView {

    private static final String TAG = "XBCameraView";

    /**
     * DEFAULT_INDEX 设置默认摇头的摄像头（0：后置；1：前置）；
     */
    public static final int DEFAULT_INDEX = 0;

    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    public Context context;
    public TextureView textureView;

    /**
     * 摄像头的下标
     */
    public int cameraId = DEFAULT_INDEX;
    /**
     * 0， 90， 180， 270
     */
    public int rotation;
    /**
     * 工作线程
     */
    public Handler backgroundHandler;
    /**
     * 主线程，刷新要到主线程，
     */
    public Handler mainHandler;

    public CameraManager cameraManager;

    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public ImageReader imageReader;
    public ICameraOpenCallback callback;
    /**
     * Receives the opened device; if left null, CameraManager.openCamera rejects it and the
     * failure is reported as 201.
     */
    public CameraDevice.StateCallback stateCallback;

    /**
     * 释放会话、摄像头和ImageReader
     */
    public final void closeCamera() {
        // Each release sits in its own try, so a close that throws does not stop the later ones
        // and the field is nulled anyway; calling again with all fields null does nothing.
        try {
            if (captureSession != null) {
                try {
                    captureSession.close();
                } catch (Throwable e) {
                    Logger.d(TAG, e.getLocalizedMessage());
                }
                captureSession = null;
            }
            if (cameraDevice != null) {
                try {
                    cameraDevice.close();
                } catch (Throwable e) {
                    Logger.d(TAG, e.getLocalizedMessage());
                }
                cameraDevice = null;
            }
            if (imageReader != null) {
                try {
                    imageReader.close();
                } catch (Throwable e) {
                    Logger.d(TAG, e.getLocalizedMessage());
                }
                imageReader = null;
            }
        } catch (Throwable e) {
            Logger.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    /**
     * 按旋转角度调整预览的变换矩阵
     */
    public final void configureTransform() {
        Matrix matrix = new Matrix();
        // 90 and 270 swap the axes; e.g. rotation 90 on a 1080x1920 view maps corners
        // (0,0),(1080,0),(0,1920),(1080,1920) to (0,1920),(0,0),(1080,1920),(1080,0), a quarter
        // turn fitted back into the same box.
        if (rotation % 180 == 90) {
            int width = textureView.getWidth();
            int height = textureView.getHeight();
            float[] src = new float[]{0.0F, 0.0F, width, 0.0F, 0.0F, height, width, height};
            // 270 uses the opposite corner order, sending (0,0) to (W,0) and (W,0) to (W,H).
            float[] dst = rotation == 90
                    ? new float[]{0.0F, height, 0.0F, 0.0F, width, height, width, 0.0F}
                    : new float[]{width, 0.0F, width, height, 0.0F, 0.0F, 0.0F, height};
            matrix.setPolyToPoly(src, 0, dst, 0, 4);
        } else if (rotation == 180) {
            // 180 is a plain turn about the centre; the int halves drop any .5, e.g. a width of
            // 1081 gives 540.
            matrix.postRotate(180.0F, textureView.getWidth() / 2, textureView.getHeight() / 2);
        }
        // For rotation 0 the matrix stays identity, which clears any earlier transform on the
        // view.
        textureView.setTransform(matrix);
    }

    /**
     * 重新开启预览（切换摄像头、改变尺寸后）
     */
    public final void startPreview() {
        // Closing first releases the old session, device and reader before openCamera replaces
        // those fields.
        closeCamera();
        openCamera();
    }

    /**
     * 打开摄像头
     */
    public final void openCamera() {
        // Each call starts a new Camera2 thread and replaces both handlers; backgroundHandler
        // serves the capture session and mainHandler the device and reader callbacks.
        HandlerThread handlerThread = new HandlerThread("Camera2");
        handlerThread.start();
        backgroundHandler = new Handler(handlerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
        // Reads the view's current width and height, so the transform matches the size at opening
        // time.
        configureTransform();
        // Created before the device opens because onOpened adds its surface to the session
        // outputs; JPEG at 1080x1920, holding at most one image.
        imageReader = ImageReader.newInstance(1080, 1920, ImageFormat.JPEG, 1);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // With maxImages 1 the next acquire needs the previous image closed, which the
                // close below does.
                Image image = reader.acquireNextImage();
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                int remaining = buffer.remaining();
                byte[] bytes = new byte[remaining];
                buffer.get(bytes);
                BitmapFactory.decodeByteArray(bytes, 0, remaining);
                image.close();
            }
        }, mainHandler);
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Without camera permission the device is never opened and the callback gets 101.
            if (PermissionHelper.checkCameraPermission2(context)) {
                // cameraId becomes the string id, e.g. 0 gives "0"; device state callbacks arrive
                // on the main thread.
                cameraManager.openCamera(String.valueOf(cameraId), stateCallback, mainHandler);
            } else if (callback != null) {
                callback.onFailed(101, "没有相机权限");
            }
        } catch (Throwable e) {
            Logger.e(TAG, e.getLocalizedMessage(), e);
            if (callback != null) {
                // Any exception from opening ends here as 201 with its message appended.
                callback.onFailed(201, "开启失败：" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Outcome of opening the preview; the codes used are 101 for a missing permission and 201 for
     * other failures.
     */
    public interface ICameraOpenCallback {
        void onFailed(int code, String message);

        void onSuccess();
    }

}
