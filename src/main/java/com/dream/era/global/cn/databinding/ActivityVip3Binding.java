package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the Vip3 activity.
 */
public final class ActivityVip3Binding implements ViewBinding {}
