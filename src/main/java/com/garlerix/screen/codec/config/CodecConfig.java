/*
 * Groups one recording's label, audio and video encoder settings, input virtual display and
 * crop-border parameters as public fields that callers fill in directly.
 */
package com.garlerix.screen.codec.config;

import android.hardware.display.VirtualDisplay;

import com.garlerix.screen.codec.api.CropBorderParams;

/**
 * 录制参数封装
 */
public class CodecConfig {

    public String label;
    public AudioEncodeConfig audioConfig;
    public VideoEncodeConfig videoConfig;
    public VirtualDisplay virtualDisplay;
    /***
     * 裁剪边框参数
     */
    public CropBorderParams cropBorderParams;

    public static class Builder {

    }

}
