/*
 * Shows a draggable overlay button at the left edge that fades after a delay and opens the brush
 * menu overlay when tapped. addView builds the window from the Service in service, attaches it,
 * reports the outcome to an IAddFloatViewCallback and starts the fade. A FloatViewTouchListener
 * reports drag start, drag end and taps. A tap asks XBFloatViewManager to add the brush menu,
 * hides this view while the menu is up and re-adds the recorder overlay at its current position.
 * When the menu is dismissed, this view returns with a new fade.
 */
package com.garlerix.screen.record.recorder.helper;

import android.animation.ObjectAnimator;
import android.app.Service;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.recorder.api.FloatViewTouchListener;
import com.garlerix.screen.record.recorder.api.IAddFloatViewCallback;
import com.garlerix.screen.record.utils.XBEventUtils;

public class BrushFloatView extends BaseFloatView {
    private static final String TAG = "BrushFloatView";
    public IAddFloatViewCallback callback;
    public volatile boolean added;
    public View rootView;
    /**
     * Must be set before addView, which takes the window service, the inflater and resources from
     * it.
     */
    public Service service;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Created on each addView around the new rootView and unregistered in removeView after a
     * successful detach.
     */
    public FloatViewChangeHelper changeHelper;
    /**
     * The most recent fade animator; a drag start or a tap cancels it so the view returns to full
     * opacity.
     */
    public ObjectAnimator alphaAnimator;

