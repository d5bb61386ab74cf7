/*
 * Builds analytics parameter maps and sends each event down two paths. createCommonParams fills a
 * fresh map with login and VIP state, record counts, permissions, recording settings and
 * data-partition sizes. Each log method adds its own keys, passes the map to AppLogUtils.logEvent,
 * then to reportEvent, which serializes it with Gson for debug logging, off the main thread when
 * called on it. getCountRange turns counts into a small set of range labels. fillEncodeParams adds
 * encoder settings to a caller's map and is not called by the log methods here.
 */
package com.garlerix.screen.record.utils

import android.Manifest
import android.os.Environment
import android.os.StatFs
import com.dream.era.common.thread.ThreadPlus
import com.dream.era.common.utils.Logger
import com.dream.era.global.api.GlobalSDK
import com.dream.era.global.api.manager.DependManager
import com.google.gson.Gson
import com.garlerix.screen.codec.config.AudioEncodeConfig
import com.garlerix.screen.codec.config.VideoEncodeConfig
import com.garlerix.screen.record.app.XBApplication
import com.garlerix.screen.record.feature.RecordCountManager
import com.garlerix.screen.record.feature.abtest.ABVIPNewPageManager
import com.garlerix.screen.record.permission.PermissionManager
import com.garlerix.screen.record.recorder.helper.FloatViewEnum
import com.garlerix.screen.record.recorder.helper.XBCodecHelper
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils
import com.garlerix.screen.record.ui.fragment.MyVideoFragment

object XBEventUtils {

    /**
     * Keeps the same map instance it is given and serializes it only when run, so a caller must
     * not change the map after reportEvent returns.
     */
    private class EventRunnable(
        private val eventName: String,
        private val map: HashMap<String, Any>
    ) : Runnable {
        override fun run() {
            val json = Gson().toJson(map)
            Logger.d("XBEventUtils", "$eventName: $json")
        }
    }

    @JvmStatic
    fun getCountRange(count: Int): String {
        // Upper bounds are exclusive and the first matching branch wins: 9 gives "9", 10 and 19
        // give "10-20", 20 gives "20-50", 4,999 gives "1k-5k", 50,000 gives "5w-10w", and 100,000
        // or more gives "10w+". Any count below 10, negative ones included, comes back as the
        // number itself.
        return if (count < 10) {
            "$count"
        } else if (count < 20) {
            "10-20"
        } else if (count < 50) {
            "20-50"
        } else if (count < 100) {
            "50-100"
        } else if (count < 150) {
            "100-150"
        } else if (count < 300) {
            "150-300"
        } else if (count < 500) {
            "300-500"
        } else if (count < 1000) {
            "500-1000"
        } else if (count < 5 * 1000) {
            "1k-5k"
        } else if (count < 10 * 1000) {
            "5k-1w"
        } else if (count < 5 * 10 * 1000) {
            "1w-5w"
        } else if (count < 10 * 10 * 1000) {
            "5w-10w"
        } else {
            "10w+"
        }
    }

