/*
 * Names each kind of floating window so event logs can tell which window an add or remove result
 * belongs to; the constants carry no data.
 */
package com.garlerix.screen.record.recorder.helper;

/**
 * 所有浮窗的枚举，用于eventLog
 */
public enum  FloatViewEnum {

    /**
     * 视频Recorder的View通常的按钮面板
     */
    RECORDER_FLOAT_VIEW,
    /**
     * 视频录制Recorder的View设置面板
     */
    RECORDER_FLOAT_MENU_VIEW,

    /**
     * 画笔视图
     */
    BRUSH_FLOAT_VIEW,

    /**
     * 画笔上面的工具
     */
    BRUSH_MENU_FLOAT_VIEW,

    /**
     * 相机
     */
    CAMERA_FLOAT_VIEW,

    /**
     * 截屏按钮
     */
    SCREENSHOT_FLOAT_VIEW,

    /**
     * 删除按钮的悬浮窗
     */
    DELETE_FLOAT_VIEW,


    // 各种工具
    /**
     * 浮窗工具面板
     */
    TOOLS_FLOAT_VIEW,

    WATERMARK_FLOAT_VIEW,
    PILOT_FLOAT_VIEW,
    /**
     * CropFloatView and DeleteFloatView pass CROP_FLOAT_VIEW and DELETE_FLOAT_VIEW with their add
     * and remove results.
     */
    CROP_FLOAT_VIEW,//裁剪

    CROP_BORDER_FLOAT_VIEW,//裁剪边框

    MAGIC_FLOAT_VIEW,
}
