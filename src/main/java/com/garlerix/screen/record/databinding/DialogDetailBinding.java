package com.garlerix.screen.record.databinding;

import androidx.viewbinding.ViewBinding;

public final class DialogDetailBinding implements ViewBinding {

}
