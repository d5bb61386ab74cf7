/*
 * Two-button confirmation dialog built on BaseDialog. findViews binds the views, sets the title
 * and message, and takes the button labels from CommonManager.config. initListeners uses those
 * bound buttons, so findViews must run first: confirm and cancel each notify the optional
 * callback, then dismiss.
 */
package com.dream.era.common.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dream.era.common.CommonConfig;
import com.dream.era.common.R;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.manager.CommonManager;

public class ConfirmDialog extends BaseDialog {

    public final String title;
    public final String message;
    public final Style style;

    public TextView confirmButton;
    public TextView cancelButton;
    public TextView titleView;
    public TextView messageView;
    public final ICallback callback;

    /**
     * This constructor always uses the COMMON style.
     */
    public ConfirmDialog(Context context, final String title, String message, final ICallback callback) {
        super(context);
        style = Style.COMMON;
        this.callback = callback;
        this.title = title;
        this.message = message;
    }

    public ConfirmDialog(Context context, String title, String message, Style style, final ICallback callback) {
        super(context);
        this.callback = callback;
        this.title = title;
        this.message = message;
        this.style = style;
    }

    @Override
    public int getLayoutId() {
        // WHITE selects dialog_corner_white, CENTER selects dialog_corner_white_center, and any
        // other value, COMMON or null, selects dialog_corner_common.
        return this.style == Style.WHITE ? R.layout.dialog_corner_white : this.style == Style.CENTER ? R.layout.dialog_corner_white_center : R.layout.dialog_corner_common;
    }

    @Override
    public final void initListeners() {
        // Only confirm is debounced; with a null callback, either button just dismisses.
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });

    }

    @Override
    public void findViews() {
        confirmButton = findViewById(R.id.confirm);
        cancelButton = findViewById(R.id.cancel);
        titleView = findViewById(R.id.v_title);
        messageView = findViewById(R.id.v_message);
        titleView.setText(title);
        messageView.setText(message);
        CommonConfig cfg = CommonManager.config;
        String confirm = cfg.getConfirmName();
        String cancel = cfg.getCancelName();
        // A null or empty configured label falls back to "confirm" or "cancel".
        String confirmText = TextUtils.isEmpty(confirm) ? "confirm" : confirm;
        String cancelText = TextUtils.isEmpty(cancel) ? "cancel" : cancel;
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);
    }

    @Override
    public final void onPrepare() {
    }

    public enum Style {
        COMMON,
        WHITE,
        CENTER
    }
}
