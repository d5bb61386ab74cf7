/*
 * Runnable that shows the denoise tips anchored to the activity's denoise button. Any Throwable is
 * caught and printed, so a failure never propagates to whatever runs the task.
 */
package com.garlerix.screen.record.ui;

final class XBSurfaceActivityDenoiseTipsTask implements Runnable {
    public final XBSurfaceActivity activity;

    public XBSurfaceActivityDenoiseTipsTask(XBSurfaceActivity activity) {
        super();
        this.activity = activity;
    }

    public final void run() {
        try {
            XBSurfaceActivity.showDenoiseTips(this.activity, this.activity.denoiseButton);
        }
        catch(Throwable e) {
            e.printStackTrace();
        }
    }
}
