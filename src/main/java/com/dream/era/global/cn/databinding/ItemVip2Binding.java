package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the Vip2 item.
 */
public final class ItemVip2Binding implements ViewBinding {}