    /**
     * 通用参数
     */
    @JvmStatic
    fun fillCommonParams(map: HashMap<String, Any>) {
        // Flags in this first group are the strings "1" and "0", while the settings flags further
        // down are Int 1 and 0, so receivers see two value types for the same kind of flag.
        map["is_vip"] = if (GlobalSDK.isVip()) "1" else "0"
        map["is_login"] = if (DependManager.getGlobalSdkApi()?.isLogin() == true) "1" else "0"
        map["record_count_days"] = getCountRange(RecordCountManager.getInstance().countDays)
        map["record_all_count"] = getCountRange(RecordCountManager.getInstance().allCount)
        map["is_force_vip"] = if (RecordCountManager.getInstance().isForceVip2) "1" else "0"

        // Buckets the current size of the shared video list, so the value reflects whatever that
        // list holds when the event is built.
        map["video_list_size"] = getCountRange(MyVideoFragment.videoList.size)

        // 权限
        map["float_permission"] =
            if (XBFloatViewManager.getInstance().hasPermission) "1" else "0"
        map["mic_permission"] =
            if (PermissionManager.getInstance().hasPermission(XBApplication.getInstance(), Manifest.permission.RECORD_AUDIO)) "1" else "0"
        map["storage_permission"] =
            if (PermissionManager.getInstance().hasStoragePermission(XBApplication.getInstance())) "1" else "0"

        // 设置
        map["recorder_is_crop"] =
            if (ScrRecorderManager.getInstance().cropBorderParams != null) "1" else "0"
        // The label stays empty unless the new-page id is positive and isAbEnabled() is false; for
        // example id 3 with AB disabled gives "#102_3".
        val abStringBuffer = StringBuilder()
        ABVIPNewPageManager.getVipNewPageId().let {
            if (it > 0) {
                if (!ABVIPNewPageManager.isAbEnabled()) {
                    abStringBuffer.append("#102_").append(it)
                }
            }
        }
        map["xb_ab_test1"] = abStringBuffer.toString()
        // These settings go in raw, not bucketed: the definition width and each selected option's
        // value are stored as returned.
        map["recorder_resolution"] = ScrSettingDataUtils.getDefinitionWidth()
        map["recorder_compat_definition"] =
            if (ScrSettingDataHelper.getInstance().compatDefinitionEnabled) 1 else 0
        map["audio_type"] = ScrSettingDataUtils.getSelectedAudioType().value
        // 竖屏
        map["recorder_orientation"] = ScrSettingDataUtils.getSelectedOrientation().value
        map["portrait_screen"] = if (ScrSettingDataUtils.isPortrait()) 1 else 0
        // 预览
        map["switch_preview"] = if (ScrSettingDataHelper.getInstance().previewEnabled) 1 else 0
        // 悬浮窗
        map["switch_float_view"] =
            if (ScrSettingDataHelper.getInstance().floatViewEnabled) 1 else 0
        // 摇一摇
        map["switch_shake"] = if (ScrSettingDataHelper.getInstance().shakeEnabled) 1 else 0
        // 息屏
        map["switch_screenOff"] =
            if (ScrSettingDataHelper.getInstance().isScreenOffSupported()) 1 else 0
        // 倒计时
        map["count_down"] = ScrSettingDataUtils.getSelectedCountDown().value
        // 可用内存
        val dataDirectory = Environment.getDataDirectory()
        // Available size is the blocks usable by the app times the block size; for example 250,000
        // blocks of 4096 bytes gives 1,024,000,000 bytes. The Long byte count is stored without
        // bucketing.
        val sf = StatFs(dataDirectory.path)
        val blockSize = sf.blockSizeLong
        map["available_internal_memory_size"] = sf.availableBlocksLong * blockSize
        // 总内存
        val dataDirectory2 = Environment.getDataDirectory()
        // A second StatFs on the same data directory supplies the total, blockCountLong times
        // block size, again as a Long byte count.
        val sf2 = StatFs(dataDirectory2.path)
        val blockSize2 = sf2.blockSizeLong
        map["total_internal_memory_size"] = sf2.blockCountLong * blockSize2
    }

