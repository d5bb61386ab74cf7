package com.garlerix.screen.record.network.model;

import android.os.Parcel;

import java.util.List;

import l2.b_2;

/**
 * Fields map to snake_case JSON keys through their annotations.
 */
public class UserInfo {

    @b_2("is_app_login")
    public boolean isAppLogin;
    @b_2("nickname")
    public String mNickname;

    @b_2("avatar_url")
    public String mAvatarUrl;

    @b_2("activity_infos")
    public List<ActivityInfo> activityInfos;

    public static class ActivityInfo {

        @b_2("is_union_login")
        public boolean isUnionLogin;

        @b_2("activity_id")
        public String activityId;

        @b_2("act_hash")
        public String actHash;

        /**
         * Reads the fields in a fixed order: activity id, hash, then one byte where any non-zero
         * value means true. Whatever wrote the parcel must use the same order.
         */
        public ActivityInfo(Parcel in) {
            activityId = in.readString();
            actHash = in.readString();
            isUnionLogin = in.readByte() != 0;
        }

    }

}
