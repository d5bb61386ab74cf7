package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the VIP tips activity.
 */
public final class ActivityVipTipsBinding implements ViewBinding {}