    /**
     * 编码参数
     * @param config VideoEncodeConfig
     * @param audioConfig AudioEncodeConfig
     * @return HashMap<String, Any>
     */
    @JvmStatic
    fun fillEncodeParams(
        map: HashMap<String, Any>,
        config: VideoEncodeConfig?,
        audioConfig: AudioEncodeConfig?
    ): HashMap<String, Any> {
        // is_show_camera is written on every call; the video and audio groups are added only for
        // non-null configs, and the same map is returned, so the call can be chained after
        // createCommonParams.
        map.put(
            "is_show_camera",
            if (XBFloatViewManager.getInstance().showCameraFloatView) "1" else "0"
        )
        if (config != null) {
            // The portrait flag is the inverse of config.landscape: a landscape config records
            // "0".
            map.put("record_is_portrait", if (config.landscape) "0" else "1")
            map.put("record_width", config.recordWidth)
            map.put("record_height", config.recordHeight)
            map.put("screen_density", XBCodecHelper.getInstance().screenDensity)
            map.put("video_bite_rate", config.bitrate)
            map.put("video_frame_rate", config.frameRate)
            map.put("video_codec_name", config.codecName)
        }
        if (audioConfig != null) {
            map.put("audio_bite_rate", audioConfig.bitRate)
            map.put("audio_sample_rate", audioConfig.sampleRate)
            map.put("audio_channel_count", audioConfig.channelCount)
            map.put("audio_codec_name", audioConfig.codecName)
            map.put("audio_source_type", audioConfig.sourceType)
        }
        return map
    }

    @JvmStatic
    fun createCommonParams(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        fillCommonParams(map)
        return map
    }

    @JvmStatic
    fun reportEvent(name: String, map: HashMap<String, Any>) {
        // On the main thread the Gson serialization is moved to ThreadPlus; on any other thread it
        // runs inline, since the caller is already off the UI thread.
        if (ScrUtils.isMainThread()) {
            ThreadPlus.execute(EventRunnable(name, map))
        } else {
            Logger.d("XBEventUtils", "$name: ${Gson().toJson(map)}")
        }
    }

    /**
     * 自动停止控制
     */
    @JvmStatic
    fun logAutoStopControl(controlType: String) {
        // Every log method below follows this order: build the common map, add the event's own
        // keys (which would replace a common key of the same name), call AppLogUtils.logEvent
        // synchronously, then reportEvent with the same map.
        val map = createCommonParams()
        map.put("control_type", controlType)
        AppLogUtils.logEvent("auto_stop_control", map)
        reportEvent("auto_stop_control", map)
    }

    /**
     * 按钮点击事件
     */
    @JvmStatic
    fun logButtonClick(result: Int, name: String, from: String) {
        val map = createCommonParams()
        map.put("xb_name", name)
        map.put("xb_from", from)
        // xb_result goes in as an Int, while xb_name and xb_from are strings.
        map.put("xb_result", result)
        AppLogUtils.logEvent("button_click_action", map)
        reportEvent("button_click_action", map)
    }

    /**
     * 兼容模式清晰度降级
     */
    @JvmStatic
    fun logDefinitionCompatDescend(
        descendWidth: Int,
        screenWidth: Int,
        screenHeight: Int,
        descendType: String
    ) {
        val map = createCommonParams()
        map.put("descend_type", descendType)
        map.put("descend_width", descendWidth)
        map.put("screen_width", screenWidth)
        map.put("screen_height", screenHeight)
        AppLogUtils.logEvent("definition_compat_descend", map)
        reportEvent("definition_compat_descend", map)
    }

    /**
     * 悬浮菜单
     */
    @JvmStatic
    fun logFloatMenuView(type: String) {
        val map = createCommonParams()
        map.put("xb_type", type)
        AppLogUtils.logEvent("xb_float_menu_view", map)
        reportEvent("xb_float_menu_view", map)
    }

    /**
     * 悬浮窗添加/移除
     */
    @JvmStatic
    fun logFloatView(floatView: FloatViewEnum, action: String, isAdded: Boolean) {
        val map = createCommonParams()
        map.put("xb_name", floatView.toString())
        map.put("xb_action", action)
        // xb_is_added is an Int 1 or 0, unlike the string status flags used in other events.
        map.put("xb_is_added", if (isAdded) 1 else 0)
        AppLogUtils.logEvent("xb_float_view", map)
        reportEvent("xb_float_view", map)
    }

    /**
     * 新手引导
     */
    @JvmStatic
    fun logGuideNewEvent(appName: String, action: String, enterFrom: String) {
        val map = createCommonParams()
        map.put("app_name", appName)
        map.put("xb_action", action)
        map.put("enter_from", enterFrom)
        AppLogUtils.logEvent("guide_new_event", map)
        reportEvent("guide_new_event", map)
    }

