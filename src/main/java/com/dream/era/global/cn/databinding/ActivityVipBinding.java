package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the VIP activity.
 */
public final class ActivityVipBinding implements ViewBinding {}
