package com.garlerix.screen.record.recorder.helper;

import com.dream.era.common.SharePrefHelper;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;

/**
 * 魔法按钮：是否显示、引导是否还需展示（用户点过魔法按钮后不再引导）
 */
public class MagicManager {

    private static final String KEY_CLICK_COUNT = "key_magic_click_count";

    /**
     * 设置中开启了魔法按钮时显示
     */
    public static boolean shouldShow() {
        return ScrSettingDataHelper.getInstance().magicEnabled;
    }

    /**
     * 开启了魔法按钮，但还没点过，需要引导
     */
    public static boolean needShowGuide() {
        return shouldShow() && SharePrefHelper.getInstance().getInt(0, KEY_CLICK_COUNT) <= 0;
    }

    public static void incrementClickCount() {
        SharePrefHelper sp = SharePrefHelper.getInstance();
        sp.putInt(sp.getInt(0, KEY_CLICK_COUNT) + 1, KEY_CLICK_COUNT);
    }
}
