/*
 * Holds the fixed option lists for the screen-recording settings dialogs (orientation, definition,
 * audio source, countdown, magic position, language) and resolves which option is currently
 * chosen. Each list is a static insertion-ordered set of ItemCore entries filled once in the
 * static initializer. The getSelected methods match the id stored on the ScrSettingDataHelper
 * singleton against a set and fall back to that set's default when nothing matches. The custom and
 * super-origin definition entries are changed in place by updateCustomDefinition and
 * updateSuperOriginDefinition, so any holder of the shared set sees the new value. getDialogData
 * packages a set with its title and current id, while getDefinitionWidth, getTargetPixel and
 * isPortrait turn the selections into widths, pixel sizes and an orientation flag.
 */
package com.garlerix.screen.record.recorder.manager;

import android.content.Context;
import android.content.res.Configuration;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.recorder.model.ItemCore;
import com.garlerix.screen.record.ui.dialog.CommonOptionDialog;
import com.garlerix.screen.record.utils.ScrUtils;

import java.util.LinkedHashSet;

/**
 * All members are static. Labels are read once through UIUtils.getString when the class loads, and
 * no method here refreshes them; only the value and desc of the custom and super-origin definition
 * entries change later.
 */
public class ScrSettingDataUtils {
    private static final String TAG = "ScrSettingDataUtils";
    //------------DIALOG KEY----------
    public static final String DIALOG_KEY_ORIENTATION = "dialog_orientation";
    /**
     * Orientation ids are what ScrSettingDataHelper.videoOrientation stores; the matching ItemCore
     * values are 1 for auto, 0 for portrait and 90 for landscape, and isPortrait reads those
     * values, not the ids.
     */
    public static final int DIALOG_ORIENTATION_AUTO = 0;
    public static final int DIALOG_ORIENTATION_PORTRAIT = 1;
    public static final int DIALOG_ORIENTATION_LANDSCAPE = 2;

    public static final String DIALOG_KEY_DEFINITION = "dialog_definition";
    /**
     * SUPER_ORIGIN (100) and CUSTOM (101) sit outside the 0–2 run, and they are inserted after
     * FHD, so definitionOptions iterates as SD, HD, FHD, super origin, custom rather than in
     * numeric order.
     */
    public static final int DIALOG_DEFINITION_SD = 0;
    public static final int DIALOG_DEFINITION_HD = 1;
    public static final int DIALOG_DEFINITION_FHD = 2;//默认
    public static final int DIALOG_DEFINITION_CUSTOM = 101;
    public static final int DIALOG_DEFINITION_SUPER_ORIGIN = 100;

    public static final String DIALOG_KEY_AUDIO_TYPE = "dialog_audio_type";
    /**
     * Each audio entry carries its id as its value, e.g. BOTH is id 100 with value 100.
     */
    public static final int DIALOG_AUDIO_TYPE_CLOSE = 0;
    public static final int DIALOG_AUDIO_TYPE_INSIDE = 1;//默认
    public static final int DIALOG_AUDIO_TYPE_OUTSIDE = 2;
    public static final int DIALOG_AUDIO_TYPE_BOTH = 100;

    public static final String DIALOG_KEY_MAGIC_POSITION = "dialog_magic_position";
    /**
     * Only two positions exist; LEFT_TOP (id 1, value 1) is the default and the fallback for any
     * other stored id.
     */
    public static final int DIALOG_MAGIC_POSITION_LEFT_BOTTOM = 0;
    public static final int DIALOG_MAGIC_POSITION_LEFT_TOP = 1;//默认

    public static final String DIALOG_KEY_COUNT_DOWN = "dialog_count_down";
    /**
     * Countdown ids are indexes, not durations: the ItemCore value holds the seconds, so id 1 maps
     * to 3, id 2 to 5, id 3 to 10 and id 0 to 0.
     */
    public static final int DIALOG_COUNT_DOWN_NONE = 0;
    public static final int DIALOG_COUNT_DOWN_3S = 1;//默认
    public static final int DIALOG_COUNT_DOWN_5S = 2;
    public static final int DIALOG_COUNT_DOWN_10S = 3;

