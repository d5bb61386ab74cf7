/*
 * Shows a short text message in a centred overlay window that takes no focus, and removes it after
 * a delay or when the user touches outside it. show() first removes any window this instance still
 * holds, then builds the params and layout, adds the window and posts removeView() on handler.
 * removeView() is synchronized and clears its references, so the timed removal and the touch
 * removal can both run without conflict.
 */
package com.garlerix.screen.record.recorder.helper;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;

/**
 * 通用的浮窗toast
 */
public class CommonToastFloatView {

    public Context context;
    public WindowManager windowManager;
    public View view;
    public WindowManager.LayoutParams params;
    /**
     * show() only posts the delayed removal to it and never assigns it, so it must be set before
     * show() is called.
     */
    public Handler handler;

    public final synchronized void removeView() {
        if (windowManager != null && view != null) {
            try {
                windowManager.removeView(view);
            } catch (Throwable e) {
                Logger.e("CommonToastFloatView", e.getLocalizedMessage(), e);
            }
        }
        windowManager = null;
        view = null;
    }

    public final boolean show(Context context, String text, long duration) {
        // TextUtils.isEmpty covers both null and empty text; nothing is shown and false is
        // returned.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // Clears any earlier toast from this instance first, so this instance shows one at a time.
        removeView();
        this.context = context;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.windowManager = windowManager;

        XBApplication.instance.getResources().getDisplayMetrics();

        // 窗口的布局样式
        int flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        int type = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                flags,
                PixelFormat.RGBA_8888
        );
        this.params = params;
        params.gravity = Gravity.CENTER;

        LayoutInflater inflater = LayoutInflater.from(this.context);
        View layout = inflater.inflate(R.layout.float_toast_common, null);
        this.view = layout;
        TextView textView = layout.findViewById(R.id.textview_content);
        textView.setText(text);

        // FLAG_WATCH_OUTSIDE_TOUCH delivers ACTION_OUTSIDE for touches elsewhere on screen, which
        // dismisses the toast at once. FLAG_NOT_TOUCH_MODAL still lets that touch reach the window
        // beneath.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    Logger.d("CommonToastFloatView", "addMenuView() is outside");
                    removeView();
                    return true;
                }

                Logger.d("CommonToastFloatView", "x:" + event.getX());
                Logger.d("CommonToastFloatView", "y:" + event.getY());
                return false;
            }
        });
        try {
            windowManager.addView(layout, params);
        } catch (Throwable e) {
            Logger.e("CommonToastFloatView", "initWindow() addView异常： " + e.getLocalizedMessage(), e);
        }
        // Out-of-range durations fall back to 3000 ms: 0 or -5 become 3000, and 90000 exceeds the
        // 60000 cap and becomes 3000, while 5000 is kept.
        if (duration <= 0 || duration > 60000) {
            duration = 3000;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                removeView();
            }
        }, duration);
        return true;
    }
}
