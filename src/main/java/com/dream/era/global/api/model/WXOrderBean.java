/*
 * Gson-mapped order bean with nine String fields, each filled from the JSON key in its
 * SerializedName annotation. Every value, the timestamp included, stays a string and is not parsed
 * or checked here.
 */
package com.dream.era.global.api.model;

import com.google.gson.annotations.SerializedName;

public class WXOrderBean {
    @SerializedName("appId")
    public String mAppId;
    @SerializedName("partnerId")
    public String mPartnerId;
    @SerializedName("prepayId")
    public String mPrepayId;
    @SerializedName("package")
    public String mPackage;
    @SerializedName("nonceStr")
    public String mNonceStr;
    @SerializedName("timeStamp")
    public String mTimeStamp;
    @SerializedName("sign")
    public String mSign;
    @SerializedName("signType")
    public String mSignType;
    @SerializedName("outTradeNo")
    public String mOutTradeNo;
}
