package com.garlerix.screen.record.recorder.helper;

import com.garlerix.screen.record.recorder.api.IAddFloatViewCallback;

/**
 * 所有悬浮窗的基类：各悬浮窗通过 WindowManager（TYPE_APPLICATION_OVERLAY）把自己的 View 添加到窗口、
 * 从窗口移除，由 XBFloatViewManager 统一按 FloatViewEnum 管理。
 */
public abstract class BaseFloatView {

    /**
     * 添加到窗口；已添加时直接返回。结果通过 callback.onResult 回调，移除后回调 onDismiss
     */
    public abstract void addView(IAddFloatViewCallback callback);
}
