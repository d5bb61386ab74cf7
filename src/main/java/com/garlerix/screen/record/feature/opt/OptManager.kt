package com.garlerix.screen.record.feature.opt

import com.dream.era.common.SharePrefHelper

object OptManager {

  @JvmStatic
  var isRedPacketEnabled: Boolean = false

  var isRedPacketDialogShowing: Boolean = false
  /**
   * Read once at load with 0 as default, meaning no dialog has been shown yet.
   */
  var lastRedPacketDialogTime: Long = SharePrefHelper.getInstance2()
    .getLong(
      0L, "key_last_show_red_packet_dialog_time"
    )

  /**
   * Volatile because it may be read and written from different threads.
   */
  @Volatile
  var canShowRedPacket: Boolean = true

}
