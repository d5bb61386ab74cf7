/*
 * Holds payment order parameters mapped from JSON by their SerializedName keys; every field, the
 * timestamp included, is a String, so numeric values stay text.
 */
package com.garlerix.screen.record.network.model;

import com.google.gson.annotations.SerializedName;

public class WXOrderBean {

    @SerializedName("appId")
    public String mAppId;
    @SerializedName("nonceStr")
    public String mNonceStr;
    @SerializedName("outTradeNo")
    public String mOutTradeNo;
    /**
     * Because package is a Java keyword, the field is named mPackage and the annotation maps it to
     * the package key.
     */
    @SerializedName("package")
    public String mPackage;
    @SerializedName("partnerId")
    public String mPartnerId;
    @SerializedName("prepayId")
    public String mPrepayId;
    @SerializedName("sign")
    public String mSign;
    @SerializedName("signType")
    public String mSignType;
    @SerializedName("timeStamp")
    public String mTimeStamp;

}
