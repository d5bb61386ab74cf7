/*
 * Rebuilds the helper's virtual display once a screenshot is done and hands the new display to the
 * codec recorder, but only when the rebuild produced a non-null display.
 */
package com.garlerix.screen.record.recorder.helper;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.codec.manager.CodecManager;

/**
 * 截完图之后，继续工作的
 */
class VirtualDisplayRunnable implements Runnable {

    private static final String TAG = "XBRecorderHelper";

    private final XBCodecHelper helper;

    public VirtualDisplayRunnable(XBCodecHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        Logger.d(TAG, "doScreenShot() 截图完成，正在录制中，更新virtualDisplay，针对vivo 13系统，不然会导致之后录制失败");
        helper.createVirtualDisplay2(null);
        // 设置给编码层
        if (null != helper.virtualDisplay) {
            CodecManager.getInstance().recorder.setVirtualDisplay(helper.virtualDisplay);
        }
    }
}
