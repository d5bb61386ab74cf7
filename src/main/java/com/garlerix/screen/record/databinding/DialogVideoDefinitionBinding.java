package com.garlerix.screen.record.databinding;

import androidx.viewbinding.ViewBinding;

public final class DialogVideoDefinitionBinding implements ViewBinding {

}
