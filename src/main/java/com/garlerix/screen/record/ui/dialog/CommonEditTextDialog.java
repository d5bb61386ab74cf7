/*
 * Dialog that collects one line of non-empty text. initView binds the views and copies initialText
 * into the field, initListener wires confirm and cancel, and results go to the optional
 * IEditTextCallback. initialText is read only when initView runs, so changing it later does not
 * update the field.
 */
package com.garlerix.screen.record.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dream.era.common.base.BaseDialog;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;

/** 通用输入对话框。 */
public class CommonEditTextDialog extends BaseDialog {

    public interface IEditTextCallback {
        void onConfirm(String text);
        void onCancel();
    }

    public EditText editText;
    public TextView confirmButton;
    public TextView cancelButton;
    /**
     * Optional and read at click time, so it can be set any time before the user taps.
     */
    public IEditTextCallback callback;
    public String initialText;

    public CommonEditTextDialog(Context context) {
        super(context);
    }

    @Override
    public final void initData() {}

    @Override
    public final void initListener() {
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The input is trimmed first, so whitespace-only text counts as empty. In that
                // case a toast is shown and the dialog stays open.
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    XBToast.makeToast(context, 0, UIUtils.getStringRes(R.string.common_cannot_be_empty)).show();
                    return;
                }
                if (callback != null) callback.onConfirm(text);
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports no text and closes the dialog whatever the field holds.
                if (callback != null) callback.onCancel();
                dismiss();
            }
        });

    }

    @Override
    public final void initView() {
        editText = findViewById(R.id.common_edittext_et);
        confirmButton = findViewById(R.id.bottom_dialog_base_tv_save);
        cancelButton = findViewById(R.id.bottom_dialog_base_tv_cancel);
        editText.setText(initialText);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_common_edit_text;
    }
}
