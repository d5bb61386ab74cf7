/*
 * Gson-mapped user record holding a login flag that defaults to false, a nickname, an avatar URL
 * and a list of ActivityInfo entries. Each value is read from the JSON key named in its
 * SerializedName annotation.
 */
package com.dream.era.global.api.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfo {
    @SerializedName("is_app_login")
    public boolean isAppLogin = false;
    @SerializedName("nickname")
    public String mNickname;
    @SerializedName("avatar_url")
    public String mAvatarUrl;

    @SerializedName("activity_infos")
    public List<ActivityInfo> activityInfos;

    public static class ActivityInfo {
        @SerializedName("activity_id")
        public String activityId;
        @SerializedName("act_hash")
        public String actHash;
        @SerializedName("is_union_login")
        public boolean isUnionLogin;

        /**
         * Reads two strings and then one byte in that fixed order, so whatever writes the Parcel
         * must use the same order. Any nonzero byte means true.
         */
        public ActivityInfo(Parcel parcel) {
            activityId = parcel.readString();
            actHash = parcel.readString();
            isUnionLogin = parcel.readByte() != 0;
        }
    }
}
