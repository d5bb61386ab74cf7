package com.garlerix.screen.record.recorder.helper;

import android.view.View;

import com.garlerix.screen.record.utils.XBEventUtils;

/**
 * 相机浮窗按钮：0 切换前后摄像头，1 关闭相机浮窗，2 预览旋转 90 度
 */
class CameraFloatViewClickListener implements View.OnClickListener {

    public final CameraFloatView floatView;
    public final int index;

    public CameraFloatViewClickListener(CameraFloatView floatView, int index) {
        this.floatView = floatView;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        XBCameraView camera = floatView.cameraView;
        switch (index) {
            case 0:
                // 0 后置，1 前置
                camera.cameraId = camera.cameraId == 1 ? 0 : 1;
                camera.startPreview();
                break;
            case 1:
                // 关闭并记住不显示
                XBFloatViewManager.getInstance().setFloatViewVisible(FloatViewEnum.CAMERA_FLOAT_VIEW, false);
                XBEventUtils.logFloatView(FloatViewEnum.CAMERA_FLOAT_VIEW, "xb_close", floatView.added);
                return;
            case 2:
                camera.rotation = (camera.rotation + 90) % 360;
                camera.configureTransform();
                break;
            default:
                return;
        }
        floatView.resetHideTimer();
    }
}
