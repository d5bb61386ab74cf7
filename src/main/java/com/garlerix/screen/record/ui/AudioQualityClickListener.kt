package com.garlerix.screen.record.ui

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.utils.Logger
import com.garlerix.screen.record.feature.issue.CommonIssueActivity
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper
import com.garlerix.screen.record.settings.UMSettingsManager
import org.json.JSONException
import org.json.JSONObject

/**
 * Clicks of the audio-quality screen: 0 closes it, 1 opens the recording FAQ, 2 switches stereo,
 * 3 opens the earphone (microphone) shop link, which the remote "earphone_taobao" may replace.
 */
class AudioQualityClickListener(private val activity: AudioQualityActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> activity.finish()
            1 -> {
                // The third tab of the FAQ holds the recording (sound) questions.
                CommonIssueActivity.pendingPageIndex = 2
                activity.startActivity(Intent(activity, CommonIssueActivity::class.java))
            }
            2 -> {
                val helper = ScrSettingDataHelper.getInstance()
                helper.audioStereo = !helper.audioStereo
                SharePrefHelper.getInstance2().putBoolean("rec_audio_is_stereo", helper.audioStereo)
                activity.stereoCheck?.isSelected = helper.audioStereo
                activity.updateSampleRateDisplay(helper.audioSampleRate)
            }
            3 -> {
                var linkUrl = "https://item.taobao.com/item.htm?ft=t&id=670942037973"
                val config = UMSettingsManager.getInstance().loadConfig()
                if (!TextUtils.isEmpty(config)) {
                    try {
                        linkUrl = JSONObject(config).optString("earphone_taobao", linkUrl)
                    } catch (e: JSONException) {
                        Logger.e("AudioQualityActivity", e.localizedMessage, e)
                    }
                }
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
}
