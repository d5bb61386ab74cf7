package com.garlerix.screen.record.ui;

import android.content.Intent;
import android.view.View;

import com.dream.era.common.listener.DebouncingOnClickListener;
import com.garlerix.screen.record.editor.VideoEditHelper;
import com.garlerix.screen.record.ui.dialog.ReverseConfirmDialog;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

/**
 * Click dispatch of the edit screen, by the index each view was registered with in onCreate.
 */
class EditVideoViewClickListener extends DebouncingOnClickListener {
    public final EditVideoActivity activity;
    public final int index;

    public EditVideoViewClickListener(EditVideoActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void doClick(View v) {
        switch (index) {
            // 返回、关闭
            case 0:
            case 7:
                activity.showBackDialog();
                break;
            // 保存、完成：开始剪辑
            case 1:
            case 3:
                activity.checkAndStartCutout();
                break;
            // 倒放
            case 2: {
                String path = EditVideoActivity.currentVideo.path;
                new ReverseConfirmDialog(activity, path, VideoEditHelper.getNewVideoPath(activity, path, "-reverse")).show();
                break;
            }
            // 分割（ffmpeg 入口）
            case 4:
            case 10:
                activity.handlePlayAction(200);
                DivideVideoActivity.sharedVideoInfo = EditVideoActivity.currentVideo;
                activity.startActivity(new Intent(activity, DivideVideoActivity.class));
                break;
            // 取消处理：停止 ffmpeg，监听器收到 onCancel
            case 5:
                RxFFmpegInvoke.getInstance().exit();
                break;
            case 6:
                activity.handlePlayAction(300);
                break;
            // 修剪：保留选中区间
            case 8:
                activity.needMerge = false;
                activity.keepSelectedLayout.setSelected(true);
                activity.cutSelectedLayout.setSelected(false);
                break;
            // 剪掉选中区间，合并两边
            case 9:
                activity.needMerge = true;
                activity.keepSelectedLayout.setSelected(false);
                activity.cutSelectedLayout.setSelected(true);
                break;
            // 恢复原速
            case 11:
                activity.speedSeekBar.setProgress(3);
                break;
        }
    }
}
