package com.dream.era.common.listener;

/**
 * The answer of a confirm-style dialog.
 */
public interface ICallback {

    void onConfirm();

    void onCancel();
}
