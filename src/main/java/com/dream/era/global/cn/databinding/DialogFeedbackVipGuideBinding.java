package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the feedback VIP guide dialog.
 */
public final class DialogFeedbackVipGuideBinding implements ViewBinding {}
