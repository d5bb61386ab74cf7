/*
 * Shows a centred two-button dialog as a system overlay window and reports to an
 * ICommonDialogCallback. show() builds the window params, inflates the dialog layout, fills its
 * four texts, wires both buttons and adds the window. Each button notifies the callback and then
 * calls removeView(). The window manager and view are kept in fields so removeView() can detach
 * the window later; it clears both, so calls after the first do nothing.
 */
package com.garlerix.screen.record.recorder.helper;

import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.recorder.api.ICommonDialogCallback;

/**
 * 通用的浮窗dialog，确认取消
 */
public class CommonDialogFloatView {

    public Context context;
    public WindowManager windowManager;
    public View view;
    public WindowManager.LayoutParams params;
    public ICommonDialogCallback callback;

    public TextView titleView;
    public TextView contentView;
    public TextView confirmButton;
    public TextView cancelButton;

    /**
     * Synchronized and null-guarded, so a second call or a call before show() is harmless; the
     * references are cleared even when removal throws, so a failed removal is not retried.
     */
    public final synchronized void removeView() {
        if (windowManager != null && view != null) {
            try {
                windowManager.removeView(view);
            } catch (Throwable e) {
                Logger.e("CommonDialogFloatView", e.getLocalizedMessage(), e);
            }
        }
        windowManager = null;
        view = null;
    }

    public final void show(Application application, String title, String content,
                         String confirm, String cancel, ICommonDialogCallback callback) {
        // The window is built from the Application context, so it is not bound to any activity's
        // lifetime.
        context = application;
        this.callback = callback;

        WindowManager windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        this.windowManager = windowManager;

        XBApplication.instance.getResources().getDisplayMetrics();

        // 窗口的布局样式
        int flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        // Apps must use TYPE_APPLICATION_OVERLAY for overlay windows from Android O on, and
        // earlier releases use TYPE_PHONE; either needs the draw-over-other-apps permission, and a
        // refused add is caught below.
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
        // With FLAG_DIM_BEHIND, windows under the dialog are darkened by 0.6 on a scale from 0
        // (none) to 1 (black), while FLAG_NOT_TOUCH_MODAL still lets touches outside the dialog
        // reach them.
        params.dimAmount = 0.6f;

        // 作为窗口的中心
        params.gravity = Gravity.CENTER;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent because the window manager becomes its container and
        // supplies the layout params.
        View layout = inflater.inflate(R.layout.float_dialog_common, null);
        this.view = layout;

        titleView = layout.findViewById(R.id.textview_title);
        contentView = layout.findViewById(R.id.textview_content);
        confirmButton = layout.findViewById(R.id.button_confirm);
        cancelButton = layout.findViewById(R.id.button_cancel);

        // Null strings become empty, so each TextView is always set.
        titleView.setText(title == null ? "" : title);
        contentView.setText(content == null ? "" : content);
        confirmButton.setText(confirm == null ? "" : confirm);
        cancelButton.setText(cancel == null ? "" : cancel);

        // Both handlers read the callback field at click time and notify it before removeView(),
        // so it runs while the window is still attached.
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                ICommonDialogCallback callback = CommonDialogFloatView.this.callback;
                if (callback != null) {
                    callback.onCancel();
                }
                removeView();
            }
        });
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                ICommonDialogCallback callback = CommonDialogFloatView.this.callback;
                if (callback != null) {
                    callback.onConfirm();
                }
                removeView();
            }
        });

        // Only logs touch coordinates; returning false leaves every event unconsumed.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                Logger.d("CommonDialogFloatView", "x:" + event.getX());
                Logger.d("CommonDialogFloatView", "y:" + event.getY());
                return false;
            }
        });
        try {
            // onShow() is reached only when addView succeeds; if addView throws, the error is
            // logged and no callback fires.
            windowManager.addView(layout, params);
            if (callback != null) {
                callback.onShow();
            }
        } catch (Throwable e) {
            Logger.e("CommonDialogFloatView", "initWindow() addView异常： " + e.getLocalizedMessage(), e);
        }
    }
}
