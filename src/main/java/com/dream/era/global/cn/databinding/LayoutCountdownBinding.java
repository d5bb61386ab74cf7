package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the countdown layout.
 */
public final class LayoutCountdownBinding implements ViewBinding {}
