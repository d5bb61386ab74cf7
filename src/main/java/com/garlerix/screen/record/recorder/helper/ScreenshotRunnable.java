/*
 * Wraps the helper's screenshot so it can be posted to a handler as a Runnable.
 */
package com.garlerix.screen.record.recorder.helper;

class ScreenshotRunnable implements Runnable {

    private final XBCodecHelper helper;

    public ScreenshotRunnable(XBCodecHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.takeScreenshot();
    }
}
