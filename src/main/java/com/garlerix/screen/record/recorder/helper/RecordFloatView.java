/*
 * Shows the recording ball as a system overlay window and drives its look from recorder status.
 * addToWindow places and inflates the view, wires drag and click callbacks, adds it to the window
 * manager and then registers for status changes; removeFromWindow takes it down and reports
 * onDismiss. animState, which RecordFloatViewSwitchMiniModeTask also writes, runs a small state
 * machine: a delayed fade, then, after a further pause, a swap to a half-ball at the screen edge.
 * resetViews returns to state 100 from any step. A tap opens the float menu at the ball's
 * position, and closing the menu restarts the fade.
 */
package com.garlerix.screen.record.recorder.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dream.era.common.utils.DateUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.feature.opt.OptManager;
import com.garlerix.screen.record.recorder.api.FloatViewTouchListener;
import com.garlerix.screen.record.recorder.api.IAddFloatViewCallback;
import com.garlerix.screen.record.recorder.api.IScrRecorderListener;
import com.garlerix.screen.record.recorder.manager.ScrRecorderController;
import com.garlerix.screen.record.recorder.manager.ScrRecorderStatusManager;
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * 当前录制、暂停 尺寸（透明动画）
 */
public class RecordFloatView extends BaseFloatView implements IScrRecorderListener {

    private static final String TAG = "RecordFloatView";

    /**
     * Current fade set, kept so resetViews can cancel it before a drag, a tap or a new fade.
     */
    public AnimatorSet alphaAnimator;

    /**
     * Only one of the three shows at a time: resetViews shows the normal layout, and the mini task
     * hides it and shows the left or right one.
     */
    public RelativeLayout normalLayout; // 普通 main layout
    public RelativeLayout leftLayout;   // 左半透明 layout
    public RelativeLayout rightLayout;  // 右半透明 layout

    /**
     * Shows the paused duration in place of recordIcon; onStatusChanged swaps the visibility of
     * the two.
     */
    public TextView timeText;
    public ImageView recordIcon;

    public WindowManager windowManager;
    /**
     * Handed to the touch listener together with windowManager; its x is read by the fade and the
     * mini task to pick the nearer edge, and by switchToFloatView to place the menu.
     */
    public WindowManager.LayoutParams layoutParams;
    /**
     * Must be set before addToWindow, which takes the window manager, the inflater context and the
     * toast context from it.
     */
    public Service service;
    public View floatView;
    /**
     * Stored by addToWindow; it gets onResult after each add attempt and onDismiss after a
     * successful removal.
     */
    public IAddFloatViewCallback callback;

    /**
     * Endless blink of timeText, started by startDotAlphaAnimation and cancelled by resetDotAlpha.
     */
    public ObjectAnimator dotAnimator;

    /**
     * Created on each add and unregistered on removal.
     */
    public FloatViewChangeHelper changeHelper;

    /**
     * Guards against adding twice or removing a view that is not there; a failed removal leaves it
     * true.
     */
    public volatile boolean isAdded = false;
    // 为 true 时，添加成功后先展开悬浮菜单，3 秒后再移除
    public volatile boolean menuPending = false;

    /**
     * Set by case 1 of onStatusChanged and cleared by cases 0, 3 and 4, so case 1 only touches the
     * fade on its first arrival.
     */
    public volatile boolean paused = false;

    /**
     * Main-looper handler: status changes are posted through it so view updates run on the UI
     * thread, and it also times the mini switch and the menu auto-hide.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    // 100 正常；200 透明动画中；300 动画结束；400 等待切换 mini；500 mini 模式
    public volatile int animState;

    /**
     * One shared instance, so removeCallbacks can drop any pending mini switch before a new one is
     * posted.
     */
    public Runnable hideTask = new RecordFloatViewSwitchMiniModeTask(this);

