package com.dream.era.common.listener;

/**
 * Listener held by ProgressDialog.
 */
public interface IProgressCallback {
}
