/*
 * Tracks a one-way new-user flag read from preferences when the object loads. Finishing the guide
 * persists false and posts UpdateSettingsEvent.
 */
package com.garlerix.screen.record.feature.opt

import com.dream.era.common.SharePrefHelper
import com.dream.era.global.api.event.UpdateSettingsEvent
import org.greenrobot.eventbus.EventBus

object NewUserGuideManager {

  @JvmStatic
  var isNewUserFirstStart = SharePrefHelper.getInstance2()
    .getBoolean("key_new_user_first_start", true)

  @JvmStatic
  fun finishNewUserGuide() {
    // Repeat calls return here, so the save and the event happen at most once per process.
    if (!isNewUserFirstStart) {
      return
    }
    isNewUserFirstStart = false
    SharePrefHelper.getInstance2().putBoolean("key_new_user_first_start", isNewUserFirstStart)
    EventBus.getDefault().post(UpdateSettingsEvent())
  }


}
