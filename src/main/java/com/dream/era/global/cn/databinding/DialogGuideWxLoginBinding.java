package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the Wx login guide dialog.
 */
public final class DialogGuideWxLoginBinding implements ViewBinding {}
