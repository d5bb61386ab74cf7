/*
 * Confirm callback for deleting the current video. On confirm it adds the path to the clear-cache
 * list, shows a success toast, posts UpdateVideoEvent and closes the page. Cancel does nothing.
 */
package com.garlerix.screen.record.ui;

import android.widget.Toast;

import com.dream.era.common.listener.ICallback;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.event.UpdateVideoEvent;
import com.garlerix.screen.record.feature.cache.ClearCacheManager;

import org.greenrobot.eventbus.EventBus;

//
// 确认删除回调
//

class XBSurfaceActivityRecycleConfirmCallback implements ICallback {
    public final XBSurfaceActivityRecycleClickListener clickListener;

    @Override public final void onCancel() {
    }

    @Override public final void onConfirm() {
        // Adding the path to the cache list is what makes onCreate later treat this file as a
        // deleted video with reduced buttons.
        ClearCacheManager.addCachePath(clickListener.activity.filePath);
        XBToast.makeToast(clickListener.activity, Toast.LENGTH_SHORT,
                UIUtils.getStringRes(R.string.screen_delete_success)).show();
        // The activity is still registered with EventBus until onDestroy, so its own onUpdateVideo
        // also receives this event.
        EventBus.getDefault().post(new UpdateVideoEvent());
        clickListener.activity.finish();
    }

    public XBSurfaceActivityRecycleConfirmCallback(XBSurfaceActivityRecycleClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