    public static final String DIALOG_KEY_LANGUAGE = "dialog_language";
    /**
     * Language ids leave gaps (there is no 80), and each language entry uses its id as its value;
     * AUTO is 0.
     */
    public static final int DIALOG_LANGUAGE_AUTO = 0;
    public static final int DIALOG_LANGUAGE_ENGLISH = 10;
    public static final int DIALOG_LANGUAGE_CHINESE_SIMPLE = 20;
    public static final int DIALOG_LANGUAGE_CHINESE_TRADITIONL = 30;
    public static final int DIALOG_LANGUAGE_PORTUGUESE = 40;
    public static final int DIALOG_LANGUAGE_SPANISH = 50;
    public static final int DIALOG_LANGUAGE_RUSSIA = 60;
    public static final int DIALOG_LANGUAGE_INDONESIA = 70;
    public static final int DIALOG_LANGUAGE_ARABIC = 90;
    public static final int DIALOG_LANGUAGE_DEUTSCH = 100;
    public static final int DIALOG_LANGUAGE_FRANCE = 110;

    //方向
    public static final LinkedHashSet<ItemCore<Integer>> orientationOptions = new LinkedHashSet<>();
    /**
     * Value 1 here is the follow-the-device marker checked by isPortrait; this entry is also what
     * getSelectedOrientation returns when the stored id matches nothing.
     */
    public static final ItemCore<Integer> defaultOrientation = new ItemCore<>(DIALOG_ORIENTATION_AUTO, 1,UIUtils.getString(R.string.screen_setting_orientation_auto),UIUtils.getString(R.string.screen_setting_orientation_auto_desc));

    //清晰度
    public static final LinkedHashSet<ItemCore<String>> definitionOptions = new LinkedHashSet<>();
    /**
     * Definition values are three '#'-separated numbers: the first is the size parsed by
     * getDefinitionWidth, then frames per second and bitrate in Mbps, as the description text
     * shows. This value also replaces a malformed custom preference.
     */
    public static final ItemCore<String> defaultDefinition = new ItemCore<>(DIALOG_DEFINITION_FHD,"1080#30#8",UIUtils.getString(R.string.screen_setting_high),"1080P  30FPS  8Mbps");
    //音频模式
    public static final LinkedHashSet<ItemCore<Integer>> audioTypeOptions = new LinkedHashSet<>();
    public static final ItemCore<Integer> defaultAudioType = new ItemCore<>(DIALOG_AUDIO_TYPE_INSIDE, 1,UIUtils.getString(R.string.menu_record_audio_content_inside_title),UIUtils.getString(R.string.menu_record_audio_content_inside_content));

    //倒计时、魔法坐标
    public static final LinkedHashSet<ItemCore<Integer>> countDownOptions = new LinkedHashSet<>();
    public static final LinkedHashSet<ItemCore<Integer>> magicPositionOptions = new LinkedHashSet<>();
    /**
     * Default countdown: id 1, value 3 seconds.
     */
    public static final ItemCore<Integer> defaultCountDown = new ItemCore<>(DIALOG_COUNT_DOWN_3S, 3, UIUtils.getString(R.string.screen_setting_3s),"");
    public static final ItemCore<Integer> defaultMagicPosition = new ItemCore<>(DIALOG_MAGIC_POSITION_LEFT_TOP, 1, UIUtils.getString(R.string.screen_setting_left_top),"");

    //语言
    public static final LinkedHashSet<ItemCore<Integer>> languageOptions = new LinkedHashSet<>();
    public static final ItemCore<Integer> defaultLanguage = new ItemCore<>(DIALOG_LANGUAGE_AUTO, DIALOG_LANGUAGE_AUTO, UIUtils.getString(R.string.screen_setting_language_auto),"");

