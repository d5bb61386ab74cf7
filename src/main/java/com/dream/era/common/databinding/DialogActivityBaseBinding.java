package com.dream.era.common.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for the base dialog activity; the body declares no members.
 */
public final class DialogActivityBaseBinding implements ViewBinding {
}
