/*
 * Abstract Dialog that only passes the context on to Dialog.
 */
package com.dream.era.common.base;

import android.app.Dialog;
import android.content.Context;

public abstract class TopDialogBase extends Dialog {
    protected TopDialogBase(Context context) {
        super(context);
    }

}
