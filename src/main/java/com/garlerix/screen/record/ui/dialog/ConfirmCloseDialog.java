/*
 * Confirmation dialog that keeps all of ConfirmDialog's title, message and callback handling and
 * changes only the layout it inflates, to the close-confirmation layout.
 */
package com.garlerix.screen.record.ui.dialog;

import android.content.Context;

import com.dream.era.common.base.ConfirmDialog;
import com.dream.era.common.listener.ICallback;
import com.garlerix.screen.record.R;

public class ConfirmCloseDialog extends ConfirmDialog {
    public ConfirmCloseDialog(Context context, String title, String message, ICallback callback) {
        super(context, title, message, callback);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.dialog_confirm_close;
    }


}
