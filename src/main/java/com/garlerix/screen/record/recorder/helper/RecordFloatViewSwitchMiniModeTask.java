/*
 * Switches the recording ball into its half-ball mini mode after RecordFloatView posts it, 3 s
 * after a fade ends while recording or paused. It reads the ball's window x, hides the normal
 * layout, shows the left or right half layout for the nearer side and sets animState to 500.
 * RecordFloatView.resetViews removes a pending run and undoes the swap.
 */
package com.garlerix.screen.record.recorder.helper;

import android.view.View;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;

final class RecordFloatViewSwitchMiniModeTask implements Runnable {

    public final RecordFloatView recordFloatView;

    @Override
    public final void run() {
        RecordFloatView view = recordFloatView;
        // floatStyle 200, which the log calls duration mode, keeps the full ball and leaves
        // animState at 400.
        if (ScrSettingDataHelper.getInstance().floatStyle == 200) {
            Logger.d("RecordFloatView", "switchMinModel() 设置为时长模式，那么这里 return；不切换成 mini 模式");
            return;
        }
        int screenWidth = XBApplication.instance.getResources().getDisplayMetrics().widthPixels;
        boolean isRight = view.layoutParams.x > screenWidth / 2;
        if (isRight) {
            view.normalLayout.setVisibility(View.INVISIBLE);
            view.leftLayout.setVisibility(View.GONE);
            view.rightLayout.setVisibility(View.VISIBLE);
        } else {
            view.normalLayout.setVisibility(View.INVISIBLE);
            view.leftLayout.setVisibility(View.VISIBLE);
            view.rightLayout.setVisibility(View.GONE);
        }
        view.animState = 500;
    }

    public RecordFloatViewSwitchMiniModeTask(RecordFloatView view) {
        recordFloatView = view;
    }
}
