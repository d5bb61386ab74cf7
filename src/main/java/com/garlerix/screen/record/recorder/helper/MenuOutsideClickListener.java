/*
 * Hides the recorder float menu through the shared float view manager whenever a click gets
 * through the debouncing base class.
 */
package com.garlerix.screen.record.recorder.helper;

import android.view.View;

import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.Logger;

class MenuOutsideClickListener extends DebouncingOnClickListener {

    private static final String TAG = "XBFloatMenuViewHelper";

    @Override
    public void doClick(View v) {
        Logger.d(TAG, "点击其他区域，关闭菜单");
        XBFloatViewManager.getInstance().hideFloatView(FloatViewEnum.RECORDER_FLOAT_MENU_VIEW);
    }
}
