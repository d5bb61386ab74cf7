package com.garlerix.screen.record.settings;

/**
 * The order of the constants does not matter, because the switch in hasRedDot matches by name.
 */
public enum TabNameEnum {

    /**
     * 录屏页签
     */
    TAB_MAIN,

    /**
     * 工具页签
     */
    TAB_TOOLS,

    /**
     * 设置
     */
    TAB_SETTINGS

}
