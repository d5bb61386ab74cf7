/*
 * Touch handler that closes the dialog when a touch lands outside its window.
 */
package com.garlerix.screen.record.recorder.helper;

import android.view.MotionEvent;
import android.view.View;

import com.dream.era.common.utils.Logger;

class OrientationDialogFloatViewOutsideTouchListener implements View.OnTouchListener {

    public final OrientationDialogFloatView dialog;

    public OrientationDialogFloatViewOutsideTouchListener(OrientationDialogFloatView dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // ACTION_OUTSIDE reaches a window only when its layout params include
        // FLAG_WATCH_OUTSIDE_TOUCH; after dismissing, the event is consumed.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            Logger.d("OrientationDialogFloatView", "addMenuView() is outside");
            dialog.dismiss();
            return true;
        }
        // Touches inside the window are only logged.
        Logger.d("OrientationDialogFloatView", "x:" + event.getX());
        Logger.d("OrientationDialogFloatView", "y:" + event.getY());
        // Returning false leaves the touch unhandled, so the view still processes it normally.
        return false;
    }

}
