/*
 * Holds the state of a dialog shown as an overlay window: its window manager, root view, text
 * views, option data and selection callback. dismiss detaches the root view and drops both
 * references, and the item-click and outside-touch listeners both call it.
 */
package com.garlerix.screen.record.recorder.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.ui.callback.IOptionDialogCallback;
import com.garlerix.screen.record.ui.dialog.CommonOptionDialog;

/**
 * 对话框悬窗
 */

public class OrientationDialogFloatView<T> {
    public Context context;


    public CommonOptionDialog.CommonData commonData;

    public IOptionDialogCallback optionCallback;

    public LayoutInflater inflater;
    public WindowManager windowManager;

    public LinearLayout container;
    public TextView titleView;
    public TextView subtitleView;
    public View contentView;
    public WindowManager.LayoutParams layoutParams;


    /**
     * Synchronized, so a click and an outside touch that arrive together cannot both remove the
     * view: after the first call both fields are null and later calls do nothing. A removal error
     * is only logged, and the fields are cleared regardless.
     */
    public final synchronized void dismiss() {
        if (windowManager != null && contentView != null) {
            try {
                windowManager.removeView(contentView);
            } catch (Throwable th) {
                Logger.e("OrientationDialogFloatView", th.getLocalizedMessage(), th);
            }
        }
        windowManager = null;
        contentView = null;

    }


}
