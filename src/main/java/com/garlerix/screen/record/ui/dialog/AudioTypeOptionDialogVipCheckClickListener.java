/*
 * Click handler that decides whether audio settings are restricted to VIP users. It reads the JSON
 * config from UMVipSettingsManager and checks its enable_audio_settings_vip flag against
 * GlobalSDK.isVip().
 */
package com.garlerix.screen.record.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.dream.era.common.utils.Logger;
import com.dream.era.global.api.GlobalSDK;
import com.garlerix.screen.record.settings.UMVipSettingsManager;

import org.json.JSONException;
import org.json.JSONObject;

class AudioTypeOptionDialogVipCheckClickListener implements View.OnClickListener {
    AudioTypeOptionDialogVipCheckClickListener() {
    }

    @Override
    public final void onClick(View view) {
        String config = UMVipSettingsManager.getInstance().loadConfig();
        Logger.d("UMVipSettingsManager", "isEnableAudioSettings() called; config : " + config);
        // A null or empty config skips the check and goes straight to the unrestricted path at the
        // end.
        if (!TextUtils.isEmpty(config)) {
            boolean isEnableAudioSettings;
            try {
                // optBoolean defaults to false, so a missing or non-boolean flag leaves the
                // settings unrestricted. Malformed JSON goes to the catch instead and is logged
                // with its exception.
                isEnableAudioSettings = new JSONObject(config).optBoolean("enable_audio_settings_vip", false);
            } catch (JSONException e) {
                Logger.error("UMVipSettingsManager", e.getLocalizedMessage(), e);
                int[] sampleRates = AudioTypeOptionDialog.SAMPLE_RATES;
                throw null;
            }
            // Restricted only when the flag is true and the user is not VIP. A flag of true with a
            // VIP user falls through to the final path.
            if (isEnableAudioSettings && !GlobalSDK.isVip()) {
                int[] sampleRates = AudioTypeOptionDialog.SAMPLE_RATES;
                throw null;
            }
        }
        int[] sampleRates = AudioTypeOptionDialog.SAMPLE_RATES;
        throw null;
    }
}
