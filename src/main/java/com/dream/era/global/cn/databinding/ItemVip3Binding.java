package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the Vip3 item.
 */
public final class ItemVip3Binding implements ViewBinding {}
