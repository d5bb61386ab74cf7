/*
 * Enum constants whose names RedDotManager uses as JSON keys and stored-preference keys.
 */
package com.garlerix.screen.record.settings;

public enum ConfigEnum {

    CFG_AUTO_STOP,
    CFG_AUDIO_TYPE,
    CFG_FLOAT_PERMISSION,
    CFG_FINGER,

}
