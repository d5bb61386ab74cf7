package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the VIP recharge item.
 */
public final class ItemVipRechargeBinding implements ViewBinding {}
