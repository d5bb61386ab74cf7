/*
 * Holds account and membership settings that Gson fills from JSON by the SerializedName keys; a
 * key absent from the JSON leaves its field at the Java default (false, 0 or null), and user_info
 * maps to a nested UserInfo.
 */
package com.garlerix.screen.record.network.model;

import com.google.gson.annotations.SerializedName;

public class SettingsData {

    @SerializedName("beMember")
    public boolean mBeMember;
    @SerializedName("expirationTime")
    public long mExpirationTime;
    @SerializedName("surplusDays")
    public int mSurplusDays;
    @SerializedName("lastPayTime")
    public long mLastPayTime;
    @SerializedName("memberTypeName")
    public String mMemberTypeName;
    @SerializedName("lastLoginTime")
    public long mLastLoginTime;
    @SerializedName("headImgUrl")
    public String mHeadImgUrl;
    @SerializedName("nickname")
    public String mNickname;
    @SerializedName("user_info")
    public UserInfo mUserInfo;

}
