/*
 * Shows a delete icon in an overlay window near the bottom centre of the screen that lets touches
 * pass through, and slides the icon upward once it appears. addView() calls createView() to build
 * and add the window, reports the result to the callback and the event log, and starts the
 * animation on success. removeView() detaches the window and notifies the callback. Both are
 * synchronized and guarded by the added flag, so repeated calls neither add nor remove the window
 * twice.
 */
package com.garlerix.screen.record.recorder.helper;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.recorder.api.IAddFloatViewCallback;
import com.garlerix.screen.record.utils.XBEventUtils;

/**
 * 删除浮窗View
 */
public class DeleteFloatView extends BaseFloatView {

    /**
     * Must be set before addView(); it is the context for the window manager, inflater, dp
     * conversions and the failure toast.
     */
    public Service service;
    public WindowManager windowManager;
    public volatile boolean added;
    public View view;
    public WindowManager.LayoutParams params;
    public IAddFloatViewCallback callback;

    public ImageView iconView;
    public ObjectAnimator animator;

    /**
     * In pixels: half the screen width, and a point 94dp above the bottom edge, both computed in
     * createView() from the display metrics at that time.
     */
    public int centerX;
    public int targetY;



    public final synchronized void addView(IAddFloatViewCallback callback) {
        if (added) {
            Logger.d("DeleteFloatView", "addView() 已经添加了，返回");
            return;
        }
        this.callback = callback;
        // createView() only reports success; added is written here and in removeView().
        this.added = createView();
        if (callback != null) {
            callback.onResult(added);
        }
        if (added) {
            Logger.d("DeleteFloatView", "addView() 添加成功，注册监听，开始透明动画");
            startTranslationAnimation();
        } else {
            XBToast.makeToast(service, Toast.LENGTH_LONG, service.getResources().getString(R.string.init_menu_failed)).show();
        }

        // 记录结果log
        XBEventUtils.logFloatView(FloatViewEnum.DELETE_FLOAT_VIEW, "addView", added);
    }

    public final boolean createView() {
        Context context = service;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.windowManager = windowManager;

        // Screen size in pixels from the application's resources, used below to place the window.
        DisplayMetrics dm = XBApplication.instance.getResources().getDisplayMetrics();

        // 窗口的布局样式
        final int flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        int type = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        // FLAG_NOT_TOUCHABLE and FLAG_NOT_FOCUSABLE send touches and keys to the windows beneath,
        // so this window only displays the icon.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                flags,
                PixelFormat.RGBA_8888
        );
        this.params = params;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        // TOP|LEFT gravity makes x and y offsets from the top-left corner: x is half the screen
        // width minus 44dp and y is 208dp above the bottom edge, each converted to pixels.
        params.x = dm.widthPixels / 2 - (int)UIUtils.dipToPx(service, 44);
        params.y = dm.heightPixels - (int)UIUtils.dipToPx(service, 208);

        centerX = dm.widthPixels / 2;
        targetY = dm.heightPixels - (int)UIUtils.dipToPx(service, 94);;

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.float_delete_button, null);
        this.view = layout;

        iconView = layout.findViewById(R.id.iv_icon);

        // When the add is refused this returns false; view and windowManager stay set, but added
        // remains false, so removeView() skips them.
        try {
            windowManager.addView(layout, params);
            return true;
        } catch (Throwable e) {
            Logger.e("DeleteFloatView", "initWindow() addView异常： " + e.getLocalizedMessage(), e);
            return false;
        }
    }

    public final synchronized void removeView() {
        if (!added) {
            Logger.d("DeleteFloatView", "removeView() 没有添加，return");
            return;
        }
        // If removal fails, the method returns with added still true and the callback not
        // notified.
        if (windowManager != null && view != null) {
            try {
                windowManager.removeView(view);
            } catch (Throwable e) {
                Logger.e("DeleteFloatView", e.getLocalizedMessage(), e);
                XBEventUtils.logFloatView(FloatViewEnum.DELETE_FLOAT_VIEW, "removeView", added);
                return;
            }
        }
        added = false;
        view = null;
        if (callback != null) {
            callback.onDismiss();
        }
        // 记录移除的log
        XBEventUtils.logFloatView(FloatViewEnum.DELETE_FLOAT_VIEW, "removeView", added);
    }

    /**
     * 平移动画
     */
    public final void startTranslationAnimation() {
        Logger.d("DeleteFloatView", "startAlphaAnimation() called;");
        if (view == null) {
            return;
        }
        // 往上移动50dp
        int movePixels = (int) UIUtils.dipToPx(service, 50);
        float fromYDelta = 0; // 从当前位置开始
        float toYDelta = -movePixels; // 向上移动

        animator = ObjectAnimator.ofFloat(iconView, "translationY", new float[]{fromYDelta, toYDelta}); // setTranslationY

        animator.setDuration(300);
        animator.setStartDelay(10);
        animator.setRepeatCount(0);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }
}