    static {
        ItemCore<Integer> audioItemClose = new ItemCore<>(DIALOG_AUDIO_TYPE_CLOSE, 0,UIUtils.getString(R.string.menu_record_audio_content_close_title),UIUtils.getString(R.string.menu_record_audio_content_close_content));
        ItemCore<Integer> audioItemOutside = new ItemCore<>(DIALOG_AUDIO_TYPE_OUTSIDE, 2,UIUtils.getString(R.string.menu_record_audio_content_outside_title),UIUtils.getString(R.string.menu_record_audio_content_outside_content));
        ItemCore<Integer> audioItemBoth = new ItemCore<>(DIALOG_AUDIO_TYPE_BOTH, 100,UIUtils.getString(R.string.menu_record_audio_content_both_title),UIUtils.getString(R.string.menu_record_audio_content_both_content));

        Logger.d(TAG, "static() 静态方法，初始化配置数据");

        // 初始化"屏幕方向"
        orientationOptions.add(defaultOrientation);
        orientationOptions.add(new ItemCore<>(DIALOG_ORIENTATION_PORTRAIT, 0, UIUtils.getString(R.string.screen_setting_orientation_portrait), ""));
        orientationOptions.add(new ItemCore<>(DIALOG_ORIENTATION_LANDSCAPE, 90, UIUtils.getString(R.string.screen_setting_orientation_horizontal), ""));
        //初始化"清晰度"
        definitionOptions.add(new ItemCore<>(DIALOG_DEFINITION_SD, "480#20#2" , UIUtils.getString(R.string.screen_setting_sd),"480P  20FPS  2Mbps"));
        definitionOptions.add(new ItemCore<>(DIALOG_DEFINITION_HD, "720#30#4" , UIUtils.getString(R.string.screen_setting_hd),"720P  30FPS  4Mbps"));
        definitionOptions.add(defaultDefinition);//1080P  30FPS  8Mbps
        // Passing 0,0 means no explicit size, so this entry is sized from the compat helper's
        // reduced size or the screen size at class load; updateSuperOriginDefinition later
        // overwrites its value and desc.
        definitionOptions.add(createSuperOriginDefinition(0, 0));
        // The placeholder value and description are overwritten by updateCustomDefinition on the
        // next line, which must run after this add because it only edits an entry already in the
        // set.
        definitionOptions.add(new ItemCore<>(DIALOG_DEFINITION_CUSTOM, "1080#30#8", UIUtils.getString(R.string.screen_setting_custom),"1080P  30fps  8Mbps"));
        updateCustomDefinition();
        //初始化"音频模式"
        audioTypeOptions.add(audioItemClose);
        audioTypeOptions.add(defaultAudioType);
        audioTypeOptions.add(audioItemOutside);
        audioTypeOptions.add(audioItemBoth);
        //初始化"倒计时"
        countDownOptions.add(new ItemCore<>(DIALOG_COUNT_DOWN_NONE, DIALOG_COUNT_DOWN_NONE, UIUtils.getString(R.string.screen_setting_none), ""));
        countDownOptions.add(defaultCountDown);
        countDownOptions.add(new ItemCore<>(DIALOG_COUNT_DOWN_5S, 5, UIUtils.getString(R.string.screen_setting_5s), ""));
        countDownOptions.add(new ItemCore<>(DIALOG_COUNT_DOWN_10S, 10, UIUtils.getString(R.string.screen_setting_10s), ""));
        //初始化"魔法坐标"
        magicPositionOptions.add(new ItemCore<>(DIALOG_MAGIC_POSITION_LEFT_BOTTOM, DIALOG_MAGIC_POSITION_LEFT_BOTTOM, UIUtils.getString(R.string.screen_setting_left_bottom), ""));
        magicPositionOptions.add(defaultMagicPosition);
        //初始化"语言"
        languageOptions.add(defaultLanguage);
        languageOptions.add(new ItemCore<>(DIALOG_LANGUAGE_ENGLISH, 10, "English", ""));
        languageOptions.add(new ItemCore<>(DIALOG_LANGUAGE_CHINESE_SIMPLE, 20, "简体中文", ""));
        languageOptions.add(new ItemCore<>(DIALOG_LANGUAGE_CHINESE_TRADITIONL, 30, "繁體中文", ""));
        languageOptions.add(new ItemCore<>(DIALOG_LANGUAGE_PORTUGUESE, 40, "Português", ""));
        languageOptions.add(new ItemCore<>(DIALOG_LANGUAGE_SPANISH, 50, "Español", ""));
        languageOptions.add(new ItemCore<>(DIALOG_LANGUAGE_RUSSIA, 60, "Русский", ""));
        languageOptions.add(new ItemCore<>(DIALOG_LANGUAGE_INDONESIA, 70, "Indonesia", ""));
        languageOptions.add(new ItemCore<>(DIALOG_LANGUAGE_ARABIC, 90, "العربية", ""));
        languageOptions.add(new ItemCore<>(DIALOG_LANGUAGE_DEUTSCH, 100, "Deutsch", ""));
        languageOptions.add(new ItemCore<>(DIALOG_LANGUAGE_FRANCE, 110, "Français", ""));
    }

