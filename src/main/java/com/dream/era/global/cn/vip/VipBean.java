/*
 * Holds one VIP plan as Gson fills it from the JSON keys named in each annotation; VipDataManager
 * parses lists of it and the adapters display its fields.
 */
package com.dream.era.global.cn.vip;

import com.google.gson.annotations.SerializedName;

public class VipBean
{
	private static final String TAG = "VipBean";

	@SerializedName("id")
	public String mId;

	@SerializedName("price")
	public float mPrice;

	@SerializedName("activeDay")
	public int mActiveDay;

	@SerializedName("highlightPrice")
	public float mHighlightPrice;

	@SerializedName("highlightPriceUnit")
	public String mHighlightPriceUnit;

	/**
	 * The adapters compare this with 1: 1 strikes through the price message, and any other value
	 * clears the strike.
	 */
	@SerializedName("beDegradation")
	public int mIsDegradation;

	@SerializedName("typeName")
	public String mTypeName;

	@SerializedName("priceMsg")
	public String mPriceMsg;

	@SerializedName("nameMsg")
	public String mNameMsg;

	@SerializedName("remarks")
	public String mRemarks;

	@SerializedName("sort")
	public int mSort;

	@SerializedName("oriPrice")
	public float mOriPrice;

	@SerializedName("foreverState")
	public int mForeverState;

	@SerializedName("extraData;")
	public String mExtraData;

}
