package com.garlerix.screen.record.recorder.model;

/**
 * des    : 录屏器状态
 */
public enum ScrRecorderStatus {


    /**
     * Initial state before any recording has started.
     */
    NORMAL,//普通模式，没有开始录制
    RECORDING,//正在录制中
    PAUSE,//已暂停

    FINISH,//已结束，并成功保存录屏视频
    ERROR,//异常，保存失败
    PERMISSION_ERROR,//没有授权

    NOTIFY_CLOSE,//关闭通知栏

}
