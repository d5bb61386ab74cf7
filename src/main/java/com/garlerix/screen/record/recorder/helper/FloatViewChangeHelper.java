package com.garlerix.screen.record.recorder.helper;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dream.era.common.utils.Logger;

/**
 * 屏幕方向/尺寸变化时，把悬浮窗拉回屏幕内；添加悬浮窗时创建（注册），移除时 unregister
 */
public class FloatViewChangeHelper implements ComponentCallbacks {

    private static final String TAG = "FloatViewChangeHelper";

    public final View view;
    public final FloatViewEnum floatViewEnum;
    public final Context context;

    public FloatViewChangeHelper(View view, FloatViewEnum floatViewEnum) {
        this.view = view;
        this.floatViewEnum = floatViewEnum;
        this.context = view.getContext().getApplicationContext();
        this.context.registerComponentCallbacks(this);
    }

    public final void unregister() {
        context.unregisterComponentCallbacks(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!view.isAttachedToWindow() || !(params instanceof WindowManager.LayoutParams)) {
            return;
        }
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) params;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int maxX = Math.max(0, dm.widthPixels - view.getWidth());
        int maxY = Math.max(0, dm.heightPixels - view.getHeight());
        // 超出新屏幕范围的坐标收回到边缘
        int x = Math.max(0, Math.min(lp.x, maxX));
        int y = Math.max(0, Math.min(lp.y, maxY));
        if (x == lp.x && y == lp.y) {
            return;
        }
        lp.x = x;
        lp.y = y;
        try {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(view, lp);
        } catch (Throwable e) {
            Logger.e(TAG, floatViewEnum + " updateViewLayout异常： " + e.getLocalizedMessage(), e);
        }
    }

    @Override
    public void onLowMemory() {
    }
}
