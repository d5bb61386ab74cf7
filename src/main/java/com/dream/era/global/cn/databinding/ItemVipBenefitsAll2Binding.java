package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the All2 VIP benefits item.
 */
public final class ItemVipBenefitsAll2Binding implements ViewBinding {}
