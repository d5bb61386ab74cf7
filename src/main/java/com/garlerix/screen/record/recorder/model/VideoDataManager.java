/*
 * The nested Singleton class's static initializer creates an empty list when that class first
 * loads.
 */
package com.garlerix.screen.record.recorder.model;

import java.util.ArrayList;

/**
 * des    : 视频数据管理
 */
public class VideoDataManager {

    public static final class Singleton {
        static {
            new ArrayList<>();
        }
    }

}
