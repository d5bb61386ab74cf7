/*
 * Holds guest open id, avatar URL and nickname, read from shared preferences when the object is
 * first used; assigning them does not write back.
 */
package com.garlerix.screen.record.utils

import com.dream.era.common.SharePrefHelper

object GuestInfoHelper {

    var openId : String? = SharePrefHelper.getInstance2().getString("guest_open_id", "")
    var avatarUrl : String? = SharePrefHelper.getInstance2().getString("guest_avatar_url", "")
    var nickname : String? = SharePrefHelper.getInstance2().getString("guest_nickname", "")

}
