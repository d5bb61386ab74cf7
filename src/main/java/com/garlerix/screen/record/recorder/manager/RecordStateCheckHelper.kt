/*
 * Reads two recording-check settings once, on first access to the object, from the JSON string in
 * UMSettingsManager's config: how large a generated file must be, and whether state checking is
 * on. Each value falls back to its default (1 and false) when the config is empty or is not valid
 * JSON. lastCheckTime and lastCheckedFileSize are plain mutable fields that callers read and
 * update between checks.
 */
package com.garlerix.screen.record.recorder.manager

import android.text.TextUtils
import com.dream.era.common.utils.Logger
import com.garlerix.screen.record.settings.UMSettingsManager
import org.json.JSONException
import org.json.JSONObject

object RecordStateCheckHelper {
    /**
     * 记录检测时间
     */
    var lastCheckTime: Long = 0

    /**
     * 记录上一次检测的文件大小
     */
    var lastCheckedFileSize: Long = 0
    /**
     * 录屏检测生成文件的大小，默认：1
     */
    val recordCheckFileSize: Long

    /**
     * 是否开启录屏状态检测。默认关闭不开启
     */
    val enableRecordStateCheck: Boolean

    /**
     * The config is fetched and parsed twice, once per setting, so the two reads are independent
     * and neither depends on the other.
     */
    init {
        val fileSizeConfig = UMSettingsManager.getInstance().config
        Logger.d("SettingsManager", "getRecordCheckFileSize() called; config : $fileSizeConfig")
        var fileSize = 1L
        if (!TextUtils.isEmpty(fileSizeConfig)) {
            try {
                // optLong returns the fallback 1 when the key is missing or its value cannot be
                // converted to a number.
                fileSize = JSONObject(fileSizeConfig).optLong("record_check_file_size", 1L)
            } catch (e: JSONException) {
                Logger.e("SettingsManager", e.localizedMessage, e)
            }
        }
        // fileSize stays 1 if the JSONObject constructor threw, because the exception is logged
        // and not rethrown.
        recordCheckFileSize = fileSize

        val stateCheckConfig = UMSettingsManager.getInstance().config
        Logger.d("SettingsManager", "isEnableRecordStateCheck() called; config : $stateCheckConfig")
        var enable = false
        if (!TextUtils.isEmpty(stateCheckConfig)) {
            try {
                enable = JSONObject(stateCheckConfig).optBoolean("enable_record_state_check", false)
            } catch (e: JSONException) {
                Logger.e("SettingsManager", e.localizedMessage, e)
            }
        }
        enableRecordStateCheck = enable
    }
}
