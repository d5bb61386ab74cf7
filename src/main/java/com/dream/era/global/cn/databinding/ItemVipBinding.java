package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the VIP item.
 */
public final class ItemVipBinding implements ViewBinding {}
