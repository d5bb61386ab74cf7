package com.dream.era.common.base;

import android.app.Dialog;

public abstract class TopDialogBase extends Dialog {
    /**
     * A null context is passed to Dialog.
     */
    protected TopDialogBase() {
        super(null);
    }

}
