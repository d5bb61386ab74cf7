/*
 * Confirmation dialog with a third button that opens a link. The constructor stores the title, the
 * link and the callback. findViews looks up the views and fills the texts, and initData wires the
 * three buttons, so findViews must run before initData. Every button ends by dismissing the
 * dialog.
 */
package com.garlerix.screen.record.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dream.era.common.base.BaseDialog;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.listener.ICallback;
import com.dream.era.global.api.GlobalSDK;
import com.garlerix.screen.record.R;

public class ConfirmWithADDialog extends BaseDialog {
    public final ICallback callback;
    public TextView confirmButton;
    public TextView cancelButton;
    public TextView adButton;
    public TextView titleView;
    public TextView messageView;
    public final String title;
    public final String message;
    public final String adUrl;

    public ConfirmWithADDialog(Context context, String title, String adUrl, ICallback callback) {
        super(context);
        this.callback = callback;
        this.title = title;
        // The message is always empty, so the subtitle view shows no text.
        this.message = "";
        this.adUrl = adUrl;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_confirm_with_ad;
    }

    /**
     * Left empty; the click listeners are set in initData instead.
     */
    @Override
    public final void bindListeners() {

    }

    @Override
    public final void findViews() {
        confirmButton = findViewById(R.id.tv_confirm_button);
        cancelButton = findViewById(R.id.tv_cancel_button);
        adButton = findViewById(R.id.tv_ad_button);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_subtitle);
        titleView.setText(title);
        messageView.setText(message);
    }

    /**
     * Reads the button fields that findViews assigns; if it ran earlier, they would still be null.
     */
    @Override
    public final void initData() {
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // A null callback is allowed; the dialog still closes.
                if(callback != null) {
                    callback.onConfirm();
                }
                ConfirmWithADDialog.this.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callback != null) {
                    callback.onCancel();
                }
                ConfirmWithADDialog.this.dismiss();
            }
        });
        adButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the link is reported to the caller as onCancel, the same as the cancel
                // button, so the caller cannot tell the two apart.
                GlobalSDK.openLink(context, adUrl);
                if(callback != null) {
                    callback.onCancel();
                }
                ConfirmWithADDialog.this.dismiss();
            }
        });
    }
}
