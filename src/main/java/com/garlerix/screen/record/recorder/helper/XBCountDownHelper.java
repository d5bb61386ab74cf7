package com.garlerix.screen.record.recorder.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.TimerTaskUtil;
import com.garlerix.screen.record.recorder.api.IScrRecorderListener;
import com.garlerix.screen.record.recorder.manager.ScrRecorderConfigManager;
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;

import java.io.File;

import org.json.JSONObject;

/**
 * 开始录制前的倒计时：每秒减一，有悬浮窗权限时在屏幕中间显示剩余秒数，结束后回调开始录制
 */
public class XBCountDownHelper implements TimerTaskUtil.ITimerTaskListener, IScrRecorderListener {
    private static final String TAG = "XBCountDownHelper";

    public interface ICallback {
        void onFinish();
    }

    public volatile boolean mIsInit;
    public Context mContext;
    public TimerTaskUtil mTimerTaskUtil;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int remainSeconds;
    private ICallback callback;
    private TextView countDownView;

    public static XBCountDownHelper getInstance() {
        return Singleton.instance;
    }

    public static final class Singleton {
        public static final XBCountDownHelper instance = new XBCountDownHelper();
    }

    /**
     * 开始倒计时，seconds 秒后回调 onFinish；倒计时中再次调用会重新开始
     */
    public final synchronized void startCountDown2(int seconds, ICallback callback) {
        Logger.d(TAG, "startCountDown() called; seconds = " + seconds);
        this.callback = callback;
        this.remainSeconds = seconds;
        if (mTimerTaskUtil == null) {
            mTimerTaskUtil = new TimerTaskUtil(1000L, this);
        }
        showCount(seconds);
        mTimerTaskUtil.start();
    }

    /**
     * 取消倒计时，不回调
     */
    public final synchronized void cancelCountDown() {
        callback = null;
        remainSeconds = 0;
        if (mTimerTaskUtil != null) {
            mTimerTaskUtil.stop();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                removeView();
            }
        });
    }

    public final boolean isCounting() {
        return callback != null;
    }

    /**
     * 计时线程每秒调用一次，切到主线程处理
     */
    @Override
    public final void onTimer() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                tick();
            }
        });
    }

    private void tick() {
        ICallback finishCallback;
        synchronized (this) {
            if (callback == null) {
                return;
            }
            remainSeconds--;
            if (remainSeconds > 0) {
                showCount(remainSeconds);
                return;
            }
            mTimerTaskUtil.stop();
            finishCallback = callback;
            callback = null;
        }
        removeView();
        Logger.d(TAG, "tick() 倒计时结束，开始录制");
        finishCallback.onFinish();
    }

    @Override
    public final void onStatusChanged(ScrRecorderStatus status, long duration, File file, JSONObject extra) {
        // 已经开始录制（例如通知栏直接开始）时，倒计时的数字不再需要
        if (status == ScrRecorderStatus.RECORDING && countDownView != null && !isCounting()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    removeView();
                }
            });
        }
    }

    private Context context() {
        return mContext != null ? mContext : ScrRecorderConfigManager.getInstance().context;
    }

    private void showCount(final int seconds) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Context context = context();
                if (context == null || (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context))) {
                    return;
                }
                if (countDownView == null) {
                    countDownView = new TextView(context);
                    countDownView.setTextColor(Color.WHITE);
                    countDownView.setTextSize(72);
                    countDownView.setGravity(Gravity.CENTER);
                    countDownView.setShadowLayer(8f, 0f, 0f, Color.BLACK);
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                            Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                    : WindowManager.LayoutParams.TYPE_PHONE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            PixelFormat.TRANSLUCENT);
                    params.gravity = Gravity.CENTER;
                    try {
                        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(countDownView, params);
                    } catch (Throwable e) {
                        Logger.e(TAG, "showCount() 添加倒计时悬浮窗失败", e);
                        countDownView = null;
                        return;
                    }
                }
                countDownView.setText(String.valueOf(seconds));
            }
        });
    }

    private void removeView() {
        if (countDownView == null) {
            return;
        }
        try {
            ((WindowManager) countDownView.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(countDownView);
        } catch (Throwable e) {
            Logger.e(TAG, "removeView() 移除倒计时悬浮窗失败", e);
        }
        countDownView = null;
    }
}
