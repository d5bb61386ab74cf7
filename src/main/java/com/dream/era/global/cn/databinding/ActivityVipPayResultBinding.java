package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the VIP pay result activity.
 */
public final class ActivityVipPayResultBinding implements ViewBinding {}
