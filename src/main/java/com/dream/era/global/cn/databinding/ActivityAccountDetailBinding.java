package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the account detail activity.
 */
public final class ActivityAccountDetailBinding implements ViewBinding {}
