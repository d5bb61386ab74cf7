package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the pay activity.
 */
public final class ActivityPayBinding implements ViewBinding {}
