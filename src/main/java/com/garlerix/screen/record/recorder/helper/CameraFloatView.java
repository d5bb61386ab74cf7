/*
 * Shows a camera preview in a small overlay window that the user can drag, resize and tap. addView
 * builds the window through initWindow and reports the result to the IAddFloatViewCallback;
 * removeView takes it away and closes the camera. An XBCameraView is connected to the TextureView
 * through a CameraTextureListener, a drag listener on the root moves the window, and a scale
 * listener on the corner handle resizes it. The controls appear on interaction and are hidden
 * again by hideTask, which resetHideTimer posts through handler, so handler and service must be
 * set before addView.
 */
package com.garlerix.screen.record.recorder.helper;

import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.recorder.api.CameraFloatViewTouchListener;
import com.garlerix.screen.record.recorder.api.CameraScaleFloatViewTouchListener;
import com.garlerix.screen.record.recorder.api.IAddFloatViewCallback;
import com.garlerix.screen.record.recorder.manager.ScrRecorderConfigManager;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.util.HashMap;

public class CameraFloatView extends BaseFloatView {
    private static final String TAG = "CameraFloatView";

    public WindowManager windowManager;
    public volatile boolean added;
    public View rootView;
    public WindowManager.LayoutParams layoutParams;

    public Handler handler;
    public IAddFloatViewCallback callback;

    public Service service;

    public RelativeLayout contentLayout;
    public TextureView previewView;
    public ImageView switchCameraButton;
    public ImageView closeButton;
    public ImageView moreButton;
    public ImageView scaleHandle;

    public XBCameraView cameraView;
    /**
     * Posted by resetHideTimer with a 3 s delay to hide the controls after the last interaction.
     */
    public volatile Runnable hideTask;

    /**
     * Same flow as the brush menu: returns at once when already shown, calls onResult on both
     * success and failure, and shows a toast on failure.
     */
    public final void addView(IAddFloatViewCallback callback) {
        if (this.added) {
            Logger.d(TAG, "addView() 已经添加了，返回");
            return;
        }
        this.callback = callback;
        initWindow();
        boolean success = false;
        try {
            this.windowManager.addView(this.rootView, this.layoutParams);
            success = true;
        } catch (Throwable t) {
            Logger.e(TAG, "initWindow() addView异常： " + t.getLocalizedMessage(), t);
        }
        this.added = success;
        if (this.callback != null) {
            this.callback.onResult(this.added);
        }
        if (this.added) {
            Logger.d(TAG, "addView() 添加成功，注册监听，开始透明动画");
        } else {
            XBToast.makeToast(this.service, 1, this.service.getResources().getString(R.string.xb_float_add_view_failed)).show();
        }
        XBEventUtils.logFloatView(FloatViewEnum.CAMERA_FLOAT_VIEW, "addView", this.added);
    }

    /**
     * Builds a wrap-content window and wires the camera, drag and resize listeners. It runs on
     * each addView, so the listeners are rebuilt with the new layoutParams and windowManager that
     * they change.
     */
    private void initWindow() {
        this.windowManager = (WindowManager) this.service.getSystemService(Context.WINDOW_SERVICE);
        XBApplication.instance.getResources().getDisplayMetrics();
        int type = Build.VERSION.SDK_INT >= 26 ? 2038 : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        this.layoutParams = new WindowManager.LayoutParams(-2, -2, type, 40, 1);
        this.layoutParams.gravity = 51;
        // Starting x and y offsets are 10 dp each, converted to pixels.
        this.layoutParams.x = (int) UIUtils.dipToPx(this.service, 10.0f);
        this.layoutParams.y = (int) UIUtils.dipToPx(this.service, 10.0f);
        this.rootView = LayoutInflater.from(this.service).inflate(R.layout.xb_screen_recorder_float_camera, null);
        this.contentLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_camera_content);
        this.previewView = (TextureView) this.rootView.findViewById(R.id.texture_view);
        this.switchCameraButton = (ImageView) this.rootView.findViewById(R.id.iv_camera_switch);
        this.closeButton = (ImageView) this.rootView.findViewById(R.id.iv_close);
        this.scaleHandle = (ImageView) this.rootView.findViewById(R.id.iv_camera_scale);
        this.moreButton = (ImageView) this.rootView.findViewById(R.id.iv_camera_rotate);
        this.switchCameraButton.setOnClickListener(new CameraFloatViewClickListener(this, 0));
        this.closeButton.setOnClickListener(new CameraFloatViewClickListener(this, 1));
        this.moreButton.setOnClickListener(new CameraFloatViewClickListener(this, 2));
        // Starts the first auto-hide countdown as soon as the controls are built.
        resetHideTimer();

