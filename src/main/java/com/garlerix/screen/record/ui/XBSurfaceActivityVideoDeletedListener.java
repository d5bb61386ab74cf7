/*
 * Listener for the "more" menu popup that runs after that menu has deleted the video. It shows a
 * success toast, posts UpdateVideoEvent so other screens refresh, and finishes the player page.
 * Unlike the recycle confirm callback, it does not add the path to the clear-cache list.
 */
package com.garlerix.screen.record.ui;

import android.widget.Toast;

import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.event.UpdateVideoEvent;
import com.garlerix.screen.record.ui.view.PlayPopupWindow;

import org.greenrobot.eventbus.EventBus;

class XBSurfaceActivityVideoDeletedListener implements PlayPopupWindow.IMenuPopupListener {
    public final XBSurfaceActivityMoreClickListener clickListener;

    @Override
    public final void onAction() {
        XBSurfaceActivityMoreClickListener clickListener = this.clickListener;
        XBToast.makeToast(clickListener.activity, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.screen_delete_success)).show();
        EventBus.getDefault().post(new UpdateVideoEvent());
        clickListener.activity.finish();
    }

    public XBSurfaceActivityVideoDeletedListener(XBSurfaceActivityMoreClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
