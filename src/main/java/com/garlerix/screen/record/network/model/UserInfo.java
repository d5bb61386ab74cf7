/*
 * Maps the user_info JSON object through Gson SerializedName keys: a login flag, nickname, avatar
 * URL and a list of ActivityInfo entries.
 */
package com.garlerix.screen.record.network.model;

import android.os.Parcel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("is_app_login")
    public boolean isAppLogin;
    @SerializedName("nickname")
    public String mNickname;

    @SerializedName("avatar_url")
    public String mAvatarUrl;

    @SerializedName("activity_infos")
    public List<ActivityInfo> activityInfos;

    public static class ActivityInfo {

        @SerializedName("is_union_login")
        public boolean isUnionLogin;

        @SerializedName("activity_id")
        public String activityId;

        @SerializedName("act_hash")
        public String actHash;

        /**
         * Reads from a Parcel in a fixed order: activityId, then actHash, then one byte where any
         * nonzero value means true. The Parcel must have been written in the same order and with
         * the same types, or values land in the wrong fields.
         */
        public ActivityInfo(Parcel in) {
            activityId = in.readString();
            actHash = in.readString();
            isUnionLogin = in.readByte() != 0;
        }

    }

}
