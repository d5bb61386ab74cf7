/*
 * Holds a global counter that XBShakeDetector uses to cap shake telemetry logs.
 */
package com.garlerix.screen.record.shake;

public class ShakeEventUtils {

    public static int sentCount = 0;
}
