/*
 * Passes title, content and confirm callback straight to ConfirmDialog and only swaps in its own
 * detail layout.
 */
package com.garlerix.screen.record.ui.dialog;

import android.content.Context;

import com.dream.era.common.base.ConfirmDialog;
import com.dream.era.common.listener.ICallback;
import com.garlerix.screen.record.R;

public class DetailDialog extends ConfirmDialog {

    public DetailDialog(Context context, String title, String content, ICallback confirmCallback) {
        super(context, title, content, confirmCallback);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_detail;
    }

}