    public final void switchToFloatView() {
        // 切换成 menu float view
        XBFloatViewManager manager = XBFloatViewManager.Singleton.instance;
        // The menu is placed at the ball's window coordinates; the fade's translationX is not part
        // of them.
        int x = layoutParams.x;
        int y = layoutParams.y;
        IAddFloatViewCallback menuCallback = new IAddFloatViewCallback() {
            @Override
            public void onResult(boolean isAdded) {
            }

            @Override
            public void onDismiss() {
                // When the menu closes, the ball starts its delayed fade again.
                startAlphaAnimation3();
            }
        };
        // The menu is only shown once the manager reports isInit, read under the manager's own
        // lock.
        synchronized (manager) {
            if (manager.isInit) {
                manager.recordFloatMenuView.showMenu(x, y, menuCallback);
            }
        }
        // While the menu is open the ball returns to full size and opacity, and any pending mini
        // switch is cancelled.
        resetViews();

        XBEventUtils.logButtonClick(-1,
                "xb_float_view",
                TAG);
    }

    // 透明动画3
    public final void startAlphaAnimation3() {
        Logger.d(TAG, "startAlphaAnimation() called;");
        // Does nothing before addToWindow has inflated the layouts.
        if (normalLayout == null) {
            return;
        }
        // Cancels any running fade and pending mini switch first, so only one fade chain exists at
        // a time.
        resetViews();
        alphaAnimator = new AnimatorSet();
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(normalLayout, "alpha", 1.0f, 0.4f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(normalLayout, "scaleX", 1.0f, 0.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(normalLayout, "scaleY", 1.0f, 0.8f);

        int screenWidth = XBApplication.instance.getResources().getDisplayMetrics().widthPixels;
        // Shifts 30 px toward the nearer edge: on a 1080 px screen, x 970 is past 540 and gives
        // +30, while x 100 gives -30.
        float startX = layoutParams.x > screenWidth / 2 ? 30f : -30f;
        ObjectAnimator translateX = ObjectAnimator.ofFloat(normalLayout, "translationX", 0f, startX);

        //设置动画的持续时间
        alphaAnimator.setDuration(300);
        // Waits 2 s before the 300 ms fade; animState becomes 200 as soon as start is called, so
        // it is 200 during the delay too.
        alphaAnimator.setStartDelay(2000);
        //这里同时播放缩放和平移动画
        alphaAnimator.playTogether(alphaAnimation, scaleX, scaleY, translateX);

        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Logger.d(TAG, "onAnimationEnd() called; 延迟切换 min 模式");
                // 300 means faded; only while the controller is RECORDING or PAUSE does it go on
                // to 400 and post the mini switch 3 s later.
                animState = 300;
                if (ScrRecorderController.getInstance().status == ScrRecorderStatus.RECORDING
                        || ScrRecorderController.getInstance().status == ScrRecorderStatus.PAUSE) {
                    animState = 400;
                    handler.removeCallbacks(hideTask);
                    handler.postDelayed(hideTask, 3000);
                }
            }
        });
        alphaAnimator.start();
        animState = 200;
    }

    private void startDotAlphaAnimation() {
        Logger.d(TAG, "startDotAlphaAnimation() called;");
        if (timeText == null) {
            return;
        }
        // Fades the time text in from 0 to 1 over each second and repeats until resetDotAlpha
        // cancels it.
        dotAnimator = ObjectAnimator.ofFloat(timeText, "alpha", 0f, 1.0f);
        //设置动画的持续时间
        dotAnimator.setDuration(1000);
        dotAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        dotAnimator.setRepeatMode(ObjectAnimator.INFINITE);
        dotAnimator.start();
    }

    public final void resetViews() {
        if (normalLayout == null) {
            return;
        }
        if (alphaAnimator != null) {
            // Cancelling a started AnimatorSet also calls onAnimationEnd, which can set 400 and
            // post hideTask; the removeCallbacks and the state 100 below come after the cancel, so
            // they undo that.
            alphaAnimator.cancel();
        }
        normalLayout.setAlpha(1f);
        normalLayout.setScaleX(1f);
        normalLayout.setScaleY(1f);
        normalLayout.setTranslationX(0f);
        // Undoes mini mode, which hid normalLayout and showed a half layout.
        normalLayout.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.GONE);
        rightLayout.setVisibility(View.GONE);
        handler.removeCallbacks(hideTask);
        animState = 100;
    }

    /**
     * 透明小球
     */
    public final void addToWindow(int decorViewRootX, int decorViewRootY, IAddFloatViewCallback callback) {
        // A second call while shown is ignored, and its callback is not stored.
        if (isAdded) {
            Logger.d(TAG, "addView() 已经添加了，返回");
            return;
        }
        this.callback = callback;
        windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);

        int windowTypeTemp;
        // From API 26 on, overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= 26) {
            windowTypeTemp = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowTypeTemp = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // FLAG_NOT_FOCUSABLE keeps key input with the app underneath, and FLAG_NOT_TOUCH_MODAL
        // lets touches outside the ball pass through.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, windowTypeTemp,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.RGBA_8888);
        // Top-left gravity makes x and y offsets from the screen's top-left corner.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        DisplayMetrics displayMetrics = XBApplication.instance.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // Out-of-range coordinates, such as the -1, -1 from addView, put the ball at the right
        // edge and centred vertically: on a 1080 x 2340 screen where 40 dp is 110 px, x = 970 and
        // y = 1170 - 55 = 1115.
        if (decorViewRootX < 0 || decorViewRootX > screenWidth || decorViewRootY < 0 || decorViewRootY > screenHeight) {
            layoutParams.x = screenWidth - (int) UIUtils.dipToPx(service, 40f);
            layoutParams.y = screenHeight / 2 - (int) UIUtils.dipToPx(service, 40f) / 2;
        } else {
            layoutParams.x = decorViewRootX;
            layoutParams.y = decorViewRootY;
        }

        floatView = LayoutInflater.from(service).inflate(R.layout.record_float_view, null);
        timeText = floatView.findViewById(R.id.tv_record_time);
        recordIcon = floatView.findViewById(R.id.iv_record);

        // Starts from the controller's current recordTime, scaled by 1000 the same way
        // onStatusChanged scales durationS.
        timeText.setText(DateUtils.formatTime(ScrRecorderController.getInstance().recordTime * 1000));

        normalLayout = floatView.findViewById(R.id.rl_normal_mode);
        leftLayout = floatView.findViewById(R.id.rl_min_left_mode);
        rightLayout = floatView.findViewById(R.id.rl_min_right_mode);
        normalLayout.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.GONE);
        rightLayout.setVisibility(View.GONE);

        FloatViewEnum floatViewEnum = FloatViewEnum.RECORDER_FLOAT_VIEW;
        changeHelper = new FloatViewChangeHelper(floatView, floatViewEnum);

        // Dragging restores the full ball, releasing it restarts the fade, and a tap opens the
        // menu.
        floatView.setOnTouchListener(new FloatViewTouchListener(floatViewEnum, layoutParams, windowManager, new FloatViewTouchListener.IListener() {
            @Override
            public void onDragStart() {
                Logger.d(TAG, "onTouchStart() 开始拖动");
                resetViews();
            }

            @Override
            public void onDragEnd() {
                Logger.d(TAG, "onTouchEnd() 结束拖动");
                startAlphaAnimation3();
            }

            @Override
            public void onClick() {
                Logger.d(TAG, "点击事件");
                switchToFloatView();
            }
        }));

        // A failed add, for example without overlay permission, is caught, so the callback still
        // gets false and a toast is shown.
        try {
            windowManager.addView(floatView, layoutParams);
            isAdded = true;
        } catch (Throwable e) {
            Logger.e(TAG, "initWindow() addView异常： " + e.getLocalizedMessage(), e);
            isAdded = false;
        }
        if (callback != null) {
            callback.onResult(isAdded);
        }

        if (isAdded) {
            Logger.d(TAG, "addView() 添加成功，注册监听，开始透明动画");
            // menuPending is consumed only when OptManager.isRedPacketEnabled is also set; the
            // menu then opens instead of the fade, and 3 s later both the menu and that flag are
            // cleared.
            if (menuPending && OptManager.isRedPacketEnabled) {
                menuPending = false;
                switchToFloatView();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d(TAG, "延迟后，执行移除悬浮菜单");
                        XBFloatViewManager.Singleton.instance.hideFloatView(FloatViewEnum.RECORDER_FLOAT_MENU_VIEW);
                        OptManager.isRedPacketEnabled = false;
                    }
                }, 3 * 1000);
            } else {
                // 透明动画3
                startAlphaAnimation3();
            }
            // Registered only after a successful add.
            ScrRecorderStatusManager.getInstance().addListener(this);
        } else {
            XBToast.makeToast(service, 1, service.getResources().getString(R.string
                    .record_float_view_add_failed)).show();
        }

        XBEventUtils.logFloatView(floatViewEnum, "addView", isAdded);
    }

    @Override
    public final void addView(IAddFloatViewCallback callback) {
        // -1, -1 fails the bounds check, so the default edge position is used.
        addToWindow(-1, -1, callback);
    }

    public final void removeFromWindow() {
        if (!isAdded) {
            Logger.d(TAG, "removeView() 没有添加，return");
            return;
        }
        // On a removal error it returns early: isAdded stays true, the helper stays registered and
        // onDismiss is not called.
        if (windowManager != null && floatView != null) {
            try {
                windowManager.removeView(floatView);
            } catch (Throwable throwable) {
                Logger.e(TAG, throwable.getLocalizedMessage(), throwable);
                XBEventUtils.logFloatView(FloatViewEnum.RECORDER_FLOAT_VIEW, "removeView", false);
                return;
            }
        }
        if (changeHelper != null) {
            changeHelper.unregister();
        }
        // The endless blink of the time text stops with the view; a later add starts it again on
        // the paused status.
        resetDotAlpha(this);
        isAdded = false;
        // With isAdded false and floatView cleared, onStatusChanged ignores later events; the next
        // add inflates a new view.
        floatView = null;

        if (callback != null) {
            callback.onDismiss();
        }
        XBEventUtils.logFloatView(FloatViewEnum.RECORDER_FLOAT_VIEW, "removeView", false);
    }

    @Override
    public final void onStatusChanged(final ScrRecorderStatus status, final long durationS, File videoFile, JSONObject jsonInfo) {
        // Status events are dropped while the ball is not shown.
        if (!isAdded || floatView == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // 按状态的序号分支
                switch (status.ordinal()) {
                    // If the ball had already faded (300), the mini switch is scheduled at once;
                    // if it was at full size (100), the fade starts; states 200, 400 and 500 are
                    // left alone.
                    case 1:
                        if (!paused) {
                            if (animState == 300) {
                                animState = 400;
                                handler.removeCallbacks(hideTask);
                                handler.postDelayed(hideTask, 3000);
                            } else if (animState == 100) {
                                startAlphaAnimation3();
                            }
                        }
                        paused = true;
                        resetDotAlpha(RecordFloatView.this);
                        recordIcon.setVisibility(View.GONE);
                        timeText.setVisibility(View.VISIBLE);
                        // durationS is scaled by 1000 for formatTime, so 75 gives 75000.
                        timeText.setText(DateUtils.formatTime(durationS * 1000));
                        break;
                    case 2:
                        // Starts the endless blink of the time text.
                        startDotAlphaAnimation();
                        break;
                    case 4:
                        // Case 4 first resets the ball and then falls through to the handling
                        // shared with 0 and 3.
                        resetViews();
                        // fall through
                    case 0:
                    case 3:
                        paused = false;
                        resetDotAlpha(RecordFloatView.this);
                        recordIcon.setVisibility(View.VISIBLE);
                        timeText.setVisibility(View.GONE);
                        // The record icon replaces the time, and the delayed fade restarts.
                        startAlphaAnimation3();
                        break;
                    default:
                        // Any other ordinal only stops the blink.
                        resetDotAlpha(RecordFloatView.this);
                }
            }
        });
    }

    /**
     * Static helper that takes the view explicitly: it cancels the blink and puts timeText back to
     * full opacity, and it does nothing before inflation.
     */
    public static void resetDotAlpha(RecordFloatView view) {
        if (view.timeText == null) {
            return;
        }
        Animator dotAnimator = view.dotAnimator;
        if (dotAnimator != null) {
            dotAnimator.cancel();
        }
        view.timeText.setAlpha(1f);
    }
}
