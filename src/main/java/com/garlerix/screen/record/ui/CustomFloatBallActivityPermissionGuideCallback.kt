/*
 * Implements ICallback with empty onConfirm and onCancel, so either outcome does nothing.
 */
package com.garlerix.screen.record.ui

import com.dream.era.common.listener.ICallback

class CustomFloatBallActivityPermissionGuideCallback : ICallback {
    override fun onConfirm() {}

    override fun onCancel() {}
}
