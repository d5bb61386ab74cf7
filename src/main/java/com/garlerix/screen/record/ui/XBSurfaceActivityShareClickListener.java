/*
 * Share button handler. It pauses playback, shows a long "sharing" toast, and hands the file path
 * to SystemShareUtils.shareVideo2. The returned success flag is logged and reported to analytics
 * as 1 or 0.
 */
package com.garlerix.screen.record.ui;

import android.view.View;
import android.widget.Toast;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.utils.SystemShareUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

//
// 通过分享菜单进行分享
//

class XBSurfaceActivityShareClickListener implements View.OnClickListener {
    public final XBSurfaceActivity activity;

    @Override public final void onClick(View v) {
        XBSurfaceActivity activity = this.activity;
        activity.handleAction(200);
        XBToast.makeToast(activity, Toast.LENGTH_LONG, UIUtils.getStringRes(R.string.recorder_sharing)).show();

        // The flag only reports whether the share call succeeded; the page stays open either way.
        boolean success = SystemShareUtils.shareVideo2(activity, activity.filePath);
        Logger.d("XBSurfaceActivity", success ? "分享成功" : "分享失败");

        // 埋点
        XBEventUtils.logButtonClick(success ? 1 : 0, "iv_share", "XBSurfaceActivity");
    }

    public XBSurfaceActivityShareClickListener(XBSurfaceActivity activity) {
        this.activity = activity;
    }
}
