package com.garlerix.screen.record.ui;

import android.view.View;

import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.ad.ADManager;
import com.garlerix.screen.record.ui.dialog.ConfirmWithADDialog;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

/**
 * Click dispatch of the compress screen: 0 close, 1 cancel the running compression, 2 start, 3 play/pause.
 */
class CompressClickListener extends DebouncingOnClickListener {
    public final CompressActivity activity;
    public final int index;

    public CompressClickListener(CompressActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void doClick(View v) {
        switch (index) {
            case 0:
                activity.showBackDialog2();
                break;
            case 1:
                // 停止 ffmpeg，监听器收到 onCancel
                RxFFmpegInvoke.getInstance().exit();
                break;
            case 2:
                // 有广告时先确认，确认后才压缩
                if (ADManager.isCompressVideoAdEnable2() && activity.rewardAd != null) {
                    new ConfirmWithADDialog(activity, UIUtils.getStringRes(R.string.text_video_title), "compressVideo",
                            new CompressActivityStartCompressCallback(activity)).show();
                } else {
                    activity.startCompress();
                }
                break;
            case 3:
                activity.togglePlayback(300);
                break;
        }
    }
}
