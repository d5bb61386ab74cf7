package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the pay user item.
 */
public final class ItemPayUserBinding implements ViewBinding {}
