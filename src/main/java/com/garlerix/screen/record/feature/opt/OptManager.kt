/*
 * Holds process-wide red packet dialog state. lastShowRedDialogTime is read from preferences once,
 * when the object loads.
 */
package com.garlerix.screen.record.feature.opt

import com.dream.era.common.SharePrefHelper

object OptManager {

  @JvmField
  var isRedPacketEnabled: Boolean = false

  var hasShown: Boolean = false
  var lastShowRedDialogTime: Long = SharePrefHelper.getInstance2()
    .getLong(
      0L, "key_last_show_red_packet_dialog_time"
    )

  @Volatile
  var enableShow: Boolean = true

}
