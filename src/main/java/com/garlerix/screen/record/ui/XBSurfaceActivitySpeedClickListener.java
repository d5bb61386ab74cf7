/*
 * Opens the playback-speed popup over the speed label. The popup is built with the view's current
 * speed and reports a chosen speed to XBSurfaceActivitySpeedSelectListener.
 */
package com.garlerix.screen.record.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

import com.garlerix.screen.record.ui.view.VideoSpeedPopupWindow;

class XBSurfaceActivitySpeedClickListener implements View.OnClickListener {
    public final XBSurfaceActivity activity;

    @Override public final void onClick(View v) {
        XBSurfaceActivity activity = this.activity;

        PopupWindow popup = new VideoSpeedPopupWindow(
                activity, activity.surfaceView.getPlaySpeed(),
                new XBSurfaceActivitySpeedSelectListener(activity));

        // The content is measured with toMeasureSpec so its width and height are known before the
        // offsets are computed.
        popup.getContentView().measure(
                XBSurfaceActivity.toMeasureSpec(popup.getWidth()),
                XBSurfaceActivity.toMeasureSpec(popup.getHeight()));

        // The popup's right edge lines up with the label's right edge, and the popup sits above
        // it. For example, with a 120x300 popup and a 60x40 label, xOffset = -120 + 60 = -60 and
        // yOffset = -300 - 20 = -320. Since a drop-down starts at the label's bottom, the popup's
        // bottom lands at the label's vertical middle.
        int xOffset = -popup.getContentView().getMeasuredWidth();
        xOffset += activity.speedText.getWidth();

        int yOffset = -popup.getContentView().getMeasuredHeight() - activity.speedText.getHeight() / 2;
        PopupWindowCompat.showAsDropDown(popup, activity.speedText, xOffset, yOffset, Gravity.START);
        activity.showControls();
    }

    public XBSurfaceActivitySpeedClickListener(XBSurfaceActivity activity) {
        this.activity = activity;
    }
}
