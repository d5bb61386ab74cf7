/*
 * Declares only an empty nested Singleton class, with no fields or methods.
 */
package com.garlerix.screen.codec.utils;

/**
 * 视频后期修改辅助类
 */
public class VideoModifyHelper {

    public static final class Singleton {
    }
}
