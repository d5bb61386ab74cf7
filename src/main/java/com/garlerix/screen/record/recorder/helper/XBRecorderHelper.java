/*
 * Deprecated recorder helper with no members except an empty nested Singleton class.
 */
package com.garlerix.screen.record.recorder.helper;

@Deprecated
public class XBRecorderHelper {

    public static final class Singleton {
    }
}
