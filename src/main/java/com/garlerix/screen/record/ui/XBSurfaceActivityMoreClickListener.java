/*
 * Opens the "more" actions popup for the current video. A PlayPopupWindow is built and configured,
 * its action layout is inflated, and each action row is wired to its own PlayPopupActionListener
 * carrying a distinct index. Only when the activity has a videoInfo does the code attach a saving
 * dialog, measure the content and show the popup below the clicked view. The click is logged
 * before anything is built.
 */
package com.garlerix.screen.record.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.PopupWindowCompat;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.model.VideoInfo;
import com.garlerix.screen.record.ui.dialog.SaveLoadingDialog;
import com.garlerix.screen.record.ui.view.PlayPopupActionListener;
import com.garlerix.screen.record.ui.view.PlayPopupWindow;

final class XBSurfaceActivityMoreClickListener implements View.OnClickListener {
    public final XBSurfaceActivity activity;

    public XBSurfaceActivityMoreClickListener(XBSurfaceActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View anchor) {
        // The same handleAction(200) call that the save and denoise buttons make runs before the
        // popup appears.
        this.activity.handleAction(200);
        Logger.d("XBSurfaceActivity", "more, \u5f39\u7a97\u5c55\u793a\u66f4\u591a");
        // The listener is built around this click listener, and the popup stores it as its
        // listener field.
        XBSurfaceActivityVideoDeletedListener chooseListener = new XBSurfaceActivityVideoDeletedListener(this);
        VideoInfo videoInfo = this.activity.videoInfo;
        PlayPopupWindow popupWindow = new PlayPopupWindow(this.activity);
        // The popup's fields are assigned directly after construction. It gets a main-looper
        // handler, the activity as its context, the current video and the listener above.
        popupWindow.handler = new Handler(Looper.getMainLooper());
        popupWindow.context = this.activity;
        popupWindow.videoInfo = videoInfo;
        popupWindow.listener = chooseListener;
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the window sizes itself to its content. A
        // transparent ColorDrawable(0) background, together with outside-touchable and focusable,
        // lets a tap outside the popup close it.
        popupWindow.setHeight(-2);
        popupWindow.setWidth(-2);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        View contentView = LayoutInflater.from(this.activity).inflate(R.layout.flex_popup_window_actions, null, false);
        popupWindow.setContentView(contentView);
        LinearLayout playAction = contentView.findViewById(R.id.action_video_play);
        LinearLayout speedAction = contentView.findViewById(R.id.action_video_speed);
        LinearLayout billetAction = contentView.findViewById(R.id.action_billet);
        LinearLayout castScreenAction = contentView.findViewById(R.id.action_cast_screen);
        LinearLayout addAction = contentView.findViewById(R.id.action_add);
        LinearLayout splicingAction = contentView.findViewById(R.id.action_splicing);
        LinearLayout editAction = contentView.findViewById(R.id.action_edit);
        LinearLayout circleCutAction = contentView.findViewById(R.id.action_circle_cut);
        // Each of the eight rows gets its own listener with an index from 0 to 7 in layout order.
        // The index is the only thing that tells the rows apart, so changing the layout order
        // means changing these numbers too.
        playAction.setOnClickListener(new PlayPopupActionListener(popupWindow, 0));
        speedAction.setOnClickListener(new PlayPopupActionListener(popupWindow, 1));
        billetAction.setOnClickListener(new PlayPopupActionListener(popupWindow, 2));
        castScreenAction.setOnClickListener(new PlayPopupActionListener(popupWindow, 3));
        addAction.setOnClickListener(new PlayPopupActionListener(popupWindow, 4));
        splicingAction.setOnClickListener(new PlayPopupActionListener(popupWindow, 5));
        editAction.setOnClickListener(new PlayPopupActionListener(popupWindow, 6));
        circleCutAction.setOnClickListener(new PlayPopupActionListener(popupWindow, 7));
        // With no video the popup is dismissed before it is shown, and the code stops here without
        // measuring or showing it.
        if(videoInfo == null) {
            popupWindow.dismiss();
            return;
        }

        // The saving dialog is created only once the video is known to exist, and it is given the
        // save string.
        popupWindow.saveLoadingDialog = new SaveLoadingDialog(popupWindow.context, UIUtils.getStringRes(R.string.save));
        // The content is measured before showing because its width is needed for the horizontal
        // offset. With WRAP_CONTENT, both sizes passed to toMeasureSpec are -2.
        popupWindow.getContentView().measure(XBSurfaceActivity.toMeasureSpec(popupWindow.getWidth()), XBSurfaceActivity.toMeasureSpec(popupWindow.getHeight()));
        anchor.getLocationOnScreen(new int[2]);
        // Puts the popup's right edge at the anchor's horizontal center
        int offsetX = -popupWindow.getContentView().getMeasuredWidth() + anchor.getWidth() / 2;
        // 8388611 is Gravity.START, so offsetX counts from the anchor's start edge. The popup
        // drops directly below the anchor with no vertical shift.
        PopupWindowCompat.showAsDropDown(popupWindow, anchor, offsetX, 0, 8388611);
    }
}
