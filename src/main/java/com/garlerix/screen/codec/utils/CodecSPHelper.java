/*
 * Holds only a static block that builds a HashMap on first class use without storing it.
 */
package com.garlerix.screen.codec.utils;

import java.util.HashMap;

/**
 * kv数据类
 */
public class CodecSPHelper {

    static {
        new HashMap<>();
    }
}
