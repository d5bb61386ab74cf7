package com.garlerix.screen.record.recorder.helper;

import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.codec.api.CropBorderParams;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.api.IAddFloatViewCallback;
import com.garlerix.screen.record.recorder.api.IScrRecorderListener;
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager;
import com.garlerix.screen.record.recorder.manager.ScrRecorderStatusManager;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * 区域录制的边框：在录制区域外侧画四条边（四个不可触摸的浮窗），所以边框不会录进视频。
 * 区域录制开始时（设置中打开了边框）显示，录制结束时移除。
 */
public class CropBorderFloatView extends BaseFloatView implements IScrRecorderListener {

    private static final String TAG = "CropBorderFloatView";

    public final Service service;
    public WindowManager windowManager;
    public volatile boolean added;
    public IAddFloatViewCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public View leftBorder;
    public View topBorder;
    public View rightBorder;
    public View bottomBorder;

    public CropBorderFloatView(Service service) {
        this.service = service;
        ScrRecorderStatusManager.getInstance().addListener(this);
    }

    @Override
    public final void addView(IAddFloatViewCallback callback) {
        CropBorderParams params = ScrRecorderManager.getInstance().cropBorderParams;
        if (added || params == null) {
            Logger.d(TAG, "addView() 已经添加了，或者不是区域录制，返回");
            return;
        }
        this.callback = callback;
        windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        int width = (int) UIUtils.dipToPx(service, 2);
        int left = params.left + params.locationOnScreenX;
        int top = params.top + params.locationOnScreenY;
        int right = params.right + params.locationOnScreenX;
        int bottom = params.bottom + params.locationOnScreenY;
        boolean success = true;
        try {
            leftBorder = addBorder(left - width, top - width, width, bottom - top + 2 * width);
            topBorder = addBorder(left - width, top - width, right - left + 2 * width, width);
            rightBorder = addBorder(right, top - width, width, bottom - top + 2 * width);
            bottomBorder = addBorder(left - width, bottom, right - left + 2 * width, width);
        } catch (Throwable e) {
            Logger.e(TAG, "initWindow() addView异常： " + e.getLocalizedMessage(), e);
            success = false;
        }
        added = success;
        if (!success) {
            removeBorderViews();
        }
        if (callback != null) {
            callback.onResult(added);
        }
        XBEventUtils.logFloatView(FloatViewEnum.CROP_BORDER_FLOAT_VIEW, "addView", added);
    }

    private View addBorder(int x, int y, int width, int height) {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.RGBA_8888);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = x;
        params.y = y;
        View border = new View(service);
        border.setBackgroundColor(service.getResources().getColor(R.color.crop_border_color));
        windowManager.addView(border, params);
        return border;
    }

    public final void removeView() {
        if (!added) {
            Logger.d(TAG, "removeView() 没有添加，return");
            return;
        }
        removeBorderViews();
        added = false;
        if (callback != null) {
            callback.onDismiss();
        }
        XBEventUtils.logFloatView(FloatViewEnum.CROP_BORDER_FLOAT_VIEW, "removeView", false);
    }

    private void removeBorderViews() {
        for (View border : new View[]{leftBorder, topBorder, rightBorder, bottomBorder}) {
            if (border != null && border.isAttachedToWindow()) {
                try {
                    windowManager.removeView(border);
                } catch (Throwable e) {
                    Logger.e(TAG, e.getLocalizedMessage(), e);
                }
            }
        }
        leftBorder = topBorder = rightBorder = bottomBorder = null;
    }

    @Override
    public final void onStatusChanged(final ScrRecorderStatus status, long duration, File file, JSONObject extraInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                XBFloatViewManager manager = XBFloatViewManager.getInstance();
                if (status == ScrRecorderStatus.RECORDING) {
                    // 区域录制开始：设置中打开了边框才显示
                    if (ScrSettingDataHelper.getInstance().cropBorderEnabled) {
                        manager.addFloatView(FloatViewEnum.CROP_BORDER_FLOAT_VIEW, null);
                    }
                } else if (status != ScrRecorderStatus.PAUSE) {
                    manager.hideFloatView(FloatViewEnum.CROP_BORDER_FLOAT_VIEW);
                }
            }
        });
    }
}