    /**
     * 忽略电池优化
     */
    @JvmStatic
    fun logIgnoreBatteryOpt(optType: String) {
        val map = createCommonParams()
        map.put("opt_type", optType)
        AppLogUtils.logEvent("ignore_battery_opt", map)
        reportEvent("ignore_battery_opt", map)
    }

    /**
     * 免费次数不足弹窗
     */
    @JvmStatic
    fun logLessFreeCountDialog(status: String, type: String) {
        val map = createCommonParams()
        map.put("status", status)
        map.put("type", type)
        AppLogUtils.logEvent("less_free_count_dialog2", map)
        reportEvent("less_free_count_dialog2", map)
    }

    /**
     * 通知栏
     */
    @JvmStatic
    fun logNotification(type: String) {
        val map = createCommonParams()
        map.put("xb_type", type)
        AppLogUtils.logEvent("xb_notification", map)
        reportEvent("xb_notification", map)
    }

    /**
     * 通知栏开始录屏耗时
     */
    @JvmStatic
    fun logNotificationStartTime(timeDiff: Long, startType: String) {
        val map = createCommonParams()
        // Upper bounds are inclusive: 1000 ms gives "1s内", 1001 and 1500 give "2s内", 5001 gives
        // "大于5s", and zero or any negative difference gives "-1".
        val timeDiffLevel = if (timeDiff <= 0L) {
            "-1"
        } else if (timeDiff <= 1000L) {
            "1s内"
        } else if (timeDiff <= 2000L) {
            "2s内"
        } else if (timeDiff <= 3000L) {
            "3s内"
        } else if (timeDiff <= 4000L) {
            "4s内"
        } else if (timeDiff <= 5000L) {
            "5s内"
        } else {
            "大于5s"
        }
        map.put("start_type", startType)
        map.put("time_diff_level", timeDiffLevel)
        AppLogUtils.logEvent("notification_start_time", map)
        reportEvent("notification_start_time", map)
    }

    /**
     * 设置页权限提示
     */
    @JvmStatic
    fun logPermissionTip(type: String) {
        val map = createCommonParams()
        map.put("xb_type", type)
        AppLogUtils.logEvent("xb_permission_tip", map)
        reportEvent("xb_permission_tip", map)
    }

    /**
     * 好评弹窗
     */
    @JvmStatic
    fun logPraiseDialog(type: String, name: String) {
        val map = createCommonParams()
        map.put("xb_type", type)
        map.put("xb_name", name)
        AppLogUtils.logEvent("xb_praise_dialog", map)
        reportEvent("xb_praise_dialog", map)
    }

    /**
     * 隐私弹窗，不带通用参数
     */
    @JvmStatic
    fun logPrivacyDialog(type: String) {
        // Starts from an empty map instead of createCommonParams, so none of the permission,
        // settings or StatFs lookups run and only xb_type is sent.
        val map = HashMap<String, Any>()
        map.put("xb_type", type)
        AppLogUtils.logEvent("privacy_dialog", map)
        reportEvent("privacy_dialog", map)
    }

    /**
     * 保存结果
     */
    @JvmStatic
    fun logSaveEvent(enterFrom: String, success: Boolean) {
        val map = createCommonParams()
        // status is the string "1" or "0", matching the string flags in the common parameters.
        map.put("status", if (success) "1" else "0")
        map.put("enter_from", enterFrom)
        AppLogUtils.logEvent("save_event", map)
        reportEvent("save_event", map)
    }

    /**
     * 视频播放页面
     */
    @JvmStatic
    fun logVideoPlayPage(type: String) {
        val map = createCommonParams()
        map.put("xb_type", type)
        AppLogUtils.logEvent("xb_video_play_page", map)
        reportEvent("xb_video_play_page", map)
    }

}