    public void addView(IAddFloatViewCallback callback) {
        if (added) {
            Logger.d(TAG,"addView() 已经添加了，返回");
            return;
        }
        this.callback = callback;
        //初始化windowManager
        windowManager = (WindowManager) service.getSystemService(Service.WINDOW_SERVICE);
        DisplayMetrics dm = XBApplication.instance.getResources().getDisplayMetrics();
        int type = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.RGBA_8888
        );
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // With TOP|LEFT gravity, an x of 0 pins the view to the left screen edge.
        layoutParams.x = 0;
        // Centres a view about 40 dp tall vertically: on a 2400 px tall screen at density 3, 40 dp
        // is 120 px, so y = 1200 - 60 = 1140.
        layoutParams.y = dm.heightPixels / 2 - (int) UIUtils.dipToPx(service, 40F) / 2;
        rootView = LayoutInflater.from(service).inflate(R.layout.xb_screen_recorder_float_brush, null);
        changeHelper = new FloatViewChangeHelper(rootView, FloatViewEnum.BRUSH_FLOAT_VIEW);
        rootView.setOnTouchListener(new FloatViewTouchListener(FloatViewEnum.BRUSH_FLOAT_VIEW, layoutParams, windowManager, new FloatViewTouchListener.IListener() {
            @Override
            public void onDragStart() {
                Logger.d(TAG,"onTouchStart() 开始拖动");
                if (rootView != null) {
                    if (alphaAnimator != null) {
                        alphaAnimator.cancel();
                    }
                    // Full opacity while dragging; the fade restarts only in onDragEnd.
                    rootView.setAlpha(1);
                }
            }

            @Override
            public void onDragEnd() {
                Logger.d(TAG,"onTouchEnd() 结束拖动");
                startAlphaAnimation();
            }

            @Override
            public void onClick() {
                Logger.d(TAG,"点击事件");
                // The menu's add result drives this view: on success it hides, and the menu's
                // onDismiss later shows it again with a fresh fade.
                XBFloatViewManager.Singleton.instance.addFloatView(FloatViewEnum.BRUSH_MENU_FLOAT_VIEW, new IAddFloatViewCallback() {
                    @Override
                    public void onResult(boolean succeed) {
                        if (succeed) {
                            setVisibility(false);
                            //录屏悬浮窗在原位置重新添加
                            XBFloatViewManager f = XBFloatViewManager.Singleton.instance;
                            FloatViewEnum floatViewEnum = FloatViewEnum.RECORDER_FLOAT_VIEW;
                            // The recorder overlay is hidden and re-added at its current x and y
                            // only when it is both shown and visible. If its layout params are
                            // null, it is re-added at -1, -1.
                            if (f.isFloatViewShown(floatViewEnum)
                                    && f.isFloatViewVisible(floatViewEnum)) {
                                WindowManager.LayoutParams p = f.getLayoutParams();
                                int x = -1;
                                int y = -1;
                                if (p != null) {
                                    x = p.x;
                                    y = p.y;
                                }
                                f.hideFloatView(floatViewEnum);
                                f.addFloatViewAt(x, y, floatViewEnum, null);
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {
                        BrushFloatView.this.setVisibility(true);
                        startAlphaAnimation();
                    }
                });
                // Runs right after the menu is requested, whether or not it was added, so this
                // view is fully opaque again.
                if (rootView != null) {
                    if (alphaAnimator != null) {
                        alphaAnimator.cancel();
                    }
                    rootView.setAlpha(1);
                }
                XBEventUtils.logButtonClick(-1,"xb_float_view",TAG);
            }
        }));
        boolean succeed;
        // Attach failures are caught so the outcome still reaches the callback, a toast and the
        // event log.
        try {
            windowManager.addView(rootView, layoutParams);
            succeed = true;
        } catch (Throwable e) {
            Logger.e(TAG,"initWindow() addView异常： " + e.getLocalizedMessage(), e);
            succeed = false;
        }
        //执行回调
        this.added = succeed;
        if (this.callback != null) {
            this.callback.onResult(added);
        }
        // The fade starts only after a successful attach; a failure shows a toast instead.
        if (added) {
            Logger.d(TAG,"addView() 添加成功，注册监听，开始透明动画");
            startAlphaAnimation();
        } else {
            XBToast.makeToast(service, 1, service.getResources().getString(R.string.xb_float_add_view_failed)).show();
        }
        XBEventUtils.logFloatView(FloatViewEnum.BRUSH_FLOAT_VIEW, "addView",added);
    }

    /**
     * If detaching throws, it returns with added still true, so changeHelper stays registered and
     * a later call can retry.
     */
    public void removeView() {
        if (!added) {
            Logger.d(TAG,"removeView() 没有添加，return");
            return;
        }
        if (windowManager != null && rootView != null) {
            try {
                windowManager.removeView(rootView);
            } catch (Throwable t) {
                Logger.e(TAG,t.getLocalizedMessage(), t);
                XBEventUtils.logFloatView(FloatViewEnum.BRUSH_FLOAT_VIEW, "removeView",false);
                return;
            }
        }
        if (changeHelper != null) {
            changeHelper.unregister();
        }
        added = false;
        rootView = null;
        if (callback != null) {
            callback.onDismiss();
        }
        XBEventUtils.logFloatView(FloatViewEnum.BRUSH_FLOAT_VIEW, "removeView",false);
    }

    /**
     * Hides with GONE; does nothing before a successful add or after removal.
     */
    public void setVisibility(boolean show) {
        if (!added || rootView == null) {
            Logger.d(TAG,"setVisibility() 没有添加，或者为空了，return");
            return;
        }
        rootView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    //透明动画，点击，或者拖动时 停止
    public void startAlphaAnimation() {
        Logger.d(TAG,"startAlphaAnimation() called;");
        // Skipped when the view has not been inflated yet or has been removed.
        if (rootView == null) {
            return;
        }
        // Builds a new animator on each call. After a 2 s delay, alpha goes from 1 to 0.4 over 600
        // ms, once, and stays at 0.4 until a drag or tap resets it.
        alphaAnimator = ObjectAnimator.ofFloat(rootView, "alpha", 1F, 0.4F);
        alphaAnimator.setDuration(600L);
        alphaAnimator.setStartDelay(2 * 1000L);
        alphaAnimator.setRepeatCount(0);
        alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
        alphaAnimator.start();
    }
}
