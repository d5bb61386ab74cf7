/*
 * Runs hideWatermark on the dialog behind the given ad listener. The listener posts this task five
 * seconds after the ad appears.
 */
package com.garlerix.screen.record.ui;

class WatermarkSettingDialogHideWatermarkTask implements Runnable {
    public final WatermarkSettingDialogRewardAdListener adListener;

    public WatermarkSettingDialogHideWatermarkTask(WatermarkSettingDialogRewardAdListener listener) {
        this.adListener = listener;
    }

    @Override
    public final void run() {
        WatermarkSettingDialog.hideWatermark(this.adListener.clickListener.dialog);
    }
}