    /**
     * Linear scan on id, not value; an unknown or unset stored id yields defaultOrientation rather
     * than null. The other getSelected methods below follow the same pattern with their own set
     * and default.
     */
    public static ItemCore<Integer> getSelectedOrientation() {
        int selectedValue = ScrSettingDataHelper.Singleton.instance.videoOrientation;
        for (ItemCore<Integer> item : orientationOptions) {
            if (item.id == selectedValue) {
                return item;
            }
        }
        return defaultOrientation;
    }

    public static ItemCore<String> getSelectedDefinition() {
        // The matched entry may be the custom or super-origin one, whose value was filled at
        // runtime rather than in the static initializer.
        int selectedValue = ScrSettingDataHelper.Singleton.instance.definition;
        for (ItemCore<String> item : definitionOptions) {
            if (item.id == selectedValue) {
                return item;
            }
        }
        return defaultDefinition;
    }
    public static ItemCore<Integer> getSelectedAudioType() {
        int selectedValue = ScrSettingDataHelper.Singleton.instance.audioType;
        for (ItemCore<Integer> item : audioTypeOptions) {
            if (item.id == selectedValue) {
                return item;
            }
        }
        return defaultAudioType;
    }

    public static ItemCore<Integer> getSelectedMagicPosition() {
        int selectedValue = ScrSettingDataHelper.Singleton.instance.magicPosition;
        for (ItemCore<Integer> item : magicPositionOptions) {
            if (item.id == selectedValue) {
                return item;
            }
        }
        return defaultMagicPosition;
    }

    /**
     * Matches on id, so a stored 2 returns the 5-second entry; callers read value for the
     * duration.
     */
    public static ItemCore<Integer> getSelectedCountDown() {
        int selectedValue = ScrSettingDataHelper.Singleton.instance.countDown;
        for (ItemCore<Integer> item : countDownOptions) {
            if (item.id == selectedValue) {
                return item;
            }
        }
        return defaultCountDown;
    }

    public static ItemCore<Integer> getSelectedLanguage() {
        int selectedValue = ScrSettingDataHelper.Singleton.instance.language;
        for (ItemCore<Integer> item : languageOptions) {
            if (item.id == selectedValue) {
                return item;
            }
        }
        return defaultLanguage;
    }

    /**
     * Reads the saved custom definition string, using defaultDefinition.value when the key is
     * absent, then rewrites the custom entry's value and desc in place. The class-level lock keeps
     * two calls of this method from running at once.
     */
    public static synchronized void updateCustomDefinition() {

        String definition = SharePrefHelper.getInstance2().getString(
            "key_definition_custom",
            defaultDefinition.value);

        // Only the part count is checked: "1080#30#8" passes, "1080#30" and "1080#30#" (trailing
        // empty parts are dropped by split) fall back to the default, and non-numeric parts such
        // as "a#b#c" are kept.
        String[] param = definition.split("#");
        if (param == null || param.length != 3) {
            Logger.d(TAG, "getDefinition() 数据校验失败，使用默认的" + defaultDefinition.value);
            definition = defaultDefinition.value;
            param = definition.split("#");
        }
        // The localized template receives the three parts as strings, in order.
        String desc = String.format(UIUtils.getString(R.string.screen_setting_custom_desc), param[0], param[1], param[2]);
        // Stops at the first custom entry; if none is in the set yet, nothing changes.
        for (ItemCore<String> item : definitionOptions) {
            if (item == null) continue;
            if (item.id == DIALOG_DEFINITION_CUSTOM) {
                item.value = definition;
                item.desc = desc;
                return;
            }
        }
    }

