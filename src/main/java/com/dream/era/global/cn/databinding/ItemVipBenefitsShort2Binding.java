package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the Short2 VIP benefits item.
 */
public final class ItemVipBenefitsShort2Binding implements ViewBinding {}
