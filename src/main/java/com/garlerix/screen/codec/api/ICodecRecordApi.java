package com.garlerix.screen.codec.api;

import android.hardware.display.VirtualDisplay;

/**
 * 录屏实例的接口：普通录屏 {@link com.garlerix.screen.codec.CodecRecorder}、裁剪录屏 CropRecorder
 */
public interface ICodecRecordApi {

    void start();

    void stop();

    void pause();

    void resume();

    /**
     * 更换输入的虚拟显示
     */
    void setVirtualDisplay(VirtualDisplay virtualDisplay);
}
