/*
 * Holds a member's profile, VIP flag, remaining days and nullable epoch-second expiry.
 */
package com.zenratia.irecordscreen.membership

data class DomesticMemberInfo(
    val nickname: String,
    val avatarUrl: String,
    val isVip: Boolean,
    val surplusDays: Int,
    val planName: String,
    val expiresAtEpochSeconds: Long?
)
