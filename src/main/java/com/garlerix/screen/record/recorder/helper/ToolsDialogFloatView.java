package com.garlerix.screen.record.recorder.helper;

import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.permission.PermissionHelper;
import com.garlerix.screen.record.recorder.api.IAddFloatViewCallback;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.util.HashMap;

/**
 * 工具面板浮窗（通知栏"工具"按钮、悬浮菜单的工具项打开）：开关录屏悬浮球、截屏、画笔、摄像头浮窗
 */
public class ToolsDialogFloatView extends BaseFloatView {

    private static final String TAG = "ToolsDialogFloatView";

    public Service service;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View view;
    public IAddFloatViewCallback callback;
    public volatile boolean isShown;

    /**
     * 面板上的开关 id 与对应浮窗，按下标一一对应
     */
    private static final int[] ITEM_IDS = {R.id.tv_tools_record, R.id.tv_tools_screenshot,
            R.id.tv_tools_brush, R.id.tv_tools_camera};
    private static final FloatViewEnum[] ITEM_VIEWS = {FloatViewEnum.RECORDER_FLOAT_VIEW,
            FloatViewEnum.SCREENSHOT_FLOAT_VIEW, FloatViewEnum.BRUSH_FLOAT_VIEW, FloatViewEnum.CAMERA_FLOAT_VIEW};

    @Override
    public final void addView(IAddFloatViewCallback callback) {
        if (isShown) {
            Logger.d(TAG, "addView() 已经添加了，返回");
            return;
        }
        this.callback = callback;
        windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // 点面板外关闭，背景变暗
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                PixelFormat.RGBA_8888);
        layoutParams.dimAmount = 0.6f;
        layoutParams.gravity = Gravity.CENTER;

        view = LayoutInflater.from(service).inflate(R.layout.float_tools_dialog, null);
        for (int i = 0; i < ITEM_IDS.length; i++) {
            final FloatViewEnum floatViewEnum = ITEM_VIEWS[i];
            View item = view.findViewById(ITEM_IDS[i]);
            item.setSelected(XBFloatViewManager.getInstance().isFloatViewShown(floatViewEnum));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(v, floatViewEnum);
                }
            });
        }
        view.findViewById(R.id.tv_tools_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView();
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    removeView();
                    return true;
                }
                return false;
            }
        });

        try {
            windowManager.addView(view, layoutParams);
            isShown = true;
        } catch (Throwable e) {
            Logger.e(TAG, "initWindow() addView异常： " + e.getLocalizedMessage(), e);
            isShown = false;
        }
        if (callback != null) {
            callback.onResult(isShown);
        }
        if (!isShown) {
            XBToast.makeToast(service, 1, service.getResources().getString(R.string.xb_add_window_failed)).show();
        }
        XBEventUtils.logFloatView(FloatViewEnum.TOOLS_FLOAT_VIEW, "addView", isShown);
    }

    /**
     * 打开或关闭一个工具浮窗；摄像头没有权限时去主界面申请
     */
    public final void toggle(View item, FloatViewEnum floatViewEnum) {
        XBFloatViewManager manager = XBFloatViewManager.getInstance();
        boolean show = !manager.isFloatViewShown(floatViewEnum);
        if (show && floatViewEnum == FloatViewEnum.CAMERA_FLOAT_VIEW
                && !PermissionHelper.checkCameraPermission2(service)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("guide_float/permission", "camera");
            ScrUtils.openPermissionGuide(service, params);
            removeView();
            return;
        }
        manager.setFloatViewVisible(floatViewEnum, show);
        item.setSelected(manager.isFloatViewShown(floatViewEnum));
        XBEventUtils.logFloatView(FloatViewEnum.TOOLS_FLOAT_VIEW, floatViewEnum.name(), show);
    }

    public final void removeView() {
        if (!isShown) {
            Logger.d(TAG, "removeView() 没有添加，return");
            return;
        }
        if (windowManager != null && view != null) {
            try {
                windowManager.removeView(view);
            } catch (Throwable e) {
                Logger.e(TAG, e.getLocalizedMessage(), e);
                return;
            }
        }
        isShown = false;
        view = null;
        if (callback != null) {
            callback.onDismiss();
        }
        XBEventUtils.logFloatView(FloatViewEnum.TOOLS_FLOAT_VIEW, "removeView", false);
    }
}
