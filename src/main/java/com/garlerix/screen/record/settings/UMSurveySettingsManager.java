/*
 * Holds survey-entry and guide-dialog settings as public fields, filled once from the
 * "survey_config" JSON when the Singleton class is first initialized. Each field is first set to
 * an empty default and then overwritten key by key; a key absent from the JSON leaves the same
 * default. Nothing fetches the config again later, so the values stay fixed for the life of the
 * process.
 */
package com.garlerix.screen.record.settings;

import android.text.TextUtils;

import com.dream.era.common.utils.Logger;
import com.dream.era.global.api.GlobalSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调研相关
 */
public class UMSurveySettingsManager {

    // 调研入口
    public boolean enableSurvey;
    public String surveyUrl;
    public int surveyVersion;
    public long surveyExpireMs;

    // 调研弹窗
    public boolean enableGuideDialog;
    public String surveyTitle;
    public String surveyTips;

    public static final class Singleton {
        public static final UMSurveySettingsManager instance = new UMSurveySettingsManager();
        static {
            // These defaults remain when the config is empty; if the JSON fails to parse, the
            // constructor throws before any field below is changed.
            instance.enableSurvey = false;
            instance.surveyUrl = "";
            instance.surveyVersion = 0;
            instance.surveyExpireMs = 0;
            instance.enableGuideDialog = false;
            instance.surveyTitle = "";
            instance.surveyTips = "";

            final String config = GlobalSDK.getConfigValue("survey_config");
            Logger.d("UMSurveySettingsManager", "initData() called; config : " + config);
            if (!TextUtils.isEmpty(config)) {
                try {
                    final JSONObject jsonObject = new JSONObject(config);
                    instance.enableSurvey = jsonObject.optBoolean("enable_survey", false);
                    instance.surveyUrl = jsonObject.optString("survey_url", "");
                    // Example: {"survey_version":2} sets 2 here and leaves every other field at
                    // its default.
                    instance.surveyVersion = jsonObject.optInt("survey_version", 0);
                    instance.surveyExpireMs = jsonObject.optLong("survey_expire_ms", 0);
                    instance.enableGuideDialog = jsonObject.optBoolean("enable_guide_dialog", false);
                    instance.surveyTitle = jsonObject.optString("survey_title", "");
                    instance.surveyTips = jsonObject.optString("survey_tips", "");
                } catch (JSONException e) {
                    Logger.error("UMSurveySettingsManager", e.getLocalizedMessage(), e);
                }
            }
        }
    }

    public static UMSurveySettingsManager getInstance() {
        return Singleton.instance;
    }

}
