/*
 * Task holding a success count and a total, whose run closes the activity's loading dialog, builds
 * the result message, shows it as a short toast and in the activity's result text view, and then
 * reloads the video list.
 */
package com.garlerix.screen.record.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;

/**
 * Runs when the batch export to the album finishes: closes the progress
 * dialog and reports how many items succeeded and failed.
 */
class VideoManagerActivitySaveFinishedTask implements Runnable {
    public final VideoManagerActivity activity;
    public final int completed;
    public final int total;

    public VideoManagerActivitySaveFinishedTask(VideoManagerActivity videoManagerActivity, int completed, int total) {
        this.activity = videoManagerActivity;
        this.completed = completed;
        this.total = total;
    }

    @Override
    public final void run() {
        VideoManagerActivity activity = this.activity;
        // The dismiss happens only while the activity is alive, but the toast, result text and
        // reload below still run either way.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Dialog dialog = activity.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
        }
        String format = UIUtils.getString(R.string.manager_save_result);
        Object[] args = new Object[2];
        int completed = this.completed;
        args[0] = completed;
        // The failed count is total minus completed, so completed 3 of total 5 reports 3 saved and
        // 2 failed.
        args[1] = total - completed;
        String message = String.format(format, args);
        XBToast.makeToast(activity, Toast.LENGTH_SHORT, message).show();
        activity.resultTextView.setText(message);
        activity.resultTextView.setVisibility(View.VISIBLE);
        activity.loadVideos();
    }
}
