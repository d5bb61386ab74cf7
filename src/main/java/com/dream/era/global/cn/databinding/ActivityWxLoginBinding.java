package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the Wx login activity.
 */
public final class ActivityWxLoginBinding implements ViewBinding {}