        XBCameraView camera = new XBCameraView();
        // Camera 1 is the front camera.
        camera.cameraId = 1;
        camera.stateCallback = new CameraStateCallback(camera);
        camera.context = this.service;
        camera.textureView = this.previewView;
        // Error code 101 opens the permission guide with the camera entry; any other error is only
        // logged, and success needs no action here.
        camera.callback = new XBCameraView.ICameraOpenCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(int errorCode, String errMsg) {
                if (errorCode == 101) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("guide_float/permission", "camera");
                    ScrUtils.openPermissionGuide(service, params);
                } else {
                    Logger.e(TAG, "相机错误，请检查是否正常; errorCode = " + errorCode + ", errMsg = " + errMsg);
                }
            }
        };
        this.previewView.setSurfaceTextureListener(new CameraTextureListener(camera));
        this.cameraView = camera;

        // 拖动浮窗
        CameraFloatViewTouchListener moveListener = new CameraFloatViewTouchListener();
        // Drag state starts at zero. The listener shares this window's layoutParams and
        // windowManager so it can move the window in place.
        moveListener.lastRawX = 0;
        moveListener.lastRawY = 0;
        moveListener.downTime = 0L;
        moveListener.moved = false;
        moveListener.touchOffset = new int[2];
        moveListener.layoutParams = this.layoutParams;
        moveListener.windowManager = this.windowManager;
        // A click on the root toggles the controls: it hides them if they are shown, and otherwise
        // shows them and restarts the hide timer.
        moveListener.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(TAG, "点击事件");
                if (closeButton.getVisibility() == 0) {
                    setControlsVisible(false);
                    return;
                }
                setControlsVisible(true);
                resetHideTimer();
            }
        };
        // Vertical bounds for the drag listener run from 20 dp to 50 dp short of the screen
        // height, both converted to pixels; for example, a 700 dp screen gives 20 dp to 650 dp.
        moveListener.minY = (int) UIUtils.dipToPx(ScrRecorderConfigManager.getInstance().context, 20.0f);
        moveListener.maxY = (int) UIUtils.dipToPx(ScrRecorderConfigManager.getInstance().context,
                UIUtils.getScreenHeightDp(ScrRecorderConfigManager.getInstance().context, false) - 50);
        this.rootView.setOnTouchListener(moveListener);

        // 缩放浮窗
        CameraScaleFloatViewTouchListener scaleListener = new CameraScaleFloatViewTouchListener();
        scaleListener.minSize = 80;
        scaleListener.location = new int[2];
        scaleListener.targetView = this.rootView;
        scaleListener.scaleView = this.contentLayout;
        scaleListener.layoutParams = this.layoutParams;
        scaleListener.windowManager = this.windowManager;
        // Receives the resize handle's touch events. Action 1 shows the controls, restarts the
        // hide timer and restarts the preview if the texture is ready; action 2 only shows the
        // controls. It returns false for every action.
        scaleListener.delegateListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == 1) {
                    setControlsVisible(true);
                    resetHideTimer();
                    XBCameraView camera = CameraFloatView.this.cameraView;
                    if (camera.textureView.isAvailable()) {
                        camera.startPreview();
                    }
                } else if (event.getAction() == 2) {
                    setControlsVisible(true);
                } else {
                    return false;
                }
                return false;
            }
        };
        UIUtils.dipToPx(ScrRecorderConfigManager.getInstance().context, 20.0f);
        UIUtils.dipToPx(ScrRecorderConfigManager.getInstance().context,
                UIUtils.getScreenHeightDp(ScrRecorderConfigManager.getInstance().context, false) - 50);
        // Replaces the raw 80 set earlier with 80 dp converted to pixels as the resize listener's
        // minimum size.
        scaleListener.minSize = (int) UIUtils.dipToPx(ScrRecorderConfigManager.getInstance().context, 80.0f);
        this.scaleHandle.setOnTouchListener(scaleListener);
    }

    /**
     * If the window cannot be removed, added stays true and onDismiss is skipped. The camera is
     * still closed whenever the view was marked added.
     */
    public final void removeView() {
        if (!this.added) {
            Logger.d(TAG, "removeView() 没有添加，return");
            return;
        }
        boolean removed = true;
        if (this.windowManager != null && this.rootView != null) {
            try {
                this.windowManager.removeView(this.rootView);
            } catch (Throwable t) {
                Logger.e(TAG, t.getLocalizedMessage(), t);
                removed = false;
            }
        }
        if (removed) {
            this.added = false;
            this.rootView = null;
            if (this.callback != null) {
                this.callback.onDismiss();
            }
        }
        if (this.cameraView != null) {
            this.cameraView.closeCamera();
        }
        XBEventUtils.logFloatView(FloatViewEnum.CAMERA_FLOAT_VIEW, "removeView", false);
    }

    public final void resetHideTimer() {
        // Cancels any pending hide and posts it again, so each call moves the hiding to 3 s from
        // now.
        this.handler.removeCallbacks(this.hideTask);
        this.handler.postDelayed(this.hideTask, 3000);
    }

    public final void setControlsVisible(boolean visible) {
        // 0 means visible and 8 means gone; switchCameraButton is set apart, and the other three controls
        // follow visibility.
        int visibility = 0;
        if (visible) {
            this.switchCameraButton.setVisibility(0);
        } else {
            this.switchCameraButton.setVisibility(8);
            visibility = 8;
        }
        this.closeButton.setVisibility(visibility);
        this.scaleHandle.setVisibility(visibility);
        this.moreButton.setVisibility(visibility);
    }
}
