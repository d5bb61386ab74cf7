package com.dream.era.common.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for the Confirm2 dialog; the body declares no members.
 */
public final class DialogConfirm2Binding implements ViewBinding {
}
