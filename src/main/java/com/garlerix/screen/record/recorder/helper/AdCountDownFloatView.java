/*
 * Shows a draggable overlay window near the top-right corner that counts down from five seconds
 * and then switches to a finished state. addView builds and attaches the window, then starts a
 * one-second TimerTaskUtil. The timer callback decrements the shared remainingSeconds and posts
 * the UI change to the main-thread handler. removeView detaches the window and stops the timer.
 * The constructor registers with LifecycleSDK so foreground and background events show or hide the
 * window through setVisibility, and taps report an ad click and log a button event.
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
import com.dream.era.common.utils.TimerTaskUtil;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.dream.era.global.api.GlobalSDK;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.recorder.api.IAddFloatViewCallback;
import com.garlerix.screen.record.recorder.api.WatermarkFloatViewTouchListener;
import com.garlerix.screen.record.utils.XBEventUtils;

/**
 * 广告，倒计时视图
 */
public class AdCountDownFloatView extends BaseFloatView implements AppLifecycleCallback {
    private static final String TAG = "AdCountDownFloatView";
    public TextView titleText;
    public TextView countText;
    public ProgressBar progressBar;
    public ImageView iconView;
    public String title;
    public String finishedText;//倒计时完成后的文字
    public IAddFloatViewCallback callback;

    /**
     * Set from the outcome of windowManager.addView and cleared by a successful removeView.
     * addView, removeView and setVisibility all check it first, so a repeated add or remove is
     * ignored.
     */
    public volatile boolean added;
    public TimerTaskUtil timerTask;
    /**
     * Written in the timer callback and read again inside the runnable posted to the main thread,
     * so it is volatile.
     */
    public volatile int remainingSeconds = 5;
    public View rootView;
    public Context context;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Bound to the main looper so view changes triggered by the timer callback run on the UI
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * addView later takes the window service, the inflater and resources from this context. An
     * empty title keeps the layout's own title, and an empty finishedText leaves the generic done
     * string.
     */
    public AdCountDownFloatView(Context context, String title, String finishedText) {
        this.context = context;
        this.title = title;
        this.remainingSeconds = 5;
        this.title = title;
        this.finishedText = finishedText;
        LifecycleSDK.addCallback(this);
    }

    public AdCountDownFloatView() {
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onForeground() {
        Logger.d(TAG,"onEnterForeground() called;");
        // Shows the overlay again when the app returns to the foreground; setVisibility ignores
        // this if the window is not attached.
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
     * Attaches the overlay at most once while added. The callback gets onResult with the attach
     * outcome now and onDismiss later from a successful removeView.
     */
    public void addView(IAddFloatViewCallback callback) {
        if (added) {
            Logger.d(TAG,"addView() 已经添加了，返回");
            return;
        }
        this.callback = callback;

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = XBApplication.instance.getResources().getDisplayMetrics();
        // Overlay windows use TYPE_APPLICATION_OVERLAY from Android O onward; older releases fall
        // back to TYPE_PHONE.
        int type = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // Not focusable, so key input stays with the app behind. Not touch modal, so touches
        // outside this wrap-content window go to the windows below.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.RGBA_8888
        );
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Measured from the left because of TOP|LEFT gravity. On a 1080 px wide screen at density
        // 3, 44 dp is 132 px, so x becomes 948 and the view sits near the right edge.
        layoutParams.x = dm.widthPixels - (int) UIUtils.dipToPx(context, 44F);
        layoutParams.y = (int) UIUtils.dipToPx(context, 50F);
        rootView = LayoutInflater.from(context).inflate(R.layout.xb_widget_count_down, null);
        titleText = rootView.findViewById(R.id.titleText);
        countText = rootView.findViewById(R.id.countText);
        progressBar = rootView.findViewById(R.id.progress);
        iconView = rootView.findViewById(R.id.icon);
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        iconView.setVisibility(View.GONE);
        // Reset on every add so each countdown starts again from five.
        remainingSeconds = 5;
        timerTask = new TimerTaskUtil(1000L, new TimerTaskUtil.ITimerTaskListener() {
            @Override
            public void onTimer() {
                Logger.d(TAG,"addView() onTimerRun");
                // Once remainingSeconds has gone negative, further ticks just stop the timer
                // instead of posting more updates.
                if (remainingSeconds >= 0) {
                    // Trace from 5: the first four ticks leave 4, 3, 2 and 1, and each is shown as
                    // text. The fifth tick leaves 0 and takes the finished branch, about five
                    // seconds after start.
                    remainingSeconds--;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (remainingSeconds > 0) {
                                countText.setText(remainingSeconds + "s");
                            } else {
                                // Stops further ticks and sets the title to the done string,
                                // replaced by finishedText when it is non-empty. The counter and
                                // progress bar then give way to the icon.
                                timerTask.stop();
                                titleText.setText(UIUtils.getStringRes(R.string.xb_float_done));
                                if (!TextUtils.isEmpty(finishedText)) {
                                    titleText.setText(finishedText);
                                }
                                countText.setVisibility(View.GONE);
                                iconView.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    timerTask.stop();
                }
            }
        });
        timerTask.start();
        // The touch listener gets the same layoutParams and windowManager so it can move the
        // window, and it forwards taps to this click handler.
        rootView.setOnTouchListener(new WatermarkFloatViewTouchListener(layoutParams, windowManager, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(TAG,"点击事件");
                GlobalSDK.onAdClick(context,"adFloatCountDown");
                XBEventUtils.logButtonClick(-1,"xb_float_view",TAG);
            }
        }));
        boolean succeed;
        // Any throwable from attaching is caught, so the outcome is still reported through the
        // callback, a toast and the event log.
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
     * If detaching throws, it logs and returns with added still true, the timer running and
     * rootView kept, so a later call tries again.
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
        // Stopping here ends the countdown when the view is removed before reaching zero.
        timerTask.stop();
        // With rootView cleared, setVisibility does nothing until the next addView.
        rootView = null;
        if (callback != null) {
            callback.onDismiss();
        }
        XBEventUtils.logFloatView(FloatViewEnum.SCREENSHOT_FLOAT_VIEW, "removeView",false);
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

}
