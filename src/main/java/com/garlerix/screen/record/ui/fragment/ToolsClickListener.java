package com.garlerix.screen.record.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.model.VideoInfo;
import com.garlerix.screen.record.ui.ClearCacheActivity;
import com.garlerix.screen.record.ui.RepairVideoActivity;
import com.garlerix.screen.record.ui.WiFiShareActivity;

/**
 * The tool tiles of the Tools tab, 0 to 5 in layout order. The picked video comes back through MainActivity's
 * onActivityResult with the request code: 311 edit (cut, speed, divide, reverse), 310 compress, 312 merge.
 */
class ToolsClickListener extends DebouncingOnClickListener {
    public final ToolsFragment fragment;
    public final int index;

    public ToolsClickListener(ToolsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void doClick(View v) {
        switch (index) {
            case 0:
                fragment.pickVideo(311);
                break;
            case 1:
                fragment.pickVideo(310);
                break;
            case 2:
                fragment.startActivity(new Intent(fragment.activity, WiFiShareActivity.class));
                break;
            case 3:
                fragment.pickVideo(312);
                break;
            case 4: {
                // 修复最近一个损坏的录制
                VideoInfo broken = null;
                for (VideoInfo info : MyVideoFragment.videoList) {
                    if (info != null && info.error) {
                        broken = info;
                        break;
                    }
                }
                if (broken == null) {
                    XBToast.makeToast(fragment.activity, 0, UIUtils.getStringRes(R.string.repair_no_broken_video)).show();
                    break;
                }
                RepairVideoActivity.Companion.setVideoInfo(broken);
                fragment.startActivity(new Intent(fragment.activity, RepairVideoActivity.class));
                break;
            }
            case 5:
                fragment.startActivity(new Intent(fragment.activity, ClearCacheActivity.class));
                break;
        }
    }
}
