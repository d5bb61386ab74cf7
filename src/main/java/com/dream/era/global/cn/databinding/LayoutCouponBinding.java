package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the coupon layout.
 */
public final class LayoutCouponBinding implements ViewBinding {}
