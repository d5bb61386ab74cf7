package com.garlerix.screen.record.recorder.api;

/**
 * 通用确认对话框（浮窗对话框、看广告解锁对话框）的回调
 */
public interface ICommonDialogCallback {
    void onConfirm();

    void onCancel();

    /**
     * 对话框显示出来后回调
     */
    void onShow();
}
