/*
 * Shows a draggable overlay window near the top-right corner with a percentage label and progress
 * bar that callers drive through setProgress. addView builds and attaches the window and reports
 * the outcome to an IAddFloatViewCallback. setProgress passes values from any thread to
 * updateProgress on the main thread, which updates the widgets and switches to a done state at
 * 100. The constructor registers with LifecycleSDK so foreground and background events show or
 * hide the window, and taps report an ad click and log a button event.
 */
package com.garlerix.screen.record.recorder.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dream.era.common.lifecycle.AppLifecycleCallback;
import com.dream.era.common.lifecycle.LifecycleSDK;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.dream.era.global.api.GlobalSDK;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.recorder.api.IAddFloatViewCallback;
import com.garlerix.screen.record.recorder.api.WatermarkFloatViewTouchListener;
import com.garlerix.screen.record.utils.XBEventUtils;

/**
 * 广告，进度条视图
 */
public class AdProgressFloatView extends BaseFloatView implements AppLifecycleCallback {
    private static final String TAG = "AdProgressFloatView";
    /**
     * True only between a successful windowManager.addView and a successful removeView.
     * updateProgress, setVisibility and removeView do nothing while it is false.
     */
    public volatile boolean added;
    public View rootView;
    public final Context context;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public IAddFloatViewCallback callback;
    /**
     * Main-looper handler that setProgress uses to move updates onto the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView titleText;
    public TextView percentText;
    public ProgressBar progressBar;
    public ImageView iconView;

    public AdProgressFloatView(Context context) {
        this.context = context;

        LifecycleSDK.addCallback(this);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onForeground() {
        Logger.d(TAG,"onEnterForeground() called;");
        setVisibility(true);
    }

    @Override
    public void onBackground() {
        Logger.d(TAG,"onEnterBackground() called;");
        setVisibility(false);
    }

    @Override
    public void onTrimMemory() {

    }

    @Override
    public void onActivityChanged(Activity activity) {

    }

    /**
     * Attaches the overlay at most once; a repeat call while added returns without touching the
     * existing window or callback.
     */
    public void addView(IAddFloatViewCallback callback) {
        if (added) {
            Logger.d(TAG,"addView() 已经添加了，返回");
            return;
        }
        this.callback = callback;

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = XBApplication.instance.getResources().getDisplayMetrics();
        int type = WindowManager.LayoutParams.TYPE_PHONE;
        // Overlay windows use TYPE_APPLICATION_OVERLAY from Android O onward, and TYPE_PHONE
        // before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // Not focusable and not touch modal, so key input stays behind and touches outside this
        // window pass through.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.RGBA_8888
        );
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // With TOP|LEFT gravity this places the view's left edge 44 dp in from the right screen
        // edge and 50 dp below the top.
        layoutParams.x = dm.widthPixels - (int) UIUtils.dipToPx(context, 44F);
        layoutParams.y = (int) UIUtils.dipToPx(context, 50F);
        rootView = LayoutInflater.from(context).inflate(R.layout.xb_widget_progress, null);
        titleText = rootView.findViewById(R.id.titleText);
        percentText = rootView.findViewById(R.id.countText);
        progressBar = rootView.findViewById(R.id.progress);
        iconView = rootView.findViewById(R.id.icon);
        String title = null;
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        // Starts with the percentage shown and the done icon hidden; updateProgress reverses this
        // at 100.
        percentText.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.GONE);

        rootView.setOnTouchListener(new WatermarkFloatViewTouchListener(layoutParams, windowManager, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(TAG,"点击事件");
                GlobalSDK.onAdClick(context,"adFloatProgress");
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
            Logger.error(TAG,"initWindow() addView异常： " + e.getLocalizedMessage(), e);
            succeed = false;
        }
        //执行回调
        this.added = succeed;
        if (this.callback != null) {
            this.callback.onResult(added);
        }
        if (added) {
            Logger.d(TAG,"addView() 添加成功，注册监听，开始透明动画");
        } else {
            XBToast.makeToast(context, 1, context.getResources().getString(R.string.xb_float_add_view_failed)).show();
        }
        XBEventUtils.logFloatView(FloatViewEnum.SCREENSHOT_FLOAT_VIEW, "addView",added);
    }

    /**
     * If detaching throws, it returns with added still true and rootView kept, so a later call can
     * retry.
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
                Logger.error(TAG,t.getLocalizedMessage(), t);
                XBEventUtils.logFloatView(FloatViewEnum.SCREENSHOT_FLOAT_VIEW, "removeView",false);
                return;
            }
        }
        added = false;
        // With rootView cleared, setVisibility does nothing until the next add.
        rootView = null;
        if (callback != null) {
            callback.onDismiss();
        }
        XBEventUtils.logFloatView(FloatViewEnum.SCREENSHOT_FLOAT_VIEW, "removeView",false);
    }

    public void setVisibility(boolean show) {
        if (!added || rootView == null) {
            Logger.d(TAG,"setVisibility() 没有添加，或者为空了，return");
            return;
        }
        rootView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Accepts 0 to 100 inclusive and silently drops anything else, such as -1 or 101. On the main
     * thread the update runs at once. From another thread it is posted, so setProgress(42) on a
     * worker shows 42% on a later main-loop pass.
     */
    public void setProgress(final int progress) {
        if (progress < 0 || progress > 100) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updateProgress(progress);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    updateProgress(progress);
                }
            });
        }
    }
    /**
     * Writes views, so it must run on the main thread. Calls made before a successful add are
     * dropped, not queued.
     */
    public void updateProgress(final int progress) {
        if (!added) {
            Logger.d(TAG,"doUpdateProgress() 还没添加，返回");
            return;
        }
        percentText.setText(progress + "%");
        progressBar.setProgress(progress);
        // The bar is shown on every call and hidden again only in the done branch below.
        progressBar.setVisibility(View.VISIBLE);
        // Reached at exactly 100 through setProgress, or above 100 if this is called directly. The
        // title becomes the done string, and the icon replaces the percentage and the bar.
        if (progress >= 100) {
            titleText.setText(UIUtils.getStringRes(R.string.xb_float_done));
            iconView.setVisibility(View.VISIBLE);
            percentText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }
}
