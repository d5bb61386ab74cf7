/*
 * ACTION_OUTSIDE reaches this handler only when the menu window watches outside touches; that
 * event hides the menu and is consumed.
 */
package com.garlerix.screen.record.recorder.helper;

import android.view.MotionEvent;
import android.view.View;

import com.dream.era.common.utils.Logger;

/**
 * Logs touch coordinates inside the menu window; a touch outside it closes the menu.
 */
class MenuTouchListener implements View.OnTouchListener {

    private static final String TAG = "XBFloatMenuViewHelper";

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
            Logger.d(TAG, "addMenuView() is outside");
            XBFloatViewManager.getInstance().hideFloatView(FloatViewEnum.RECORDER_FLOAT_MENU_VIEW);
            return true;
        } else {
            Logger.d(TAG, "x:" + motionEvent.getX());
            Logger.d(TAG, "y:" + motionEvent.getY());
        }
        // Other events only log their coordinates and return false, so the view still handles them
        // normally.
        return false;
    }
}