    /**
     * Builds a fresh entry that is not in any set. Positive customW and customH win; otherwise
     * each dimension uses the compat helper's reduced size when the reduction is enabled and that
     * size is positive, else the screen size. Frame rate and bitrate depend on width alone.
     */
    public static ItemCore<String> createSuperOriginDefinition(int customW, int customH) {
        Logger.d(TAG, "getSuperOriginDefinition called;");
        int resW=0;
        int resH=0;
        ItemCore<String> superOriginDefinition = new ItemCore<>(DIALOG_DEFINITION_SUPER_ORIGIN, "",UIUtils.getString(R.string.screen_setting_super_origin), "");
        // Both must be positive; a single positive dimension is ignored and both fall back.
        if (customW > 0 && customH > 0) {
            resW = customW;
            resH = customH;
        } else {
            ScrDefinitionCompatHelper helper = ScrDefinitionCompatHelper.Singleton.sInstance;
            resW = (helper.isDescendEnabled && helper.descendWidthPx > 0) ? helper.descendWidthPx : ScrUtils.getScreenWidth();
            resH = (helper.isDescendEnabled && helper.descendHeightPx > 0) ? helper.descendHeightPx : ScrUtils.getScreenHeight();
        }
        // Tiers by width: 2000 and up gives 60 FPS and 24 Mbps, 1600 and up 50/16, 1200 and up
        // 40/14, 1081–1199 gives 30/10, and 1080 or less 30/8. For a 1440 by 3200 size the value
        // is "1440#40#14" and the desc "1440x3200  40FPS  14Mbps"; height appears only in desc.
        if (resW >= 2000) {
            superOriginDefinition.value = resW + "#" + 60 + "#" + 24;
            superOriginDefinition.desc=String.format("%1$dx%2$d  %3$dFPS  %4$dMbps", resW, resH,60,24);
        } else if (resW >= 1600) {
            superOriginDefinition.value = resW + "#" + 50 + "#" + 16;
            superOriginDefinition.desc=String.format("%1$dx%2$d  %3$dFPS  %4$dMbps", resW, resH,50,16);
        } else if (resW >= 1200) {
            superOriginDefinition.value = resW + "#" + 40 + "#" + 14;
            superOriginDefinition.desc=String.format("%1$dx%2$d  %3$dFPS  %4$dMbps", resW, resH,40,14);
        } else if (resW > 1080) {
            superOriginDefinition.value = resW + "#" + 30 + "#" + 10;
            superOriginDefinition.desc=String.format("%1$dx%2$d  %3$dFPS  %4$dMbps", resW, resH,30,10);
        } else if (resW==1080){
            superOriginDefinition.value = resW + "#" + 30 + "#" + 8;
            superOriginDefinition.desc=String.format("%1$dx%2$d  %3$dFPS  %4$dMbps", resW, resH,30,8);
        }else {
            superOriginDefinition.value = resW + "#" + 30 + "#" + 8;
            superOriginDefinition.desc=String.format("%1$dx%2$d  %3$dFPS  %4$dMbps", resW, resH,30,8);
        }
        return superOriginDefinition;
    }

    /**
     * 更新超清选项的分辨率值和屏幕像素
     * @param x 屏幕像素
     * @param y 屏幕像素
     */
    public static void updateSuperOriginDefinition(int x, int y) {
        // Copies value and desc onto the existing super-origin entry instead of replacing it, so
        // the set keeps the same object that dialogs and getSelectedDefinition hand out. Zeros
        // fall back to the helper or screen size as in createSuperOriginDefinition.
        ItemCore<String> tarItem = createSuperOriginDefinition(x,y);
        for (ItemCore<String> item : definitionOptions) {
            if (item.id == DIALOG_DEFINITION_SUPER_ORIGIN)  {
                item.value = tarItem.value;
                item.desc = tarItem.desc;
                return;
            }
        }
    }

    public static int getTargetPixel(int s, int sWidth, int tWidth) {
        // A non-positive s returns 0 in both modes.
        if (s <= 0) return 0;
        int result = 0;
        // In the compatible-definition mode, sWidth and tWidth are ignored and s is mapped through
        // the fixed table of standard sizes below.
        if (ScrSettingDataHelper.Singleton.instance.compatDefinitionEnabled) {
            result = getSuperOriginPixelByStandard(s);
        }
        else {
            // Scales s by tWidth/sWidth in float and truncates, then bumps an odd result to the
            // next even number: s=1001, sWidth=1080, tWidth=720 gives 667.33, truncated to 667 and
            // returned as 668.
            result = (int) ((1.0f * tWidth / sWidth) * s);
            if (result % 2 == 1) {
                result += 1;
            }
        }
        return result;
    }

