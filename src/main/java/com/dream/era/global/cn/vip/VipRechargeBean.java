/*
 * Carries one payment record that Gson fills from the JSON keys named in the annotations; it has
 * no logic, and its two timestamps are long values whose unit the code does not fix.
 */
package com.dream.era.global.cn.vip;

import com.google.gson.annotations.SerializedName;

/**
 * 用户的付费记录
 */


public class VipRechargeBean
{
	@SerializedName("id")
	public String mId;
	/**
	 * 支付单号
	 */
	@SerializedName("payNo")
	public String mPayNo;
	/**
	 * 支付页面的价格
	 */
	@SerializedName("payAmt")
	public float mPayAmt;

	/**
	 * 购买的时间
	 */
	@SerializedName("payTimeStamp")
	public long mPayTimeStamp;

	/**
	 * 服务端的过期时间
	 */
	@SerializedName("expirationTimeStamp")
	public long mExpirationTimeStamp;

	/**
	 * 会员的名称
	 */
	@SerializedName("memberTypeName")
	public String mMemberTypeName;

	/**
	 * 会员的售卖价格
	 */
	@SerializedName("memberPrice")
	public float mMemberPrice;


}
