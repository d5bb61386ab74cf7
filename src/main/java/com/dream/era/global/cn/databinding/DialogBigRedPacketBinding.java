package com.dream.era.global.cn.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the big red packet dialog.
 */
public final class DialogBigRedPacketBinding implements ViewBinding {}
