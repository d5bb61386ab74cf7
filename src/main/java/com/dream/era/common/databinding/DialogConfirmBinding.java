package com.dream.era.common.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for the confirm dialog; the body declares no members.
 */
public final class DialogConfirmBinding implements ViewBinding {
}
