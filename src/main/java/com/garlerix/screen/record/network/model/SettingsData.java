package com.garlerix.screen.record.network.model;

import l2.b_2;

/**
 * Each field is filled from the JSON key named in its annotation, not from the field name.
 */
public class SettingsData {

    @b_2(value = "beMember")
    public boolean mBeMember;
    @b_2(value = "expirationTime")
    public long mExpirationTime;
    @b_2(value = "surplusDays")
    public int mSurplusDays;
    @b_2(value = "lastPayTime")
    public long mLastPayTime;
    @b_2("memberTypeName")
    public String mMemberTypeName;
    @b_2("lastLoginTime")
    public long mLastLoginTime;
    @b_2("headImgUrl")
    public String mHeadImgUrl;
    @b_2("nickname")
    public String mNickname;
    /**
     * Nested object from the "user_info" key; null when the key is absent.
     */
    @b_2("user_info")
    public UserInfo mUserInfo;

}
