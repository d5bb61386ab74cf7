package com.garlerix.screen.record.databinding;

import androidx.viewbinding.ViewBinding;

public final class DialogAudioError2Binding implements ViewBinding {

}
