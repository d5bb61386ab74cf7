package com.garlerix.screen.record.network.model;

import l2.b_2;

/**
 * Every field is a String, timeStamp included, so values are kept exactly as the server sent them.
 */
public class WXOrderBean {

    @b_2("appId")
    public String mAppId;
    @b_2("nonceStr")
    public String mNonceStr;
    @b_2("outTradeNo")
    public String mOutTradeNo;
    @b_2("package")
    public String mPackage;
    @b_2("partnerId")
    public String mPartnerId;
    @b_2("prepayId")
    public String mPrepayId;
    @b_2("sign")
    public String mSign;
    @b_2("signType")
    public String mSignType;
    @b_2("timeStamp")
    public String mTimeStamp;

}
