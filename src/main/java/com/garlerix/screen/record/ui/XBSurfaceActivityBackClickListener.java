/*
 * Handles the player page's back button: in portrait full screen it leaves full screen instead of
 * closing the page, and otherwise it finishes the activity. An "xb_back" event is logged in both
 * cases.
 */
package com.garlerix.screen.record.ui;

import android.view.View;

import com.garlerix.screen.record.utils.XBEventUtils;

final class XBSurfaceActivityBackClickListener implements View.OnClickListener {
    public final XBSurfaceActivity activity;

    public XBSurfaceActivityBackClickListener(XBSurfaceActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        if(this.activity.fullScreen && !this.activity.landscape) {
            this.activity.toggleFullScreen();
        }
        else {
            this.activity.finish();
        }

        XBEventUtils.logVideoPlayPage("xb_back");
    }
}
