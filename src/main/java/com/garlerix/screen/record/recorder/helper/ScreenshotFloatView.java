/*
 * Shows a draggable floating screenshot button over other apps from a Service and removes it
 * again. addView builds the overlay window and attaches a touch listener: a tap starts a
 * screenshot through ScrRecorderManager, and drags toggle the button's transparency. It then
 * reports the add result to the caller's callback. The added flag gates both addView and
 * removeView, so repeated calls return early. After a successful add or a finished drag,
 * startAlphaAnimation fades the button, and starting a drag cancels that fade.
 */
package com.garlerix.screen.record.recorder.helper;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.recorder.api.FloatViewTouchListener;
import com.garlerix.screen.record.recorder.api.IAddFloatViewCallback;
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager;
import com.garlerix.screen.record.utils.XBEventUtils;

public class ScreenshotFloatView extends BaseFloatView {

    private static final String TAG = "ScreenshotFloatView";

    /**
     * Used for the window manager, inflation, toasts and dp conversion; it must be assigned before
     * addView, or getSystemService throws a NullPointerException.
     */
    public Service service;
    /**
     * Set from the result of windowManager.addView and cleared only after a successful removal;
     * volatile so other threads see the latest value.
     */
    public volatile boolean added;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View floatView;
    public IAddFloatViewCallback callback;
    /**
     * Most recent fade animator; each startAlphaAnimation call replaces it, and onDragStart
     * cancels it.
     */
    public ObjectAnimator alphaAnimator;
    public FloatViewChangeHelper changeHelper;

    public final void addView(IAddFloatViewCallback addFloatCallback) {
        if (added) {
            Logger.d(TAG, "addView() 已经添加了，返回");
            return;
        }
        callback = addFloatCallback;
        windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        Resources resources = XBApplication.instance.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int type;
        // From Android O, overlays from ordinary apps must use TYPE_APPLICATION_OVERLAY, while
        // older releases take TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // NOT_FOCUSABLE leaves key input with the app underneath, and NOT_TOUCH_MODAL lets touches
        // outside the button reach that app.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.RGBA_8888);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = 0;
        // Puts the button just below the vertical middle: with heightPixels 2400 its top edge sits
        // at 1200 plus the pixel value of 40dp.
        layoutParams.y = displayMetrics.heightPixels / 2 + (int) UIUtils.dipToPx(service, 40);//设置高度

        // 初始化View
        floatView = LayoutInflater.from(service).inflate(R.layout.screenshot_float_view, null);
        FloatViewEnum floatEnum = FloatViewEnum.SCREENSHOT_FLOAT_VIEW;
        changeHelper = new FloatViewChangeHelper(floatView, floatEnum);
        // 设置拖动监听
        floatView.setOnTouchListener(new FloatViewTouchListener(floatEnum, layoutParams, windowManager, new FloatViewTouchListener.IListener() {
            @Override
            public void onDragStart() {
                Logger.d(TAG, "onTouchStart() 开始拖动");
                // Stops any pending or running fade and restores full opacity, so the button stays
                // fully visible while it is moved.
                if (floatView != null) {// 开始拖动的时候
                    if (alphaAnimator != null) {
                        alphaAnimator.cancel();
                    }
                    floatView.setAlpha(1f);
                }
            }

            @Override
            public void onDragEnd() {
                Logger.d(TAG, "onTouchEnd() 结束拖动");
                startAlphaAnimation();
            }

            @Override
            public void onClick() {
                Logger.d(TAG, "点击事件");
                ScrRecorderManager.getInstance().startScreenShot();
                XBEventUtils.logButtonClick(-1, "xb_float_view", TAG);
            }
        }));

        // Any throwable from the window add is caught, so a failure leaves added false and shows a
        // toast instead of crashing the service.
        boolean addSucceeded = false;
        try {
            windowManager.addView(floatView, layoutParams);
            addSucceeded = true;
        } catch (Throwable t) {
            Logger.e(TAG, "initWindow() addView异常： " + t.getLocalizedMessage(), t);
        }
        added = addSucceeded;
        // The callback may be null and learns the outcome before the fade starts or the failure
        // toast appears.
        if (callback != null) callback.onResult(added);
        if (added) {
            Logger.d(TAG, "addView() 添加成功，注册监听，开始透明动画");
            startAlphaAnimation();
        } else {
            XBToast.makeToast(service, Toast.LENGTH_LONG,
                    service.getResources().getString(R.string.xb_add_window_failed)).show();
        }
        XBEventUtils.logFloatView(floatEnum, "addView", added);
    }

    public final void removeView() {
        if (!added) {
            Logger.d(TAG, "removeView() 没有添加，return");
            return;
        }
        // If removal throws, the early return leaves added true and floatView set, so a later
        // removeView tries again.
        if (windowManager != null && floatView != null) {
            try {
                windowManager.removeView(floatView);
            } catch (Throwable t) {
                Logger.logException(TAG, t.getLocalizedMessage(), t);
                XBEventUtils.logFloatView(FloatViewEnum.SCREENSHOT_FLOAT_VIEW, "removeView", false);
                return;
            }
        }
        if (changeHelper != null) changeHelper.unregister();
        added = false;
        // With the view reference cleared, startAlphaAnimation returns early until the next
        // addView.
        floatView = null;
        if (callback != null) callback.onDismiss();
        XBEventUtils.logFloatView(FloatViewEnum.SCREENSHOT_FLOAT_VIEW, "removeView", false);
    }

    // 变为半透明
    public final void startAlphaAnimation() {
        Logger.d(TAG, "startAlphaAnimation() called;");
        if (floatView == null) return;
        //当然，Alpha透明度是0~1
        alphaAnimator = ObjectAnimator.ofFloat(floatView, "alpha", 1f, 0.4f);
        alphaAnimator.setDuration(600);
        alphaAnimator.setStartDelay(2000);
        alphaAnimator.setRepeatCount(0);
        alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
        alphaAnimator.start();
    }
}
