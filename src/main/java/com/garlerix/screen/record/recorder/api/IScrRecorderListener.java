package com.garlerix.screen.record.recorder.api;

import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;

import java.io.File;

import org.json.JSONObject;

/**
 * Receives every recorder status change along with its time, file and extra info.
 */
public interface IScrRecorderListener {
    /**
     * 当录屏状态改变时触发此回调。
     * @param status 录屏状态
     * @param duration 录屏持续时间
     * @param file 录屏文件对象
     * @param extraInfo 附加信息的JSON对象
     */
    void onStatusChanged(ScrRecorderStatus status, long duration, File file, JSONObject extraInfo);
}
