/*
 * Holds the shake-detection settings filled by Gson, which sets each private field from the JSON
 * key in its @SerializedName. Renaming a field leaves parsing intact, but changing a key string
 * breaks it. The accessors only read and write these five ints and check no values, and a key
 * missing from the JSON leaves its field at 0.
 */
package com.garlerix.screen.record.shake;

import com.google.gson.annotations.SerializedName;

/**
 * 陀螺仪的配置项
 */
public class ShakeConfigBean {
    /**
     * 控制摇一摇
     */
    @SerializedName("shake_type")
    private int mShakeType;


    /**
     * 加速度阈值
     */
    @SerializedName("acc_threshold")
    private int mAccThreshold;

    /**
     * 采样间隔
     */
    @SerializedName("sensor_sample_interval_ms")
    private int mSensorSampleIntervalMs;

    /**
     * 窗口内判定阈值
     */
    @SerializedName("min_window_size_ms")
    private int mMinWindowSizeMs;

    /**
     * 窗口的长度
     */
    @SerializedName("max_window_size_ms")
    private int mMaxWindowSizeMs;

    /**
     * Values come back exactly as parsed, with no unit conversion, so the *Ms fields stay in
     * milliseconds.
     */
    public int getAccThreshold() {
        return mAccThreshold;
    }

    public int getMaxWindowSizeMs() {
        return mMaxWindowSizeMs;
    }

    public int getMinWindowSizeMs() {
        return mMinWindowSizeMs;
    }

    public int getSensorSampleIntervalMs() {
        return mSensorSampleIntervalMs;
    }

    public int getShakeType() {
        return mShakeType;
    }

    public void setAccThreshold(int accThreshold) {
        mAccThreshold = accThreshold;
    }

    public void setMaxWindowSizeMs(int maxWindowSizeMs) {
        mMaxWindowSizeMs = maxWindowSizeMs;
    }

    public void setMinWindowSizeMs(int minWindowSizeMs) {
        mMinWindowSizeMs = minWindowSizeMs;
    }

    public void setSensorSampleIntervalMs(int sensorSampleIntervalMs) {
        mSensorSampleIntervalMs = sensorSampleIntervalMs;
    }

    public void setShakeType(int shakeType) {
        this.mShakeType = shakeType;
    }
}
