/*
 * Callback pair for showing a float view: a success result, then a later dismissal.
 */
package com.garlerix.screen.record.recorder.api;

public interface IAddFloatViewCallback {
    /**
     * 显示结果（true/false）
     */
    void onResult(boolean success);
    /**
     * 显示后，消失回调
     */
    void onDismiss();
}
