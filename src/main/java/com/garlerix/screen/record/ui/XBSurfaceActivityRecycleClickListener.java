/*
 * Handles the delete button: it pauses playback and asks for confirmation. The message includes
 * the cache retention time from ScrSettingDataHelper, formatted by ScrUtils. Confirming runs
 * XBSurfaceActivityRecycleConfirmCallback.
 */
package com.garlerix.screen.record.ui;

import android.view.View;

import com.dream.era.common.base.ConfirmDialog;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.utils.ScrUtils;

//
// 删除视频
//

class XBSurfaceActivityRecycleClickListener implements View.OnClickListener {
    public final XBSurfaceActivity activity;

    @Override public final void onClick(View v) {
        XBSurfaceActivity activity = this.activity;
        // Action 200 pauses the video so it is not playing behind the dialog.
        activity.handleAction(200);
        new ConfirmDialog(activity, UIUtils.getStringRes(R.string.recorder_move_storage),
                String.format(activity.getResources().getString(R.string.recorder_delete_video_tip),
                        ScrUtils.formatDuration(ScrSettingDataHelper.getInstance().cacheDurationMs)),
                new XBSurfaceActivityRecycleConfirmCallback(this)).show();
    }

    public XBSurfaceActivityRecycleClickListener(XBSurfaceActivity activity) {
        this.activity = activity;
    }
}
