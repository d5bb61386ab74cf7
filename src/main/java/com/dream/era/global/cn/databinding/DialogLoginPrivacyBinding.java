package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the login privacy dialog.
 */
public final class DialogLoginPrivacyBinding implements ViewBinding {}
