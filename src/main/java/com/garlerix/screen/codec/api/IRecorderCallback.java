package com.garlerix.screen.codec.api;

/**
 * 录屏实例向上层回调的事件
 */
public interface IRecorderCallback {

    /**
     * 编码器已启动，开始写入文件
     */
    void onStarted();

    /**
     * 出错，录制结束
     */
    void onError(int errorCode, String errorMsg, Throwable error);

    /**
     * 录制进度，视频帧的时间戳
     */
    void onProgress(long presentationTimeUs);

    /**
     * 录制中的状态变化，例如 100 麦克风持续静音，200 内录持续静音
     */
    void onStatusChanged(int status);

    /**
     * 录制结束，文件已写完；error 不为空时为异常结束
     */
    void onException(String pathName, Throwable error);
}
