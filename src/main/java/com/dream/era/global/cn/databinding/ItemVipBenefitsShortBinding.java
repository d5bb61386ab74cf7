package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the short VIP benefits item.
 */
public final class ItemVipBenefitsShortBinding implements ViewBinding {}
