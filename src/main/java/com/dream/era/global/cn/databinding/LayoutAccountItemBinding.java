package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the account item layout.
 */
public final class LayoutAccountItemBinding implements ViewBinding {}
