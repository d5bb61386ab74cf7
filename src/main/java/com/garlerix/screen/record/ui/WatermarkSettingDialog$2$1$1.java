package com.garlerix.screen.record.ui;

class WatermarkSettingDialog$2$1$1 implements Runnable {
    public final WatermarkSettingDialog$2$1 adListener;

    public WatermarkSettingDialog$2$1$1(WatermarkSettingDialog$2$1 listener) {
        this.adListener = listener;
    }

    @Override
    public final void run() {
        // Runs 5000 ms after the ad is shown, so the watermark is hidden whether or not the reward
        // callback ever arrives.
        WatermarkSettingDialog.hideWatermark(this.adListener.clickListener.dialog);
    }
}