    /**
     * Fixed lookup of the listed sizes; any other s, such as 1440, maps to 1920.
     */
    private static int getSuperOriginPixelByStandard(int s) {
        switch (s) {
            case 360: return 480;
            case 480: return 720;
            case 720: return 1280;
            case 1080: return 1920;
            case 2160: return 3860;
            default: return 1920;
        }
    }
    /**
     * Parses the first field of the selected definition, so the default "1080#30#8" gives 1080. A
     * value without exactly three parts, or with a non-numeric first part, gives 720, and the
     * parse failure is logged.
     */
    public static int getDefinitionWidth() {
        ItemCore<String> item = getSelectedDefinition();
        String parameters = item.value;
        String[] paramArray = parameters.split("#");
        if (paramArray == null || paramArray.length != 3) {
            return 720;
        }
        try {
            int width = Integer.parseInt(paramArray[0]);
            return width;
        } catch (Throwable throwable) {
            Logger.e(TAG, throwable.getLocalizedMessage(), throwable);
        }

        return 720;
    }
    /**
     * Reads the selected orientation's value: 1 follows the current configuration, 0 means
     * portrait, and 90 (landscape) or anything else gives false.
     */
    public static boolean isPortrait() {
        int selectedValue = (int) getSelectedOrientation().value;
        // 值 1 跟随设备方向，值 0 为竖屏
        if (selectedValue == 1) {
            // Prefers the recorder config manager's context and falls back to the application's;
            // with neither available the answer is portrait.
            Context context = ScrRecorderConfigManager.Singleton.sInstance.context;
            if (context == null) {
                context = XBApplication.instance.getApplicationContext();
            }
            return context == null || context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? true : false;
        }
        return selectedValue == 0;
    }


    /**
     * Maps a DIALOG_KEY_ constant to a title, an optional description, the static option set
     * reference and the currently stored id; an unrecognized key returns null, so callers must
     * check.
     */
    public static CommonOptionDialog.CommonData getDialogData(String dialogKey){
        switch (dialogKey){
            case ScrSettingDataUtils.DIALOG_KEY_ORIENTATION:
                return new CommonOptionDialog.CommonData(
                    UIUtils.getString(R.string.screen_setting_orientation),
                    "",
                    ScrSettingDataUtils.orientationOptions,
                    ScrSettingDataHelper.Singleton.instance.videoOrientation
                );

            case ScrSettingDataUtils.DIALOG_KEY_DEFINITION:
                String definitionDesc = "";
                ScrDefinitionCompatHelper helper = ScrDefinitionCompatHelper.Singleton.sInstance;
                // The description is shown only when the compat helper's reduction is both enabled
                // and applied; it names the reduced width when positive, else the screen width.
                if (helper.isDescendEnabled && helper.isDescendApplied) {
                    int width = helper.isDescendEnabled && helper.descendWidthPx>0 ? helper.descendWidthPx : ScrUtils.getScreenWidth();
                    definitionDesc = String.format(UIUtils.getString(R.string.screen_setting_crop_desc), width);
                }
                return new CommonOptionDialog.CommonData(
                    UIUtils.getString(R.string.screen_setting_definition),
                    definitionDesc,
                    ScrSettingDataUtils.definitionOptions,
                    ScrSettingDataHelper.Singleton.instance.definition
                );

            case ScrSettingDataUtils.DIALOG_KEY_AUDIO_TYPE:
                return new CommonOptionDialog.CommonData(
                    UIUtils.getString(R.string.screen_setting_audio_type),
                    "",
                    ScrSettingDataUtils.audioTypeOptions,
                    ScrSettingDataHelper.Singleton.instance.audioType
                );

            case ScrSettingDataUtils.DIALOG_KEY_MAGIC_POSITION:
                return new CommonOptionDialog.CommonData(
                    UIUtils.getString(R.string.magic_setting_position_title),
                    "",
                    ScrSettingDataUtils.magicPositionOptions,
                    ScrSettingDataHelper.Singleton.instance.magicPosition);

            case ScrSettingDataUtils.DIALOG_KEY_COUNT_DOWN:
                return new CommonOptionDialog.CommonData(
                    UIUtils.getString(R.string.screen_setting_count_down),
                    "",
                    ScrSettingDataUtils.countDownOptions,
                    ScrSettingDataHelper.Singleton.instance.countDown
                );

            case ScrSettingDataUtils.DIALOG_KEY_LANGUAGE:
                return new CommonOptionDialog.CommonData(
                    UIUtils.getString(R.string.screen_setting_language),
                    "",
                    ScrSettingDataUtils.languageOptions,
                    ScrSettingDataHelper.Singleton.instance.language
                );

            default:
                return null;
        }

    }

}
