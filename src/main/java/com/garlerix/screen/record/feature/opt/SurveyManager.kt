/*
 * Keeps survey dialog state. lastShowDate and finishedSurveyVersion load from preferences once,
 * and confirming a survey updates the version.
 */
package com.garlerix.screen.record.feature.opt

import com.dream.era.common.SharePrefHelper

object SurveyManager {

  var hasShown: Boolean = false

  var lastShowDate: String = SharePrefHelper.getInstance2()
    .getString(
      "key_last_show_survey_date", ""
    )

  @JvmField
  var finishedSurveyVersion = SharePrefHelper.getInstance2()
    .getInt(0, "key_finish_survey_version")

}
