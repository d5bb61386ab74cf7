/*
 * Applies a speed chosen in the speed popup to the surface view and reports an
 * "xb_video_play_page" event to both AppLogUtils and XBEventUtils. The speed is sent as a string,
 * for example "1.5", under "xb_speed".
 */
package com.garlerix.screen.record.ui;

import com.garlerix.screen.record.ui.view.VideoSpeedPopupWindow;
import com.garlerix.screen.record.utils.AppLogUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.util.HashMap;

final class XBSurfaceActivitySpeedSelectListener implements VideoSpeedPopupWindow.ISpeedPopupListener {
    public final XBSurfaceActivity activity;

    public XBSurfaceActivitySpeedSelectListener(XBSurfaceActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onSpeedSelected(float speed) {
        // With no surface view nothing is set or logged. Otherwise the event is logged even when
        // setPlaySpeed ignores the value as non-positive or unchanged.
        if(this.activity.surfaceView != null) {
            this.activity.surfaceView.setPlaySpeed(speed);
            HashMap params = XBEventUtils.createCommonParams();
            params.put("xb_speed", String.valueOf(speed));
            AppLogUtils.logEvent("xb_video_play_page", params);
            XBEventUtils.reportEvent("xb_video_play_page", params);
        }
    }
}
