/*
 * Answers the survey prompt. Confirming opens the survey page in WebViewActivity with the
 * configured URL and title, marks the configured version finished in memory and in preferences,
 * and logs an ok click. Declining only logs a no click.
 */
package com.garlerix.screen.record.feature.opt

import android.app.Activity
import android.content.Context
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.listener.ICallback
import com.dream.era.common.utils.Logger
import com.garlerix.screen.record.settings.UMSurveySettingsManager
import com.garlerix.screen.record.utils.XBEventUtils
import com.garlerix.screen.record.webview.WebViewActivity

class SurveyManagerTryShowSurveyDialogClosure(activity: Activity) : ICallback {
  private val TAG = "SurveyManager"
  val context: Context = activity


  override fun onConfirm() {
    Logger.d("SurveyManager", "进去问卷调查页面")
    val surveyUrl = UMSurveySettingsManager.getInstance().surveyUrl
    val surveyTitle = UMSurveySettingsManager.getInstance().surveyTitle
    context.startActivity(WebViewActivity.createIntent(context, surveyUrl, surveyTitle))
    // The version counts as finished once the page opens, whatever the user does there.
    SurveyManager.finishedSurveyVersion = UMSurveySettingsManager.getInstance().surveyVersion
    SharePrefHelper.getInstance2()
      .putInt(SurveyManager.finishedSurveyVersion, "key_finish_survey_version")
    XBEventUtils.logButtonClick(-1, "ok", "SurveyManager")
  }

  override fun onCancel() {
    Logger.d(TAG, "拒绝问卷调查")
    XBEventUtils.logButtonClick(-1, "no", "SurveyManager")
  }
}
