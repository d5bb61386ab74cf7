package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the Vip2 activity.
 */
public final class ActivityVip2Binding implements ViewBinding {}
