package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the full VIP benefits item.
 */
public final class ItemVipBenefitsAllBinding implements ViewBinding {}
