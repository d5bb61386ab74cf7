/*
 * Shows the watermark label as a draggable overlay window from a Service and keeps it in step with
 * the watermark settings. addView inflates the layout, queues a styling step on it, and wires a
 * touch listener whose tap opens the settings dialog. It then reports the add result to an
 * optional callback. onUpdateUI reacts to settings events: it removes the window when the
 * watermark is switched off, adds it when absent, or restyles it in place. The updatePending flag
 * carries the choice between saved and default styling from onUpdateUI into the queued styling
 * step.
 */
package com.garlerix.screen.record.recorder.helper;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.event.UpdateWatermarkUIEvent;
import com.garlerix.screen.record.recorder.api.IAddFloatViewCallback;
import com.garlerix.screen.record.recorder.api.WatermarkFloatViewTouchListener;
import com.garlerix.screen.record.ui.WatermarkSettingActivity;
import com.garlerix.screen.record.ui.WatermarkSettingDialog;
import com.garlerix.screen.record.utils.XBEventUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 水印 浮窗显示和隐藏
 */
public class WatermarkFloatView extends BaseFloatView {

    private static final String TAG = "WatermarkFloatView";

    public Service service;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View rootView;
    public TextView textView;
    public RelativeLayout layout;
    public IAddFloatViewCallback callback;
    /**
     * Set from the window add result and cleared only after a successful removal; both addView and
     * removeView check it first, so repeated calls return early.
     */
    public volatile boolean added;
    /**
     * onUpdateUI sets this just before addView so the queued styling step applies the saved style
     * instead of the default; the step clears it once it runs.
     */
    public volatile boolean updatePending;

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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.RGBA_8888);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Anchors the label 10dp from the top-left corner of the screen.
        layoutParams.x = (int) UIUtils.dipToPx(service, 10);
        layoutParams.y = (int) UIUtils.dipToPx(service, 10);

        // 初始化View
        rootView = LayoutInflater.from(service).inflate(R.layout.watermark_float_view, null);

        textView = rootView.findViewById(R.id.tv_watermark);
        layout = rootView.findViewById(R.id.rl_root);
        // The styling runs as a task posted to the layout's queue rather than inline, so it runs
        // after this method finishes, including the window add below.
        layout.post(new Runnable() {
            @Override
            public void run() {
                if (updatePending) {
                    WatermarkSettingActivity.applyWatermarkStyle(service, layout, textView);
                } else {
                    applyStyles(service, layout, textView);
                }
                updatePending = false;
            }
        });
        FloatViewEnum floatEnum = FloatViewEnum.WATERMARK_FLOAT_VIEW;

        // 设置拖动监听
        rootView.setOnTouchListener(new WatermarkFloatViewTouchListener(layoutParams, windowManager, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(TAG, "点击事件");
                Context context = service;
                context.startActivity(new Intent(context, WatermarkSettingDialog.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }));

        // Any throwable from the window add is caught, so a failure leaves added false and shows a
        // toast.
        boolean addSucceeded = false;
        try {
            windowManager.addView(rootView, layoutParams);
            addSucceeded = true;
        } catch (Throwable t) {
            Logger.e(TAG, "initWindow() addView异常： " + t.getLocalizedMessage(), t);
        }
        added = addSucceeded;
        // The callback may be null; onUpdateUI passes null when it re-adds the window.
        if (callback != null) callback.onResult(added);
        if (added) {
            Logger.d(TAG, "addView() 添加成功，注册监听，开始透明动画");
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
        // If removal throws, the early return keeps added true and rootView set, so a later call
        // can retry.
        if (windowManager != null && rootView != null) {
            try {
                windowManager.removeView(rootView);
            } catch (Throwable t) {
                Logger.logException(TAG, t.getLocalizedMessage(), t);
                XBEventUtils.logFloatView(FloatViewEnum.WATERMARK_FLOAT_VIEW, "removeView", false);
                return;
            }
        }
        added = false;
        rootView = null;
        if (callback != null) callback.onDismiss();
        XBEventUtils.logFloatView(FloatViewEnum.WATERMARK_FLOAT_VIEW, "removeView", false);
    }

    /**
     * Runs on the main thread for each UpdateWatermarkUIEvent that EventBus delivers here; the
     * show setting counts as true when it was never saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUI(UpdateWatermarkUIEvent event) {
        Logger.d(TAG, "onUpdateUI() called;");
        boolean showWatermark = SharePrefHelper.getInstance2().getBoolean("key_watermark_show_watermark", Boolean.TRUE);
        if (!showWatermark) {
            removeView();
        } else {
            // Example: if the watermark is on but not shown, updatePending is set and the window
            // is added, so the queued step applies the saved style; if it is already shown, the
            // saved style goes straight onto the existing views.
            if (!added) {
                Logger.d(TAG, "onUpdateUI() 当前没有展示，添加");
                updatePending = true;
                addView(null);
            } else {
                Logger.d(TAG, "onUpdateUI() 当前已经展示了，更新ui");
                WatermarkSettingActivity.applyWatermarkStyle(service, layout, textView);
            }
        }
        // Set in every branch, including the one that removes the window.
        WatermarkManager.getInstance().enabled = true;
    }

    // 默认水印样式
    static void applyStyles(Service service, RelativeLayout layout, TextView textView) {
        String value = WatermarkSettingActivity.DEFAULT_WATERMARK_TEXT;
        textView.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
        textView.setText(value);
        try {
            int parseColor = Color.parseColor("#FFFFFFFF");
            textView.setTextColor(parseColor);
        } catch (Throwable t) {
            Logger.e("WatermarkSettingActivity", t.getLocalizedMessage(), t);
        }
        float dpValue = UIUtils.dipToPx(service, 5);
        textView.setTextSize(dpValue);
        textView.setAlpha(1.0f);
        int padding = (int) UIUtils.dipToPx(service, 10);
        layout.setPadding(padding, padding, padding, padding);
        try {
            int parseColor = Color.parseColor("#FF000000");
            Drawable drawable = UIUtils.createRoundRectDrawable(20, parseColor, 0.3f);
            layout.setBackground(drawable);
        } catch (Throwable t) {
            Logger.e("WatermarkSettingActivity", t.getLocalizedMessage(), t);
        }
    }
}
