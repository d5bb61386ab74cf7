/*
 * Shows a pulsing, display-only overlay anchored at the top-left corner of the screen. addView
 * inflates the layout, adds it through the window manager, reports the result to the callback and,
 * on success, starts an endless fade-in animation. removeView detaches the view, cancels the
 * animation and sends the dismissal. The added flag makes a repeat add resume the existing
 * animation instead of adding a second window, and PilotManager pauses that animation through the
 * alphaAnimator field.
 */
package com.garlerix.screen.record.recorder.helper;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.recorder.api.IAddFloatViewCallback;
import com.garlerix.screen.record.utils.XBEventUtils;

public class PilotFloatView extends BaseFloatView {

    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;

    public View contentView;
    public IAddFloatViewCallback addCallback;

    public FloatViewChangeHelper changeHelper;
    public volatile boolean added;
    public Service service;
    /**
     * Created on a successful add and cancelled and cleared on remove; PilotManager pauses it, and
     * addView resumes it when the view is already added.
     */
    public ObjectAnimator alphaAnimator;


    @Override
    public final void addView(IAddFloatViewCallback cb) {
        if (added) {
            Logger.d("PilotFloatView", "addView() 已经添加了，返回");
            // ObjectAnimator.resume only affects an animator that has been paused; a running one
            // continues unchanged.
            if (alphaAnimator != null){
                alphaAnimator.resume();
            }
            return;
        }
        addCallback = cb;
        Context context = service;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        XBApplication.instance.getResources().getDisplayMetrics();
        int paramType;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            paramType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            paramType = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // FLAG_NOT_TOUCHABLE, added to the other flags, makes the overlay pass every touch through
        // to the windows beneath it.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, paramType,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.RGBA_8888);
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        // With top-left gravity, offsets of 0 pin the window to the top-left corner of the screen.
        layoutParams.x = 0;
        layoutParams.y = 0;

        contentView = LayoutInflater.from(context).inflate(R.layout.layout_pilot_item, null);

        changeHelper = new FloatViewChangeHelper(contentView, FloatViewEnum.PILOT_FLOAT_VIEW);


        // Any failure in addView is caught and turned into added = false, which also skips the
        // animation.
        boolean allGranted = true;
        try {
            windowManager.addView(contentView, layoutParams);
        } catch (Throwable e) {

            allGranted = false;
            Logger.e("PilotFloatView", "initWindow() addView异常： " + e.getLocalizedMessage(), e);
        }
        added = allGranted;
        if (addCallback != null) {
            addCallback.onResult(added);
        }
        if (added) {
            Logger.d("PilotFloatView", "addView() 添加成功，注册监听，开始透明动画");

            // The animation starts only after the view is in the window.
            startAlphaAnimation();
        } else {
            XBToast.makeToast(context, 1, context.getResources().getString(R.string.xb_recorder_pilot_notification_no_permission)).show();
        }
        XBEventUtils.logFloatView(FloatViewEnum.PILOT_FLOAT_VIEW, "addView", added);
    }


    /**
     * Animates the contentView's alpha from 0 to 1 over 1000 ms with no end to the repeats, so the
     * overlay keeps fading in. The null check covers a call made after removeView has cleared the
     * view.
     */
    private void startAlphaAnimation() {
        Logger.d("PilotFloatView","startAlphaAnimation() called;");
        if (contentView == null) {
            return;
        }
        alphaAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 0.0f, 1.0f);
        // 设置动画的持续时间，单位是毫秒
        alphaAnimator.setDuration(1000);
        // 设置动画重复播放次数
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // 设置动画重复播放模式
        alphaAnimator.setRepeatMode(ValueAnimator.INFINITE);
        // 开始动画
        alphaAnimator.start();
    }


    /**
     * If removing the window throws, the method logs and returns with added still true and the
     * animator still running, so the overlay still counts as present. Otherwise the teardown runs
     * in this order: unregister the helper, cancel and drop the animator, clear the flag and the
     * view, then notify the callback.
     */
    public final void removeView() {
        if (!added) {
            Logger.d("PilotFloatView", "removeView() 没有添加，return");
            return;
        }
        if (null != windowManager && null != contentView) {
            try {
                windowManager.removeView(contentView);
            } catch (Throwable e) {
                Logger.e("PilotFloatView", e.getLocalizedMessage(), e);
                XBEventUtils.logFloatView(FloatViewEnum.PILOT_FLOAT_VIEW, "removeView", false);
                return;
            }
        }
        if (changeHelper != null) {
            changeHelper.unregister();
        }
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
            alphaAnimator = null;
        }
        added = false;
        // Dropping contentView lets a later add inflate a fresh view; the old pulse is cancelled
        // above.
        contentView = null;
        if (addCallback != null) {
            addCallback.onDismiss();
        }
        XBEventUtils.logFloatView(FloatViewEnum.PILOT_FLOAT_VIEW, "removeView", false);
    }
}
