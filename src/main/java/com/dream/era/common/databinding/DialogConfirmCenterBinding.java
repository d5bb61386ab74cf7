package com.dream.era.common.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for the ConfirmCenter dialog; the body declares no members.
 */
public final class DialogConfirmCenterBinding implements ViewBinding {
}
